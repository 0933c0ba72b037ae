/*
 * Creates a SimplePageBinding whose only mapped view is the root, which must be a
 * LottieAnimationView. It tracks rebinding with a dirty flag synchronized on this: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class SimplePageBindingImpl extends SimplePageBinding  {

    public long mDirtyFlags = -1L;

    public SimplePageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With one slot and no id map, mapBindings returns just the root in slot 0. A root of
        // another type fails the cast with ClassCastException.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SimplePageBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((LottieAnimationView) bindings[0]).setTag(null);

        // Stores the binding on the root under the dataBinding key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
