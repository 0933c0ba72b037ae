package com.ralrobex.expert.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.adapters.b_2;
import com.ralrobex.expert.ultra.battlefield6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActionCardBinding;
import app.databinding.ActivityPageBindingImpl;
import app.databinding.AnimatedToolbarBinding;
import app.databinding.AppItemRowBinding;
import app.databinding.ButtonRowBinding2;
import app.databinding.CardImageBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardScreenBinding;
import app.databinding.CheckBoxPanelBinding;
import app.databinding.CheckItemBinding;
import app.databinding.CheckItemBinding2;
import app.databinding.CheckRowBinding;
import app.databinding.CheckRowBinding2;
import app.databinding.CheckRowBinding3;
import app.databinding.ChecklistItemBinding;
import app.databinding.CleanupPanelBinding;
import app.databinding.ContentBinding;
import app.databinding.ContentRecyclerBinding;
import app.databinding.CustomFrameBinding;
import app.databinding.CustomViewBinding2;
import app.databinding.DetailRowBinding;
import app.databinding.EmptyRetryScreenBinding;
import app.databinding.ExpandableMainBinding;
import app.databinding.FrameCardBinding;
import app.databinding.FrameCardBinding2;
import app.databinding.FrameContainerBinding;
import app.databinding.FrameImageBinding;
import app.databinding.GridContainerBinding;
import app.databinding.HeaderBinding;
import app.databinding.HeaderBinding2;
import app.databinding.HomeFragmentBinding;
import app.databinding.IconLabelBinding;
import app.databinding.IconRowBinding;
import app.databinding.IconTextRowBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.ImageLayoutBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.IncludeHolderBinding;
import app.databinding.IncludeScreenBinding;
import app.databinding.IncludedLayoutBinding;
import app.databinding.InfoCardBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemIconBinding;
import app.databinding.ItemIconCheckBinding;
import app.databinding.ItemImageBinding;
import app.databinding.ItemSortNameBinding;
import app.databinding.ItemStatusBinding;
import app.databinding.ItemWithHeaderBinding;
import app.databinding.ListContainerBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.ListPageBindingImpl;
import app.databinding.ListPanelBinding;
import app.databinding.LottieItemBinding;
import app.databinding.LottieItemBinding2;
import app.databinding.LottieListBinding;
import app.databinding.LottieScreenBinding;
import app.databinding.MainLayoutBinding2;
import app.databinding.MainPageBindingImpl;
import app.databinding.MainScreenBinding;
import app.databinding.MainScreenBinding3;
import app.databinding.MainScreenBindingImpl;
import app.databinding.PagerLayoutBinding;
import app.databinding.PagerTabsBinding;
import app.databinding.PermissionItemBinding;
import app.databinding.ProcessListScreenBinding;
import app.databinding.ProgressEmptyBinding;
import app.databinding.ProgressListBinding;
import app.databinding.ProgressPanelBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerListBinding3;
import app.databinding.RecyclerPageBinding;
import app.databinding.ReportDetailBinding;
import app.databinding.ResultPanelBinding;
import app.databinding.ScanResultBinding;
import app.databinding.ScrollBinding;
import app.databinding.ScrollFormBinding;
import app.databinding.ScrollPanelBinding;
import app.databinding.ScrollSettingsBinding;
import app.databinding.SelectRowBinding;
import app.databinding.SimpleListBinding;
import app.databinding.SimplePageBindingImpl;
import app.databinding.SingleTextBinding;
import app.databinding.SingleViewBinding3;
import app.databinding.StatsCardPanelBinding;
import app.databinding.StatusBarBinding;
import app.databinding.StatusItemBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TitleRowBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarListBinding2;
import app.databinding.ToolbarPanelBinding;
import app.databinding.ToolbarPanelBinding2;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.TwoTextIncludeBinding;
import app.databinding.TwoTextLayoutBinding;
import app.databinding.WebScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYPAGE = 1;
    private static final int LAYOUT_ACTIONCARD = 2;
    private static final int LAYOUT_APPINFOITEM = 3;
    private static final int LAYOUT_APPITEMROW = 4;
    private static final int LAYOUT_BUTTONROW = 5;
    private static final int LAYOUT_CARDIMAGE = 6;
    private static final int LAYOUT_CARDITEM = 7;
    private static final int LAYOUT_CARDSCREEN = 8;
    private static final int LAYOUT_CHECKABLEITEM = 9;
    private static final int LAYOUT_CHECKBOXPANEL = 10;
    private static final int LAYOUT_CHECKITEM = 11;
    private static final int LAYOUT_CHECKITEM2 = 12;
    private static final int LAYOUT_CHECKROW = 13;
    private static final int LAYOUT_CHECKROW2 = 14;
    private static final int LAYOUT_CHECKROW3 = 15;
    private static final int LAYOUT_CHECKROW4 = 16;
    private static final int LAYOUT_CHECKLISTITEM = 17;
    private static final int LAYOUT_CLEANUPPANEL = 18;
    private static final int LAYOUT_CONTENT = 19;
    private static final int LAYOUT_CONTENTRECYCLER = 20;
    private static final int LAYOUT_CUSTOMFRAME = 21;
    private static final int LAYOUT_CUSTOMVIEW = 22;
    private static final int LAYOUT_DETAILROW = 23;
    private static final int LAYOUT_EMPTYRETRYSCREEN = 24;
    private static final int LAYOUT_EXPANDABLEMAIN = 25;
    private static final int LAYOUT_FRAMEARGS = 26;
    private static final int LAYOUT_FRAMEBAR = 27;
    private static final int LAYOUT_FRAMECARD = 28;
    private static final int LAYOUT_FRAMECARD2 = 29;
    private static final int LAYOUT_FRAMECONTAINER = 30;
    private static final int LAYOUT_FRAMEHOST = 31;
    private static final int LAYOUT_FRAMEIMAGE = 32;
    private static final int LAYOUT_FRAMELIST = 33;
    private static final int LAYOUT_FRAMEMENU = 34;
    private static final int LAYOUT_GRIDCONTAINER = 35;
    private static final int LAYOUT_HEADER = 36;
    private static final int LAYOUT_HEADER2 = 37;
    private static final int LAYOUT_HOMEFRAGMENT = 38;
    private static final int LAYOUT_ICONCHECK = 39;
    private static final int LAYOUT_ICONLABEL = 40;
    private static final int LAYOUT_ICONROW = 41;
    private static final int LAYOUT_ICONTEXTROW = 42;
    private static final int LAYOUT_IMAGECARD = 43;
    private static final int LAYOUT_IMAGELAYOUT = 44;
    private static final int LAYOUT_IMAGETEXT = 45;
    private static final int LAYOUT_IMAGETEXTITEM = 46;
    private static final int LAYOUT_INCLUDEDLAYOUT = 47;
    private static final int LAYOUT_INCLUDEHOLDER = 48;
    private static final int LAYOUT_INCLUDESCREEN = 49;
    private static final int LAYOUT_INFOCARD = 50;
    private static final int LAYOUT_ITEMDETAIL = 51;
    private static final int LAYOUT_ITEMDETAIL2 = 52;
    private static final int LAYOUT_ITEMHEADER = 53;
    private static final int LAYOUT_ITEMICON = 54;
    private static final int LAYOUT_ITEMICONCHECK = 55;
    private static final int LAYOUT_ITEMIMAGE = 56;
    private static final int LAYOUT_ITEMSORTNAME = 57;
    private static final int LAYOUT_ITEMSTATUS = 58;
    private static final int LAYOUT_ITEMWITHHEADER = 59;
    private static final int LAYOUT_LABEL = 60;
    private static final int LAYOUT_LISTCONTAINER = 61;
    private static final int LAYOUT_LISTHEADER = 62;
    private static final int LAYOUT_LISTPAGE = 63;
    private static final int LAYOUT_LISTPANEL = 64;
    private static final int LAYOUT_LOTTIEITEM = 65;
    private static final int LAYOUT_LOTTIEITEM2 = 66;
    private static final int LAYOUT_LOTTIELIST = 67;
    private static final int LAYOUT_LOTTIESCREEN = 68;
    private static final int LAYOUT_MAINLAYOUT = 69;
    private static final int LAYOUT_MAINPAGE = 70;
    private static final int LAYOUT_MAINSCREEN = 71;
    private static final int LAYOUT_MAINSCREEN2 = 72;
    private static final int LAYOUT_MAINSCREEN3 = 73;
    private static final int LAYOUT_PAGERLAYOUT = 74;
    private static final int LAYOUT_PAGERTABS = 75;
    private static final int LAYOUT_PERMISSIONITEM = 76;
    private static final int LAYOUT_PROCESSLISTSCREEN = 77;
    private static final int LAYOUT_PROGRESSEMPTY = 78;
    private static final int LAYOUT_PROGRESSLIST = 79;
    private static final int LAYOUT_PROGRESSPANEL = 80;
    private static final int LAYOUT_RECYCLERLIST = 81;
    private static final int LAYOUT_RECYCLERLIST2 = 82;
    private static final int LAYOUT_RECYCLERLIST3 = 83;
    private static final int LAYOUT_RECYCLERPAGE = 84;
    private static final int LAYOUT_REPORTDETAIL = 85;
    private static final int LAYOUT_RESULTPANEL = 86;
    private static final int LAYOUT_ROW = 87;
    private static final int LAYOUT_SCANRESULT = 88;
    private static final int LAYOUT_SCROLLBINDING = 89;
    private static final int LAYOUT_SCROLLBINDING2 = 90;
    private static final int LAYOUT_SCROLLPANEL = 91;
    private static final int LAYOUT_SCROLLSETTINGS = 92;
    private static final int LAYOUT_SELECTROW = 93;
    private static final int LAYOUT_SIMPLELIST = 94;
    private static final int LAYOUT_SIMPLEPAGE = 95;
    private static final int LAYOUT_SINGLETEXT = 96;
    private static final int LAYOUT_SINGLEVIEW = 97;
    private static final int LAYOUT_STATSCARDPANEL = 98;
    private static final int LAYOUT_STATUSBAR = 99;
    private static final int LAYOUT_STATUSITEM = 100;
    private static final int LAYOUT_TABPAGER = 101;
    private static final int LAYOUT_THREETEXTROW = 102;
    private static final int LAYOUT_TITLEROW = 103;
    private static final int LAYOUT_TOOLBARLIST = 104;
    private static final int LAYOUT_TOOLBARLIST2 = 105;
    private static final int LAYOUT_TOOLBARPANEL = 106;
    private static final int LAYOUT_TOOLBARRECYCLER = 107;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a2, LAYOUT_ACTIVITYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a3, LAYOUT_ACTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a4, LAYOUT_APPINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a5, LAYOUT_APPITEMROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a6, LAYOUT_BUTTONROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a7, LAYOUT_CARDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a8, LAYOUT_CARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a9, LAYOUT_CARDSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_, LAYOUT_CHECKABLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa, LAYOUT_CHECKBOXPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ab, LAYOUT_CHECKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac, LAYOUT_CHECKITEM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad, LAYOUT_CHECKROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ae, LAYOUT_CHECKROW2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.af, LAYOUT_CHECKROW3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ag, LAYOUT_CHECKROW4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ah, LAYOUT_CHECKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai, LAYOUT_CLEANUPPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aj, LAYOUT_CONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ak, LAYOUT_CONTENTRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.al, LAYOUT_CUSTOMFRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am, LAYOUT_CUSTOMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.an, LAYOUT_DETAILROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ao, LAYOUT_EMPTYRETRYSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ap, LAYOUT_EXPANDABLEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aq, LAYOUT_FRAMEARGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ar, LAYOUT_FRAMEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.as, LAYOUT_FRAMECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.at, LAYOUT_FRAMECARD2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_item, LAYOUT_FRAMECARD2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.au, LAYOUT_FRAMECONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.av, LAYOUT_FRAMEHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aw, LAYOUT_FRAMEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ax, LAYOUT_FRAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ay, LAYOUT_FRAMEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.az, LAYOUT_GRIDCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b0, LAYOUT_HEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b1, LAYOUT_HEADER2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b2, LAYOUT_HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b3, LAYOUT_ICONCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b4, LAYOUT_ICONLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bv, LAYOUT_ICONROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bw, LAYOUT_ICONTEXTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bx, LAYOUT_IMAGECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.by, LAYOUT_IMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c0, LAYOUT_IMAGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c1, LAYOUT_IMAGETEXTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c2, LAYOUT_INCLUDEDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c3, LAYOUT_INCLUDEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c4, LAYOUT_INCLUDESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c5, LAYOUT_INFOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c6, LAYOUT_ITEMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c7, LAYOUT_ITEMDETAIL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c8, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c9, LAYOUT_ITEMICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c_, LAYOUT_ITEMICONCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce, LAYOUT_ITEMSORTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf, LAYOUT_ITEMSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cg, LAYOUT_ITEMWITHHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch, LAYOUT_LABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ci, LAYOUT_LISTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cl, LAYOUT_LISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cp, LAYOUT_LISTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cq, LAYOUT_LISTPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cr, LAYOUT_LOTTIEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs, LAYOUT_LOTTIEITEM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ct, LAYOUT_LOTTIELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cu, LAYOUT_LOTTIESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cv, LAYOUT_MAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cw, LAYOUT_MAINPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cx, LAYOUT_MAINSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cy, LAYOUT_MAINSCREEN2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cz, LAYOUT_MAINSCREEN3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d0, LAYOUT_PAGERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d1, LAYOUT_PAGERTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d2, LAYOUT_PERMISSIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d3, LAYOUT_PROCESSLISTSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d4, LAYOUT_PROGRESSEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d5, LAYOUT_PROGRESSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d6, LAYOUT_PROGRESSPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d7, LAYOUT_RECYCLERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d8, LAYOUT_RECYCLERLIST2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d9, LAYOUT_RECYCLERLIST3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db, LAYOUT_RECYCLERPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dc, LAYOUT_REPORTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dd, LAYOUT_RESULTPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.de, LAYOUT_ROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dh, LAYOUT_SCANRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dk, LAYOUT_SCROLLBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dl, LAYOUT_SCROLLBINDING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm, LAYOUT_SCROLLPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dn, LAYOUT_SCROLLSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dp, LAYOUT_SELECTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h3, LAYOUT_SIMPLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h4, LAYOUT_SIMPLEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5, LAYOUT_SINGLETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h6, LAYOUT_SINGLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h7, LAYOUT_STATSCARDPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h9, LAYOUT_STATUSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h_, LAYOUT_STATUSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ha, LAYOUT_TABPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hc, LAYOUT_THREETEXTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hd, LAYOUT_TITLEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.he, LAYOUT_TOOLBARLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hf, LAYOUT_TOOLBARLIST2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hg, LAYOUT_TOOLBARPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh, LAYOUT_TOOLBARRECYCLER);
    }

    // The tag the layout processor puts on a bound layout's root: "layout/", the layout's entry name, "_0",
    // for any of the layouts mapped to the internal id.
    private static boolean isLayoutTag(View view, int localizedLayoutId, Object tag) {
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            if (INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) == localizedLayoutId
                    && ("layout/" + view.getResources().getResourceEntryName(INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i)) + "_0").equals(tag)) {
                return true;
            }
        }
        return false;
    }

    // Bindings for the internal ids 51 to 100.
    public static ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case (LAYOUT_ITEMDETAIL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CustomViewBinding2(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMDETAIL2) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new TwoTextIncludeBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMHEADER) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new SimplePageBindingImpl(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMICON) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new IncludedLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMICONCHECK) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new IncludeHolderBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMIMAGE) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new LottieItemBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMSORTNAME) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new AppItemRowBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMSTATUS) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ImageTextBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ITEMWITHHEADER) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new MainScreenBindingImpl(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LABEL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new IncludedLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LISTCONTAINER) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new IncludeHolderBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LISTHEADER) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new InfoCardBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LISTPAGE) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new FrameCardBinding2(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LISTPANEL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new FrameImageBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LOTTIEITEM) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new SingleViewBinding3(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LOTTIEITEM2) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new RecyclerListBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LOTTIELIST) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new SelectRowBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_LOTTIESCREEN) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CheckRowBinding2(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_MAINLAYOUT) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ContentRecyclerBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_MAINPAGE) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ListPanelBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_MAINSCREEN) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CheckItemBinding2(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_MAINSCREEN2) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ImageCardBinding2(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_MAINSCREEN3) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new FrameImageBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_PAGERLAYOUT) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new SingleTextBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_PAGERTABS) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CheckItemBinding2(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_PERMISSIONITEM) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new SelectRowBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_PROCESSLISTSCREEN) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ImageLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_PROGRESSEMPTY) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new TwoTextLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_PROGRESSLIST) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CheckRowBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_PROGRESSPANEL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new FrameContainerBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_RECYCLERLIST) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new DetailRowBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_RECYCLERLIST2) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ChecklistItemBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_RECYCLERLIST3) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CheckRowBinding3(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_RECYCLERPAGE) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ImageTextBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_REPORTDETAIL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ItemCardBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_RESULTPANEL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new PermissionItemBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_ROW) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CheckItemBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SCANRESULT) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new IconRowBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SCROLLBINDING) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new StatsCardPanelBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SCROLLBINDING2) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new RecyclerListBinding3(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SCROLLPANEL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new CardItemBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SCROLLSETTINGS) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new SimpleListBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SELECTROW) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ListHeaderBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SIMPLELIST) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ItemIconCheckBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SIMPLEPAGE) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ImageTextItemBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SINGLETEXT) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new IconTextRowBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_SINGLEVIEW) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new LottieItemBinding2(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_STATSCARDPANEL) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ItemIconBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_STATUSBAR) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new ListPanelBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
            case (LAYOUT_STATUSITEM) : {
                if (isLayoutTag(view, localizedLayoutId, tag)) {
                    return new TabPagerBinding(view, component);
                }
                throw new IllegalArgumentException(b_2.j("",
                        "", new StringBuilder(), tag));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode("", ""));
            }
            // Internal ids are handled in groups of 50.
            int group = (localizedLayoutId - 1) / 50;
            if (group == 0) {
                switch (localizedLayoutId) {
                    case (LAYOUT_ACTIVITYPAGE) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ProcessListScreenBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_ACTIONCARD) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ResultPanelBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_APPINFOITEM) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ContentRecyclerBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_APPITEMROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new IncludeScreenBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_BUTTONROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new MainScreenBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CARDIMAGE) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ProgressPanelBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CARDITEM) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new AnimatedToolbarBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CARDSCREEN) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new HomeFragmentBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKABLEITEM) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ReportDetailBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKBOXPANEL) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new PagerLayoutBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKITEM) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ExpandableMainBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKITEM2) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new MainScreenBinding3(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new PagerTabsBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKROW2) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ActivityPageBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKROW3) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new CardScreenBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKROW4) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new CheckBoxPanelBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CHECKLISTITEM) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new MainScreenBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CLEANUPPANEL) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ToolbarListBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CONTENT) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new LottieScreenBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CONTENTRECYCLER) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ListContainerBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CUSTOMFRAME) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ContentBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_CUSTOMVIEW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ToolbarPanelBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_DETAILROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ToolbarListBinding2(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_EMPTYRETRYSCREEN) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new HeaderBinding2(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_EXPANDABLEMAIN) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ButtonRowBinding2(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMEARGS) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new MainLayoutBinding2(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMEBAR) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new MainPageBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMECARD) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ActionCardBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMECARD2) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new TitleRowBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMECONTAINER) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new EmptyRetryScreenBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMEHOST) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new WebScreenBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMEIMAGE) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new HeaderBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMELIST) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new GridContainerBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_FRAMEMENU) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ScrollBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_GRIDCONTAINER) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ItemImageBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_HEADER) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ItemWithHeaderBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_HEADER2) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new RecyclerPageBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_HOMEFRAGMENT) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ToolbarPanelBinding2(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_ICONCHECK) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ToolbarRecyclerBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_ICONLABEL) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ListPageBindingImpl(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_ICONROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ProgressEmptyBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_ICONTEXTROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ScanResultBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_IMAGECARD) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new StatusBarBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_IMAGELAYOUT) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new StatusItemBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_IMAGETEXT) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new FrameCardBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_IMAGETEXTITEM) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ItemStatusBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_INCLUDEDLAYOUT) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new IconLabelBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_INCLUDEHOLDER) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ScrollFormBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_INCLUDESCREEN) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ScrollPanelBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_INFOCARD) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ScrollSettingsBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                }
            } else if (group == 1) {
                return createSecondGroupBinding(component, view, localizedLayoutId, tag);
            } else if (group == 2) {
                switch (localizedLayoutId) {
                    case (LAYOUT_TABPAGER) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ImageCardBinding2(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_THREETEXTROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new CustomFrameBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_TITLEROW) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new CardImageBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_TOOLBARLIST) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new LottieListBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_TOOLBARLIST2) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ProgressListBinding(component, new View[]{view});
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_TOOLBARPANEL) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new CleanupPanelBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                    case (LAYOUT_TOOLBARRECYCLER) : {
                        if (isLayoutTag(view, localizedLayoutId, tag)) {
                            return new ItemSortNameBinding(view, component);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException(StringDecoder.decode("", ""));
                }
                switch (localizedLayoutId) {
                    case (LAYOUT_TOOLBARLIST2) : {
                        if (isLayoutTag(views[0], localizedLayoutId, tag)) {
                            return new ProgressListBinding(component, views);
                        }
                        throw new IllegalArgumentException(b_2.j("",
                                "", new StringBuilder(), tag));
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = null;
        if (InnerBrLookup.sKeys.get(localId) != null) {
            tmpVal = InnerBrLookup.sKeys.get(localId);
        }
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralrobex.expert.lib.DataBinderMapperImpl());
        return result;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

        static {
            sKeys.put(b_2.h(R.layout.hg, sKeys,
                    b_2.h(R.layout.hf, sKeys,
                    b_2.h(R.layout.he, sKeys,
                    b_2.h(R.layout.hd, sKeys,
                    b_2.h(R.layout.hc, sKeys,
                    b_2.h(R.layout.ha, sKeys,
                    b_2.h(R.layout.h_, sKeys,
                    b_2.h(R.layout.h9, sKeys,
                    b_2.h(R.layout.h7, sKeys,
                    b_2.h(R.layout.h6, sKeys,
                    b_2.h(R.layout.h5, sKeys,
                    b_2.h(R.layout.h4, sKeys,
                    b_2.h(R.layout.h3, sKeys,
                    b_2.h(R.layout.dp, sKeys,
                    b_2.h(R.layout.dn, sKeys,
                    b_2.h(R.layout.dm, sKeys,
                    b_2.h(R.layout.dl, sKeys,
                    b_2.h(R.layout.dk, sKeys,
                    b_2.h(R.layout.dh, sKeys,
                    b_2.h(R.layout.de, sKeys,
                    b_2.h(R.layout.dd, sKeys,
                    b_2.h(R.layout.dc, sKeys,
                    b_2.h(R.layout.db, sKeys,
                    b_2.h(R.layout.d9, sKeys,
                    b_2.h(R.layout.d8, sKeys,
                    b_2.h(R.layout.d7, sKeys,
                    b_2.h(R.layout.d6, sKeys,
                    b_2.h(R.layout.d5, sKeys,
                    b_2.h(R.layout.d4, sKeys,
                    b_2.h(R.layout.d3, sKeys,
                    b_2.h(R.layout.d2, sKeys,
                    b_2.h(R.layout.d1, sKeys,
                    b_2.h(R.layout.d0, sKeys,
                    b_2.h(R.layout.cz, sKeys,
                    b_2.h(R.layout.cy, sKeys,
                    b_2.h(R.layout.cx, sKeys,
                    b_2.h(R.layout.cw, sKeys,
                    b_2.h(R.layout.cv, sKeys,
                    b_2.h(R.layout.cu, sKeys,
                    b_2.h(R.layout.ct, sKeys,
                    b_2.h(R.layout.cs, sKeys,
                    b_2.h(R.layout.cr, sKeys,
                    b_2.h(R.layout.cq, sKeys,
                    b_2.h(R.layout.cp, sKeys,
                    b_2.h(R.layout.cl, sKeys,
                    b_2.h(R.layout.ci, sKeys,
                    b_2.h(R.layout.ch, sKeys,
                    b_2.h(R.layout.cg, sKeys,
                    b_2.h(R.layout.cf, sKeys,
                    b_2.h(R.layout.ce, sKeys,
                    b_2.h(R.layout.ca, sKeys,
                    b_2.h(R.layout.c_, sKeys,
                    b_2.h(R.layout.c9, sKeys,
                    b_2.h(R.layout.c8, sKeys,
                    b_2.h(R.layout.c7, sKeys,
                    b_2.h(R.layout.c6, sKeys,
                    b_2.h(R.layout.c5, sKeys,
                    b_2.h(R.layout.c4, sKeys,
                    b_2.h(R.layout.c3, sKeys,
                    b_2.h(R.layout.c2, sKeys,
                    b_2.h(R.layout.c1, sKeys,
                    b_2.h(R.layout.c0, sKeys,
                    b_2.h(R.layout.by, sKeys,
                    b_2.h(R.layout.bx, sKeys,
                    b_2.h(R.layout.bw, sKeys,
                    b_2.h(R.layout.bv, sKeys,
                    b_2.h(R.layout.b4, sKeys,
                    b_2.h(R.layout.b3, sKeys,
                    b_2.h(R.layout.b2, sKeys,
                    b_2.h(R.layout.b1, sKeys,
                    b_2.h(R.layout.b0, sKeys,
                    b_2.h(R.layout.az, sKeys,
                    b_2.h(R.layout.ay, sKeys,
                    b_2.h(R.layout.ax, sKeys,
                    b_2.h(R.layout.aw, sKeys,
                    b_2.h(R.layout.av, sKeys,
                    b_2.h(R.layout.au, sKeys,
                    b_2.h(R.layout.at, sKeys,
                    b_2.h(R.layout.as, sKeys,
                    b_2.h(R.layout.ar, sKeys,
                    b_2.h(R.layout.aq, sKeys,
                    b_2.h(R.layout.ap, sKeys,
                    b_2.h(R.layout.ao, sKeys,
                    b_2.h(R.layout.an, sKeys,
                    b_2.h(R.layout.am, sKeys,
                    b_2.h(R.layout.al, sKeys,
                    b_2.h(R.layout.ak, sKeys,
                    b_2.h(R.layout.aj, sKeys,
                    b_2.h(R.layout.ai, sKeys,
                    b_2.h(R.layout.ah, sKeys,
                    b_2.h(R.layout.ag, sKeys,
                    b_2.h(R.layout.af, sKeys,
                    b_2.h(R.layout.ae, sKeys,
                    b_2.h(R.layout.ad, sKeys,
                    b_2.h(R.layout.ac, sKeys,
                    b_2.h(R.layout.ab, sKeys,
                    b_2.h(R.layout.aa, sKeys,
                    b_2.h(R.layout.a_, sKeys,
                    b_2.h(R.layout.a9, sKeys,
                    b_2.h(R.layout.a8, sKeys,
                    b_2.h(R.layout.a7, sKeys,
                    b_2.h(R.layout.a6, sKeys,
                    b_2.h(R.layout.a5, sKeys,
                    b_2.h(R.layout.a4, sKeys,
                    b_2.h(R.layout.a3, sKeys,
                    b_2.h(R.layout.a2, sKeys,
                    StringDecoder.decode("", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""), "",
                    ""), "", ""),
                    "", ""),
                    "", ""), R.layout.hh);
        }
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decode("", ""));
        }
    }
}
