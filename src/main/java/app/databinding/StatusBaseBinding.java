package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBaseBinding extends ViewDataBinding {

    // Fields
    @NonNull
    public final IconTextBinding2 firstItem;

    @NonNull
    public final ItemImageTextBinding headerItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final IconTextBinding2 secondItem;

    @NonNull
    public final View dividerView;

    @NonNull
    public final IconTextBinding2 thirdItem;

    @NonNull
    public final IconTextBinding2 fourthItem;


    public StatusBaseBinding(Object component, View rootView, IconTextBinding2 firstItem, ItemImageTextBinding headerItem,
                             TextView titleText, ProgressBar progressBar, TextView valueText, TextView unitText,
                             IconTextBinding2 secondItem, View dividerView, IconTextBinding2 thirdItem,
                             IconTextBinding2 fourthItem) {
        super(component, rootView, 5);
        this.firstItem = firstItem;
        this.headerItem = headerItem;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.unitText = unitText;
        this.secondItem = secondItem;
        this.dividerView = dividerView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
    }
}
