package app.mark;

import kotlin.Metadata;

@Metadata
public final class Marker {}
