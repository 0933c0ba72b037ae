package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.CustomToolbar;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ListHeaderBinding extends CustomToolbarBaseBinding {

    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {


        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.y3, 1);
        viewIndexMap.put(R.id.xx, 2);
        viewIndexMap.put(R.id.k_, 3);
        viewIndexMap.put(R.id.sd, 4);
    }


    public ListHeaderBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, viewIndexMap));
    }

    private ListHeaderBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (CustomToolbar) bindings[0],
                (RecyclerView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        final ImageView view = (ImageView) bindings[3];
        this.customToolbar.setTag(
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
