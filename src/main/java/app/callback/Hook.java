package app.callback;

import annotations.Marker;

@Marker
public interface Hook {
}
