package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView caption;

    public ButtonRowBinding(Object obj, View view, Button button, TextView titleText, ImageView icon, TextView subtitle, TextView caption) {
        super(obj, view, 0);
        this.button = button;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitle = subtitle;
        this.caption = caption;
    }
}
