package app.resource.ids;

public final class ResourceIds {
   
    public static final class AttrGroupOne {
    }
   
    public static final class AttrGroupTwo {
    }
   
    public static final class AttrGroupThree {
    }
   
    public static final class AttrGroupFour {
    }
   
    public static final class AttrGroupFive {
    }
   
    public static final class AttrGroupSix {
    }
   
    public static final class AttrGroupSeven {
    }
   
    public static final class AttrGroupEight {
    }
   
    public static final class AttrGroupNine {
    }
   
    public static final class AttrGroupTen {
    }
   
    public static final class AttrGroupEleven {
    }
   
    public static final class AttrGroupTwelve {
    }
   
    public static final class AttrGroupThirteen {
    }
   
    public static final class AttrGroupFourteen {
    }
   
    public static final class AttrGroupFifteen {
    }

    // Attribute id arrays of the styleables
    public static final class StyleableIds {
        public static final int[] actionBarStyleable = {
                16842964, 16843919, 16844096, 2130968969, 2130968998, 2130969240, 2130969241,
                2130969539
        };
        public static final int[] alertDialogStyleable = {
                2130969236, 2130969237, 2130969238
        };
        public static final int[] appBarStyleable = {
                2130968655, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670,
                2130969094, 2130969095, 2130969326, 2130969394, 2130969729, 2130969730
        };
        public static final int[] badgeStyleable = {
                16843072, 2130969132
        };
        public static final int[] bottomSheetStyleable = {
                16843039, 16843040, 16843840, 2130968663, 2130968677, 2130968678, 2130968679,
                2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969073, 2130969283, 2130969284,
                2130969285, 2130969406, 2130969408, 2130969409, 2130969412, 2130969489, 2130969492
        };
        public static final int[] buttonStyleable = {
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748,
                2130968749, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968760, 2130968761,
                2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968771, 2130968772, 2130968773,
                2130968775, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796,
                2130968989, 2130969085, 2130969098, 2130969102, 2130969469, 2130969489, 2130969492, 2130969499,
                2130969640, 2130969655
        };
        public static final int[] cardStyleable = {
                2130968747, 2130968767, 2130968768, 2130968769, 2130969486, 2130969507,
                2130969508
        };
        public static final int[] chipStyleable = {
                2130968786, 2130968789
        };
        public static final int[] circleStyleable = {
                2130968787, 2130969314, 2130969487
        };
        public static final int[] collapseStyleable = {
                2130969174, 2130969175
        };
        public static final int[] colorStyleable = {
                2130968675, 2130968676
        };
        public static final int[] compoundStyleable = {
                2130968675
        };
        public static final int[] dialogStyleable = {
                2130969149, 2130969244
        };
        public static final int[] dividerStyleable = {
                16843017, 16843264, 2130969070
        };
        public static final int[] drawerStyleable = {
                16843296, 2130969504, 2130969505
        };
        public static final int[] editTextStyleable = {
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663,
                2130968664, 2130968897, 2130968969, 2130969097, 2130969099, 2130969100, 2130969101, 2130969103,
                2130969104, 2130969469, 2130969489, 2130969492, 2130969541, 2130969542
        };
        public static final int[] flowStyleable = {
                2130968746, 2130969486, 2130969508
        };
        public static final int[] frameStyleable = {
                16843277, 2130968922, 2130968923, 2130968924, 2130968925, 2130969392, 2130969452,
                2130969755, 2130969756, 2130969757
        };
        public static final int[] gridStyleable = {
                16843191, 16843192, 16843193, 16843194, 2130969130, 2130969142, 2130969143,
                2130969150, 2130969151, 2130969155
        };
        public static final int[] headerStyleable = {
                2130968720, 2130968740, 2130969727
        };
        public static final int[] imageStyleable = {
                2130968720, 2130969727
        };
        public static final int[] inputStyleable = {
                2130969489, 2130969492
        };
        public static final int[] labelStyleable = {
                16843958, 16844159, 2130969243
        };
        public static final int[] listStyleable = {
                16842804, 16844159, 2130969243
        };
        public static final int[] menuStyleable = {
                2130968788, 2130969159
        };
        public static final int[] navStyleable = {
                2130969262, 2130969264, 2130969386, 2130969550, 2130969681
        };
        public static final int[] popupStyleable = {
                16843093, 16843097, 16843173, 2130969282, 2130969489
        };
        public static final int[] progressStyleable = {
                2130968663, 2130968969, 2130969128, 2130969129, 2130969134, 2130969135,
                2130969139, 2130969140, 2130969141, 2130969153, 2130969154, 2130969155, 2130969164, 2130969340
        };
        public static final int[] radioStyleable = {
                2130969314
        };
        public static final int[] rangeStyleable = {
                2130968682
        };
        public static final int[] ratingStyleable = {
                2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968898,
                2130968899, 2130968900, 2130968901, 2130968902
        };
        public static final int[] scrollStyleable = {
                2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885,
                2130968886, 2130969489, 2130969492, 2130969541, 2130969542
        };
        public static final int[] seekStyleable = {
                16843039, 2130968623, 2130968639, 2130968660, 2130968663, 2130968664, 2130968969,
                2130969324
        };
        public static final int[] switchStyleable = {
                2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568,
                2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576,
                2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584,
                2130969586, 2130969588, 2130969589, 2130969590
        };
        public static final int[] tabStyleable = {
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969058, 2130969067, 2130969595, 2130969650
        };
        public static final int[] textStyleable = {
                2130969645
        };
        public static final int[] toolbarStyleable = {
                16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968696,
                2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704,
                2130968705, 2130968706, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
                2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968990, 2130968991,
                2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968999, 2130969080, 2130969081,
                2130969082, 2130969083, 2130969088, 2130969089, 2130969090, 2130969091, 2130969416, 2130969417,
                2130969418, 2130969419, 2130969420, 2130969429, 2130969430, 2130969431, 2130969438, 2130969439,
                2130969440, 2130969489, 2130969492, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531,
                2130969554, 2130969555, 2130969556
        };
        public static final int[] windowStyleable = {
                16842804, 2130968987, 2130968988
        };
    }
}
