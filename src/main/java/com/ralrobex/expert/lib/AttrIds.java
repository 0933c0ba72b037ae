/*
 * Holds constant classes for custom attribute resource IDs inside one final class. The lettered
 * nested classes AttrGroupA to AttrGroupO and AttrGroupQ have no members. StyleableAttrs is the
 * only nested class with data: a single static int array.
 */
package com.ralrobex.expert.lib;

/**
 * 存放自定义attr资源ID
 *
 */
public final class AttrIds {

    public static final class AttrGroupA {

    }

    public static final class AttrGroupB {

    }

    public static final class AttrGroupC {

    }

    public static final class AttrGroupD {

    }

    public static final class AttrGroupE {

    }

    public static final class AttrGroupF {

    }

    public static final class AttrGroupG {

    }

    public static final class AttrGroupH {

    }

    public static final class AttrGroupI {

    }

    public static final class AttrGroupJ {

    }

    public static final class AttrGroupK {

    }

    public static final class AttrGroupL {

    }

    public static final class AttrGroupM {

    }

    public static final class AttrGroupN {

    }

    public static final class AttrGroupO {

    }

    /**
     * 属性资源ID组
     */
    public static final class StyleableAttrs {
        /**
         * Seven IDs in ascending order. The final modifier fixes only the array reference, not its
         * elements.
         */
        public static final int[] attrIds = new int[]{2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130969467};
    }

    public static final class AttrGroupQ {

    }
}
