/*
 * A binding for the empty-and-retry view that has no variables. It maps the root and three tagged
 * child views, clears their tags, and tracks only a dirty flag. setVariable and onFieldChange both
 * report false, so nothing can be bound, and executeBindings just clears the flag.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.EmptyAndRetryViewBinding;

/**
 * Concrete binding of layout h8: the root is slot 0, the three views are tagged binding_1 to binding_3.
 */
public class ViewEmptyAndRetryBindingImpl extends EmptyAndRetryViewBinding {

    private long mDirtyFlags = -1L;

    public ViewEmptyAndRetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills four slots: slot 0 is the root, slots 1 and 3 the two icons and slot 2
        // the text, matching the casts in the constructor below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
    }

    private ViewEmptyAndRetryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.descText.setTag(null);
        this.emptyIcon.setTag(null);
        this.retryIcon.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marking dirty and requesting a rebind makes hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
