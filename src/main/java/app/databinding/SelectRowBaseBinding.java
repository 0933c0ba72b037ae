package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectRowBaseBinding extends ViewDataBinding {


    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;


    public SelectRowBaseBinding(Object component, View view, CheckBox selectCheckBox, ImageView iconImage,
                                ProgressBar progressBar, TextView titleText, TextView subtitleText) {
        super(component, view, 0);

        this.selectCheckBox = selectCheckBox;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
