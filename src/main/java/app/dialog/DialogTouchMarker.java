/*
 * Empty class carrying only the Marker annotation, with no fields or methods.
 */
package app.dialog;

import annotations.Marker;

@Marker
public class DialogTouchMarker {
}
