package app.tags;

public final class Labels {

    public static final class Red {}

    public static final class Green {}

    public static final class Blue {}

    public static final class Cyan {}

    public static final class Magenta {}

    public static final class Yellow {}

    public static final class Black {}

    public static final class White {}

    public static final class Gray {}

    public static final class Brown {}

}
