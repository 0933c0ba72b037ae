/*
 * Final holder nesting ten empty static final marker classes, ModelMarkerA through ModelMarkerJ,
 * with no fields or methods and no instances created here.
 */
package app.model;

public final class ModelHolder {

    public static final class ModelMarkerA {}

    public static final class ModelMarkerB {}

    public static final class ModelMarkerC {}

    public static final class ModelMarkerD {}

    public static final class ModelMarkerE {}

    public static final class ModelMarkerF {}

    public static final class ModelMarkerG {}

    public static final class ModelMarkerH {}

    public static final class ModelMarkerI {}

    public static final class ModelMarkerJ {}
}
