package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class IncludeHostBinding extends ViewDataBinding {

    @NonNull
    public final View spacerView;
    @NonNull
    public final BaseListBinding includedLayout;
    @NonNull
    public final ScanStatusView customView;

    public IncludeHostBinding(Object component, View view, BaseListBinding listBinding, ScanStatusView scanStatusView, View view2) {
        super(component, view, 1);
        this.includedLayout = listBinding;
        this.customView = scanStatusView;
        this.spacerView = view2;
    }
}
