package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ViewStubProxy endIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomViewBinding controls;
    @NonNull
    public final ViewStubProxy startIcon;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final Button button;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView title;

    public BaseSettingsBinding(final Object o, final View view, final View overlay, final CheckBox checkbox, final TextView title, final Button button, final FrameLayout frame, final NestedScrollView scrollView, final RecyclerView recycler, final View divider, final TextView subtitle, final ViewStubProxy startIcon, final ViewStubProxy endIcon, final CustomViewBinding controls) {
        super(o, view, 1);
        this.overlay = overlay;
        this.checkbox = checkbox;
        this.title = title;
        this.button = button;
        this.frame = frame;
        this.scrollView = scrollView;
        this.recycler = recycler;
        this.divider = divider;
        this.subtitle = subtitle;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.controls = controls;
    }
}
