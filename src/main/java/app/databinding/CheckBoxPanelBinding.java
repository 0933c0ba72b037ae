package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class CheckBoxPanelBinding extends CheckBoxItemBinding {

    public static final @Nullable SparseIntArray viewIndexMap;

    static {



        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(com.ralrobex.expert.ultra.battlefield6.R.id.s7, 2);
        viewIndexMap.put(com.ralrobex.expert.ultra.battlefield6.R.id.ea, 3);
    }


    public long dirtyFlags = -1;

    public CheckBoxPanelBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIndexMap));
    }

    private CheckBoxPanelBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (AppCompatCheckBox) bindings[3],
                (View) bindings[1]
        );
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(
                null
        );
        rootView.setTag(
                com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding,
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
