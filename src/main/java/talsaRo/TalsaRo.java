package talsaRo;

/**
 * Groups empty nested holder classes named after Android resource kinds, mirroring QuadaVo with a
 * B suffix; none of them declares any members.
 */
public final class TalsaRo {

    public static final class AnimatorTypeB {
    }

    public static final class ColorTypeB {
    }

    public static final class DimenTypeB {
    }

    public static final class DrawableTypeB {
    }

    public static final class IdTypeB {
    }

    public static final class LayoutTypeB {
    }

    public static final class StringTypeB {
    }

    public static final class StyleTypeB {
    }

    public static final class StyleableTypeB {
    }

    public static final class ValuesTypeB {
    }
}
