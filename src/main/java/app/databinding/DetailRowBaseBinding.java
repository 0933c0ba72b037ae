package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBaseBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView detailText;


    public DetailRowBaseBinding(View rootView, ImageView iconImage, TextView titleText, TextView sizeText,
                                TextView detailText, Object component) {
        super(component, rootView, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.sizeText = sizeText;
        this.detailText = detailText;

    }
}
