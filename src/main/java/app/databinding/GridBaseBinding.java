package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.fc.ui.SwitcherItemView;

public abstract class GridBaseBinding extends ViewDataBinding {

    @NonNull
    public final SwitcherItemView leftPanel;
    @NonNull
    public final SwitcherItemView rightPanel;
    @NonNull
    public final SwitcherItemView topPanel;
    @NonNull
    public final SwitcherItemView bottomPanel;
    @NonNull
    public final SwitcherItemView centerPanel;
    @NonNull
    public final SwitcherItemView sidePanel;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView titleText;

    public GridBaseBinding(Object component, View root, SwitcherItemView leftPanel, SwitcherItemView rightPanel, SwitcherItemView topPanel, SwitcherItemView bottomPanel, SwitcherItemView centerPanel, SwitcherItemView sidePanel, View separatorView, TextView titleText) {
        super(component, root, 0);

        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.centerPanel = centerPanel;
        this.sidePanel = sidePanel;
        this.separatorView = separatorView;
        this.titleText = titleText;
    }
}
