/*
 * Declares an empty final class that carries the Kotlin metadata annotation.
 */
package app.meta2;

import kotlin.Metadata;

@Metadata
public final class MetadataMarker {}
