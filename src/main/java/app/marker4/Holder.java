/*
 * Empty final class that holds an empty static nested Entry class.
 */
package app.marker4;

public final class Holder {

    public static final class Entry {
    }
}
