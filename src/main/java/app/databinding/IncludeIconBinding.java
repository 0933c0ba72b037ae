package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeIconBinding extends ViewDataBinding {

    @NonNull
    public final LottieOnlyBinding includedHolder;

    public IncludeIconBinding(Object dataBindingObject, View rootView, LottieOnlyBinding includedHolder) {
        super(
                dataBindingObject,
                rootView,
                1
        );
        this.includedHolder = includedHolder;
    }


}
