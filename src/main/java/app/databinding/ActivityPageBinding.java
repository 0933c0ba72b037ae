/*
 * Holds typed references to the views of one page layout, so code can reach them as final fields
 * instead of looking them up by id. These views are toolbar texts and dividers, ad containers, an
 * animation view, a scan status view and an expandable list. The fields are set once in the
 * constructor and never change. ActivityPageBindingImpl fills them from the array that view
 * mapping produces.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class ActivityPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adBanner;
    @NonNull
    public final View appBarDivider;
    @NonNull
    public final TextView appName;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout nativeAdContainer;
    @NonNull
    public final ScanStatusView scanStatusView;
    @NonNull
    public final ExpandableListView tagView;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final TextView toolbarGuide;
    @NonNull
    public final TextView toolbarInfo;
    @NonNull
    public final TextView toolbarScan;

    /**
     * Each argument is stored in the field of the same name, so callers must pass views in exactly
     * this parameter order. The 0 passed to ViewDataBinding is its count of observable local
     * fields, and this binding tracks none.
     */
    public ActivityPageBinding(Object _bindingComponent, View _root, LinearLayout adBanner, View appBarDivider, TextView appName, ConstraintLayout clContent, FrameLayout contentContainer, LottieAnimationView lottieView, FrameLayout nativeAdContainer, ScanStatusView scanStatusView, ExpandableListView tagView, ConstraintLayout toolbarContainer, View toolbarDivider, TextView toolbarGuide, TextView toolbarInfo, TextView toolbarScan) {
        super(_bindingComponent, _root, 0);
        this.adBanner = adBanner;
        this.appBarDivider = appBarDivider;
        this.appName = appName;
        this.clContent = clContent;
        this.contentContainer = contentContainer;
        this.lottieView = lottieView;
        this.nativeAdContainer = nativeAdContainer;
        this.scanStatusView = scanStatusView;
        this.tagView = tagView;
        this.toolbarContainer = toolbarContainer;
        this.toolbarDivider = toolbarDivider;
        this.toolbarGuide = toolbarGuide;
        this.toolbarInfo = toolbarInfo;
        this.toolbarScan = toolbarScan;
    }
}
