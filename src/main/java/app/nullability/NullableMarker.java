/*
 * Empty final class carrying only Kotlin's Metadata annotation.
 */
package app.nullability;

import kotlin.Metadata;

@Metadata
public final class NullableMarker {
}
