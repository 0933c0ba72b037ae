package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentLottieBinding extends ViewDataBinding {

    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout footerLayout;

    public FragmentLottieBinding(Object component, View view, TextView textView, LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, LottieAnimationView lottieAnimationView, LinearLayout linearLayout2, RecyclerView recyclerView, View view2, TextView textView2, TextView textView3) {
        super(component, view, 0);
        this.titleText = textView;
        this.contentLayout = linearLayout;
        this.leftFrame = frameLayout;
        this.rightFrame = frameLayout2;
        this.iconView = imageView;
        this.animationView = lottieAnimationView;
        this.footerLayout = linearLayout2;
        this.listView = recyclerView;
        this.dividerView = view2;
        this.primaryText = textView2;
        this.secondaryText = textView3;
    }
}
