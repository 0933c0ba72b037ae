/*
 * Makes copy build a new MotionPrototype through the full constructor each time, and clone returns
 * copy's result. Both are final, so subclasses cannot change either.
 */
package app.copyable;

import androidx.constraintlayout.core.motion.utils.e_2;

import java.util.HashMap;

public class MotionPrototype extends Prototype {

    public MotionPrototype() {
        new e_2();
        new e_2();
        new HashMap<>();
    }

    @Override
    public final Prototype copy() {
        return new MotionPrototype();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

}
