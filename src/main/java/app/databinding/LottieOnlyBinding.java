package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LottieOnlyBinding extends ViewDataBinding {

    public LottieOnlyBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
