package app.dialog;

import app.markers.Marker;

/**
 * An empty class that carries only the marker annotation.
 */
@Marker
public class DialogTouchMarker {
}
