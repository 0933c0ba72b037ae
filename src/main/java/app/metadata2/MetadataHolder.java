/*
 * Empty final class carrying only the Kotlin Metadata annotation.
 */
package app.metadata2;

import kotlin.Metadata;

@Metadata
public final class MetadataHolder {
}
