/*
 * Gives the home screen typed access to its views: a status card with icon and background, storage
 * and memory texts, title and subtitle, a clean layout with its hint, an idle layout, two image
 * buttons and the list. The subclass finds these views and hands them up once; the fields then
 * stay fixed for the binding's life.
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
 * Binding of the home screen (layout c3).
 */
public abstract class ScrollBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final TextView cleanHint;
    @NonNull
    public final LinearLayout cleanLayout;
    @NonNull
    public final ImageView headerButton;
    @NonNull
    public final LinearLayout idleLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView memoryText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout statusBackground;
    @NonNull
    public final LinearLayout statusCard;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView storageSizeText;
    @NonNull
    public final TextView storageTotalText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are grouped by view type (images, linear layouts, list, texts), then by name,
     * rather than in field order; the seven TextViews are matched by position alone, so a swapped
     * pair compiles and shows sizes or titles in the wrong place.
     */
    public ScrollBaseBinding(Object _bindingComponent, View _root, ImageView actionButton, ImageView headerButton, ImageView statusIcon, LinearLayout cleanLayout, LinearLayout idleLayout, LinearLayout statusBackground, LinearLayout statusCard, RecyclerView recyclerView, TextView cleanHint, TextView labelText, TextView memoryText, TextView storageSizeText, TextView storageTotalText, TextView subtitleText, TextView titleText) {
        // Zero: no observable fields, so the screen updates each view itself.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.cleanHint = cleanHint;
        this.cleanLayout = cleanLayout;
        this.headerButton = headerButton;
        this.idleLayout = idleLayout;
        this.labelText = labelText;
        this.memoryText = memoryText;
        this.recyclerView = recyclerView;
        this.statusBackground = statusBackground;
        this.statusCard = statusCard;
        this.statusIcon = statusIcon;
        this.storageSizeText = storageSizeText;
        this.storageTotalText = storageTotalText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
