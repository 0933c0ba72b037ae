package com.ralrobex.expert.app.ads;

import com.jallazo.AdScene;
import com.jallazo.AdType;

import com.ralrobex.expert.app.StringDecoder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AdPlacements {
    public static final AdPlacements instance = new AdPlacements();

    public static final AdScene bannerPlacement1 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene bannerPlacement2 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene bannerPlacement3 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene bannerPlacement4 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene bannerPlacement5 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene bannerPlacement6 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene bannerPlacement7 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene bannerPlacement8 = new AdScene(StringDecoder.decode("", ""), AdType.Banner);

    public static final AdScene interstitialPlacement1 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement2 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement3 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement4 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement5 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement6 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement7 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement8 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement9 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement10 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement11 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement12 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement13 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement14 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement15 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement16 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement17 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement18 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene nativePlacement1 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement2 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement3 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement4 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement5 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement6 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement7 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement8 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement9 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement10 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement11 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement12 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene nativePlacement13 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene openPlacement = new AdScene(StringDecoder.decode("", ""), AdType.Open);

    public static final AdScene interstitialPlacement19 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement20 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement21 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement22 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement23 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement24 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement25 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene interstitialPlacement26 = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene nativePlacement14 = new AdScene(StringDecoder.decode("", ""), AdType.Native);

    public static final AdScene deviceInfoScene = new AdScene(StringDecoder.decode("", ""), AdType.Interstitial);

    public static final AdScene rewardPlacement = new AdScene(StringDecoder.decode("", ""), AdType.Rewarded);

    public static final ArrayList<AdScene> bannerPlacementList = CollectionsKt.arrayListOf(new AdScene[]{bannerPlacement1, bannerPlacement2, bannerPlacement3, bannerPlacement4, bannerPlacement5, bannerPlacement6, bannerPlacement7, bannerPlacement8});

    public static final ArrayList<AdScene> interstitialPlacementListA = CollectionsKt.arrayListOf(new AdScene[]{interstitialPlacement12, interstitialPlacement13, interstitialPlacement14, interstitialPlacement15, interstitialPlacement16, interstitialPlacement16, interstitialPlacement17, interstitialPlacement18});

    public static final ArrayList<AdScene> interstitialPlacementListB = CollectionsKt.arrayListOf(new AdScene[]{interstitialPlacement1, interstitialPlacement2, interstitialPlacement3, interstitialPlacement4, interstitialPlacement5, interstitialPlacement6, interstitialPlacement7, interstitialPlacement8, interstitialPlacement9, interstitialPlacement10, interstitialPlacement11});

    public static final ArrayList<AdScene> nativePlacementList = CollectionsKt.arrayListOf(new AdScene[]{nativePlacement1, nativePlacement2, nativePlacement3, nativePlacement4, nativePlacement5, nativePlacement6, nativePlacement7, nativePlacement8, nativePlacement9, nativePlacement10, nativePlacement11, nativePlacement12});

    public static final ArrayList<AdScene> interstitialPlacementListC = CollectionsKt.arrayListOf(new AdScene[]{new AdScene(StringDecoder.decode("", ""), AdType.Interstitial), new AdScene(StringDecoder.decode("", ""), AdType.Interstitial), new AdScene(StringDecoder.decode("", ""), AdType.Interstitial), new AdScene(StringDecoder.decode("", ""), AdType.Interstitial), new AdScene(StringDecoder.decode("", ""), AdType.Interstitial), new AdScene(StringDecoder.decode("", ""), AdType.Interstitial)});

    public static final ArrayList<AdScene> nativePlacementListB = CollectionsKt.arrayListOf(new AdScene[]{new AdScene(StringDecoder.decode("", ""), AdType.Native)});

    public static final ArrayList<AdScene> interstitialPlacementListD = CollectionsKt.arrayListOf(new AdScene[]{interstitialPlacement19, interstitialPlacement20, interstitialPlacement26, interstitialPlacement21, interstitialPlacement22, interstitialPlacement23, interstitialPlacement24, interstitialPlacement25});

    public static final ArrayList<AdScene> nativePlacementListC = CollectionsKt.arrayListOf(nativePlacement14);
}
