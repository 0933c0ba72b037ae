/*
 * Gives the photo group adapter typed access to a header row: the group layout, its name and
 * count, a select-all text, an arrow and a mask view, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a photo group header row; only the views its adapter reads are kept.
 */
public abstract class ItemDetailBase extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout groupLayout;
    @NonNull
    public final View maskView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView selectAllText;

    /**
     * The three TextViews are matched by position only; passing name and count swapped compiles
     * but fills the wrong text.
     */
    public ItemDetailBase(Object _bindingComponent, View _root, ConstraintLayout groupLayout, ImageView arrowImage, TextView nameText, TextView countText, TextView selectAllText, View maskView, View view) {
        super(_bindingComponent, _root, 0);
        this.arrowImage = arrowImage;
        this.countText = countText;
        this.groupLayout = groupLayout;
        this.maskView = maskView;
        this.nameText = nameText;
        this.selectAllText = selectAllText;
    }
}
