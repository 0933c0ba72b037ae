/*
 * Holds one int constant, set to 0 in a static initializer that also constructs a discarded
 * instance.
 */
package app.constants2;

import annotations.Marker;

import kotlin.Metadata;

@Metadata
@Marker
public final class Constants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Constants();
    }
}
