package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    @NonNull
    public final LottieRowBinding itemBinding;
    @NonNull
    public final RecyclerPanelBinding headerBinding;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScanStatusView customView;
    @NonNull
    public final View headerView;


    public BaseToolbarBinding(View view, View headerView, FrameLayout frameContainer,
                                 ConstraintLayout rootLayout ,
                                 ScanStatusView customView,
                                 RecyclerPanelBinding headerBinding , LottieRowBinding itemBinding ,
                                   Object compent) {
        super(compent, view, 2);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.customView = customView;
        this.headerView = headerView;
        this.itemBinding = itemBinding;
        this.headerBinding = headerBinding;

    }

}
