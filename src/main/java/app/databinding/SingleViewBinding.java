package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull
    public final View anchorView;

    public SingleViewBinding(Object obj, View view, View view2) {
        super(view, 0, obj);
        this.anchorView = view2;
    }
}
