package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.StickyTreeListView;

public abstract class StatsCardBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    @NonNull
    public final StickyTreeListView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;

    public StatsCardBinding(Object obj, View root, View divider, TextView title, StickyTreeListView card, ConstraintLayout container, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(obj, root, 0);
        this.divider = divider;
        this.title = title;
        this.card = card;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
