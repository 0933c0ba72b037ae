/*
 * Holds the views of one video item row so an adapter can fill them; a subclass locates the views
 * and hands them up through the constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the video item row (layout dd); container is the row's root view.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final View container;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView loading;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleText;

    /**
     * The four TextViews arrive in title, size, duration, date order, unlike the field order;
     * swapping two still compiles but shows text in the wrong place.
     */
    public BaseItemBinding(Object _bindingComponent, View _root, ImageView checkIcon, ImageView thumbnail, ImageView loading, TextView titleText, TextView sizeText, TextView durationText, TextView dateText) {
        // Zero observable fields, so nothing rebinds itself and the adapter must set each view.
        super(_bindingComponent, _root, 0);
        this.checkIcon = checkIcon;
        this.container = _root;
        this.dateText = dateText;
        this.durationText = durationText;
        this.loading = loading;
        this.sizeText = sizeText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }
}
