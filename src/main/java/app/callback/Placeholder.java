package app.callback;

import annotations.Marker;

@Marker
public final class Placeholder {}
