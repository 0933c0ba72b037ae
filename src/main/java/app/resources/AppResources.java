/*
 * Groups nested holder classes by resource category, all empty except StyleableIds, which holds
 * two int arrays.
 */
package app.resources;

public final class AppResources {
    public static final class AnimIds {}

    public static final class AnimatorIds {}

    public static final class AttrIds {}

    public static final class ColorIds {}

    public static final class DimenIds {}

    public static final class DrawableIds {}

    public static final class ViewIds {}

    public static final class IntegerIds {}

    public static final class LayoutIds {}

    public static final class StringIds {}

    public static final class StyleIds {}

    public static final class StyleableIds {
        /**
         * The second array repeats the first and third entries of attrsBasic. Final fixes only the
         * references, so the elements can still be written.
         */
        public static final int[] attrsBasic = {16842755, 16842960, 16842961};
        public static final int[] attrsWithOrientation = {16842755, 16842961};
    }
}
