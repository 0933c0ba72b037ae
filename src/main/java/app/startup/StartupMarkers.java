/*
 * Holds one empty final nested class with no fields or methods.
 */
package app.startup;

public final class StartupMarkers {
    public static final class StartupToken {}
}
