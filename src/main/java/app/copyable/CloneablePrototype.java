/*
 * Makes copy return a new instance and clone return copy's result, so clone never raises
 * CloneNotSupportedException.
 */
package app.copyable;

public class CloneablePrototype extends Prototype {

    @Override
    public final Prototype copy() {
        return new CloneablePrototype();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

}
