package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ContextHolderView;

public abstract class FramePanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final ContextHolderView panelView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView titleText;

    public FramePanelBaseBinding(Object component, View root, ContextHolderView panelView, FrameLayout containerLayout, TextView titleText) {
        super(component, root, 0);

        this.panelView = panelView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }
}
