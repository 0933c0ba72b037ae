/*
 * Abstract binding with no view fields and no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimplePageBinding extends ViewDataBinding {
    public SimplePageBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
