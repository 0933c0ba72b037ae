/*
 * Groups nested holders for resource identifiers; AttrIds is the only one that declares data, an
 * array of attribute ids.
 */
package resources;

public final class ResourceIds {
    public static final class AnimatorIds {
    }

    public static final class ColorIds {
    }

    public static final class DimenIds {
    }

    public static final class DrawableIds {
    }


    public static final class AttrIds {
        /**
         * Holds 13 entries in ascending numeric order; any code that indexes this array depends on
         * each entry keeping its position.
         */
        public static final int[] attrIdList = {
                16843071,
                16843072,
                2130968722,
                2130968723,
                2130968724,
                2130968726,
                2130968727,
                2130968728,
                2130968880,
                2130968881,
                2130968883,
                2130968884,
                2130968886
        };
    }
}
