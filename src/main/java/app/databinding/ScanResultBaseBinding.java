/*
 * Gives the dialog typed access to its layout: title and message, a close icon, cancel and confirm
 * rows with their texts, two more buttons and a divider; the subclass hands them in once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bw (CommonDialog).
 */
public abstract class ScanResultBaseBinding extends ViewDataBinding {
    @NonNull
    public final View extraDivider;
    @NonNull
    public final TextView primaryButton;
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final LinearLayout confirmLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the field order one for one, but six of them are TextViews, so a swapped
     * pair still compiles and shows a label or button text in the wrong view.
     */
    public ScanResultBaseBinding(Object _bindingComponent, View _root, View extraDivider, TextView primaryButton, TextView secondaryButton, ImageView closeIcon, LinearLayout cancelLayout, LinearLayout confirmLayout, TextView messageText, TextView cancelText, TextView confirmText, TextView titleText) {
        // No observable fields are tracked, so the dialog sets every text itself.
        super(_bindingComponent, _root, 0);
        this.extraDivider = extraDivider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeIcon = closeIcon;
        this.cancelLayout = cancelLayout;
        this.confirmLayout = confirmLayout;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
    }
}
