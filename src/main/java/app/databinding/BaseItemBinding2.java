package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class BaseItemBinding2 extends ViewDataBinding {

    @NonNull
    public final FullScreenBaseBinding contentBinding;
    @NonNull
    public final ScanStatusView customView;
    @NonNull
    public final View iconView;


    public BaseItemBinding2(Object compent, View view,
          FullScreenBaseBinding contentBinding,
          ScanStatusView customView,
          View iconView
             ) {
        super(compent, view, 1);
        this.contentBinding = contentBinding;
        this.customView = customView;
        this.iconView = iconView;

    }

}
