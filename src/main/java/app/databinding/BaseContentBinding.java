package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class BaseContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ScanStatusView banner;
    @NonNull
    public final StatsCardBinding footer;
    @NonNull
    public final LottieRowBinding header;
    @NonNull
    public final View divider;

    public BaseContentBinding(final Object o, final View view, final LottieRowBinding header, final FrameLayout content, final ScanStatusView banner, final StatsCardBinding footer, final View divider) {
        super(o, view, 2);
        this.header = header;
        this.content = content;
        this.banner = banner;
        this.footer = footer;
        this.divider = divider;
    }
}
