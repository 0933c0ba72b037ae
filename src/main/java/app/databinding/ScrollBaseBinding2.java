/*
 * Gives the home scan screen typed access to its header and badge images, a background and an
 * empty layout, a start button, a state text, label, title and subtitle, and the list; a subclass
 * passes them in once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the home scan screen (layout c5).
 */
public abstract class ScrollBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout backgroundView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final ImageView headerView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView startButton;
    @NonNull
    public final TextView stateView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The order here differs from the field order and mixes types; the four TextViews come as
     * state, label, title, subtitle, and a swap among them compiles but shows text in the wrong
     * view.
     */
    public ScrollBaseBinding2(Object _bindingComponent, View _root, ImageView headerView, ImageView badgeView, LinearLayout backgroundView, LinearLayout emptyView, ImageView startButton, RecyclerView recyclerView, TextView stateView, TextView labelText, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.backgroundView = backgroundView;
        this.badgeView = badgeView;
        this.emptyView = emptyView;
        this.headerView = headerView;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
        this.startButton = startButton;
        this.stateView = stateView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
