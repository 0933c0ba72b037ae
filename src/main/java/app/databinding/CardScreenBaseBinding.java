/*
 * Gives the compress preview screen typed access to its preview image, its original, compressed
 * and saved-ratio texts, and a loading mask with a progress view; a subclass passes the views in
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the compress preview screen (layout af); only the views its screen reads are kept.
 */
public abstract class CardScreenBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView compressedSizeText;
    @NonNull
    public final View loadingMask;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView originalSizeText;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView savedRatioText;

    /**
     * Views are matched by position, so the two ProgressBar and five TextView parameters must come
     * in exactly this order; a mix-up compiles but binds the wrong view.
     */
    public CardScreenBaseBinding(Object _bindingComponent, View _root, ImageView previewImage, ImageView imageView, ProgressBar loadingView, ProgressBar progressBar, View loadingMask, TextView compressedSizeText, TextView originalSizeText, TextView savedRatioText, TextView textView, TextView textView1) {
        // No observable fields are registered, so every view is set by hand.
        super(_bindingComponent, _root, 0);
        this.compressedSizeText = compressedSizeText;
        this.loadingMask = loadingMask;
        this.loadingView = loadingView;
        this.originalSizeText = originalSizeText;
        this.previewImage = previewImage;
        this.savedRatioText = savedRatioText;
    }
}
