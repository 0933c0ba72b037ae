package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BasePagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final LottieRowBinding headerBinding;
    @NonNull
    public final LottieFrameBinding listBinding;
    @NonNull
    public final View separatorView;


    public BasePagerBinding( Object compent, View view,
                               LottieRowBinding headerBinding , LottieFrameBinding listBinding, View separatorView, ViewPager2 pager ) {
        super(compent, view, 2);
        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
        this.separatorView = separatorView;
        this.pager = pager;

    }

}
