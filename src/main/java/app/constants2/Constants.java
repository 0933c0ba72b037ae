package app.constants2;

import app.markers.Marker;

import kotlin.l0_2;

@l0_2
@Marker
public final class Constants {
    /**
     * Assigned in the static block, so it is not a compile-time constant and is never inlined.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        new Constants();
    }
}
