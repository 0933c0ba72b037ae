/*
 * Makes copy construct a fresh MapPrototype, and the final clone hands back that same new object.
 */
package app.copyable;

import java.util.HashMap;

public class MapPrototype extends Prototype {

    public MapPrototype() {
        new HashMap<>();
    }

    @Override
    public final Prototype copy() {
        return new MapPrototype();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

}
