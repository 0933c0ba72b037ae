package app.marker;

public final class Markers {
    public static final class Marker1{}

    public static final class Marker2{}

    public static final class Marker3{}

    public static final class Marker4{}

    public static final class Marker5{}

    public static final class Marker6{}

    public static final class Marker7{}

    public static final class Marker8{}

    public static final class Marker9{}

    public static final class Marker10{}

}
