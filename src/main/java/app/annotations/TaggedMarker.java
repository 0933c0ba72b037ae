/*
 * Empty final class whose only content is the Marker annotation.
 */
package app.annotations;

import annotations.Marker;

@Marker
public final class TaggedMarker {
}
