/*
 * Final outer class of ten final nested holder classes, one per resource category, none of which
 * declares any member.
 */
package app.styles;

public final class ThemeResources {
    public static final class AttrIds {}

    public static final class ColorIds {}

    public static final class DimenIds {}

    public static final class DrawableIds {}

    public static final class ViewIds {}

    public static final class IntegerIds {}

    public static final class LayoutIds {}

    public static final class StringIds {}

    public static final class StyleIds {}

    public static final class StyleableIds {}
}
