package app.nullability;

import kotlin.l0_2;

/**
 * Marker-only class; carries no state, only the annotation applied to it.
 */
@l0_2
public final class NullableMarker {
}
