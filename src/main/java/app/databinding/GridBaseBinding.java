package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cleanresult.ui.SelectableItemView;

public abstract class GridBaseBinding extends ViewDataBinding {

    @NonNull
    public final SelectableItemView leftPanel;
    @NonNull
    public final SelectableItemView rightPanel;
    @NonNull
    public final SelectableItemView topPanel;
    @NonNull
    public final SelectableItemView bottomPanel;
    @NonNull
    public final SelectableItemView centerPanel;
    @NonNull
    public final SelectableItemView sidePanel;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView titleText;

    public GridBaseBinding(Object component, View root, SelectableItemView leftPanel, SelectableItemView rightPanel, SelectableItemView topPanel, SelectableItemView bottomPanel, SelectableItemView centerPanel, SelectableItemView sidePanel, View separatorView, TextView titleText) {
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
