/*
 * Both copy and clone return null here, so any caller copying an EmptyPrototype receives no object
 * and must check.
 */
package app.copyable;

import java.util.HashMap;

public class EmptyPrototype extends Prototype {

    public EmptyPrototype() {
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
