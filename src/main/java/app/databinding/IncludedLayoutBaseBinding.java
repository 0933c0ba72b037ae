package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedLayoutBaseBinding extends ViewDataBinding {


    @NonNull
    public final SimplePageBinding includedItem;


    public IncludedLayoutBaseBinding(Object component, View rootView, SimplePageBinding includedItem) {
        super(component, rootView, 1);
        this.includedItem = includedItem;
    }
}
