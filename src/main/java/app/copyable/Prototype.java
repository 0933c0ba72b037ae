package app.copyable;

public abstract class Prototype {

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
