package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class FrameContainerBinding extends FrameBinding {


    public long dirtyFlags = -1;

    public FrameContainerBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(
                bindingComponent,
                rootView,
                (FrameLayout) ViewDataBinding.mapBindings(
                        bindingComponent,
                        rootView,
                        1,
                        null,
                        null
                )[0]
        );
        this.container.setTag(
                null
        );
        rootView.setTag(
                R.id.dataBinding,
                this
        );
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
