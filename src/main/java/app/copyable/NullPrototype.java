/*
 * Both copy and clone return null here, so callers cloning a NullPrototype get no object and must
 * handle null.
 */
package app.copyable;

import java.util.HashMap;

public class NullPrototype extends Prototype {

    public NullPrototype() {
        new HashMap<>();
    }

    @Override
    public final Prototype copy() {
        return null;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return null;
    }

}
