package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    public TwoButtonBinding(Object obj, View root, View divider, Button positiveButton, Button negativeButton) {
        super(obj, root, 0);
        this.divider = divider;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
