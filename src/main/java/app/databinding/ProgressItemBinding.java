/*
 * Binding for a progress row that holds final references to a ProgressBar, its text and two
 * ImageViews. Each is stored by position in the constructor, with no observable local fields
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView progressIcon;
    @NonNull
    public final ImageView rightIconView;
    @NonNull
    public final TextView textProgress;

    public ProgressItemBinding(Object _bindingComponent, View _root, ProgressBar progress, ImageView progressIcon, ImageView rightIconView, TextView textProgress) {
        super(_bindingComponent, _root, 0);
        this.progress = progress;
        this.progressIcon = progressIcon;
        this.rightIconView = rightIconView;
        this.textProgress = textProgress;
    }
}
