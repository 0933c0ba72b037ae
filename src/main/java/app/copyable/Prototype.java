package app.copyable;

import androidx.constraintlayout.core.motion.utils.w_2;

public abstract class Prototype implements w_2 {

    // Creates the copy that clone() hands out.
    public abstract Prototype copy();

    /**
     * Routing through copy() means Object.clone is never reached, so Cloneable is not required.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

}
