package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeIconBinding extends ViewDataBinding {

    @NonNull
    public final LottieOnlyBinding includedHolder;

    public IncludeIconBinding(Object dataBindingObject, View rootView, LottieOnlyBinding includedHolder) {
        super(
                rootView,
                1,
                dataBindingObject
        );
        this.includedHolder = includedHolder;
    }


}
