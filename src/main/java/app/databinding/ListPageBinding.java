/*
 * Holds final references to a page's views: an ad banner container, a content container, an
 * empty-state layout with its text, a RecyclerView for content and a plain View.
 * ListPageBindingImpl supplies them from mapped view slots. The constructor stores each argument
 * by position and passes 0 observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adBanner;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ConstraintLayout emptyState;
    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final TextView textEmpty;
    @NonNull
    public final View toolbarDivider;

    public ListPageBinding(Object _bindingComponent, View _root, FrameLayout adBanner, LinearLayout contentContainer, ConstraintLayout emptyState, RecyclerView recyclerContent, TextView textEmpty, View toolbarDivider) {
        super(_bindingComponent, _root, 0);
        this.adBanner = adBanner;
        this.contentContainer = contentContainer;
        this.emptyState = emptyState;
        this.recyclerContent = recyclerContent;
        this.textEmpty = textEmpty;
        this.toolbarDivider = toolbarDivider;
    }
}
