package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class CustomViewBinding extends ViewDataBinding {
    @NonNull
    public final ScanStatusView customView;

    public CustomViewBinding(Object obj, View root, ScanStatusView customView) {
        super(obj, root, 0);
        this.customView = customView;
    }
}
