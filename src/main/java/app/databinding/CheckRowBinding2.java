package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class CheckRowBinding2 extends ListRowBinding {

    public static final @Nullable SparseIntArray viewIndexMap;

    static {



        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.l0, 1);
        viewIndexMap.put(R.id.l_, 2);
        viewIndexMap.put(R.id.l3, 3);
        viewIndexMap.put(R.id.ha, 4);
    }


    public long dirtyFlags = -1;

    public CheckRowBinding2(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, viewIndexMap));
    }

    private CheckRowBinding2(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (View) bindings[4],
                (ImageView) bindings[1],
                (AppCompatCheckBox) bindings[3],
                (TextView) bindings[2]
        );
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(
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
