package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressEmptyBaseBinding extends ViewDataBinding {

    public ProgressEmptyBaseBinding(Object component, View view) {
        super(component, view, 0);
    }
}
