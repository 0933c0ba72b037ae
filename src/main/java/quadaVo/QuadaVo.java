/*
 * Groups empty nested holder classes named after Android resource kinds such as animator, color,
 * dimen, layout, string and styleable; none of them declares any members.
 */
package quadaVo;

public final class QuadaVo {

    public static final class AnimatorTypeA {
    }

    public static final class ColorTypeA {
    }

    public static final class DimenTypeA {
    }

    public static final class DrawableTypeA {
    }

    public static final class IdTypeA {
    }

    public static final class LayoutTypeA {
    }

    public static final class StringTypeA {
    }

    public static final class StyleTypeA {
    }

    public static final class StyleableTypeA {
    }

    public static final class ValuesTypeA {
    }
}
