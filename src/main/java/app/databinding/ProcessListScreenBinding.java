package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.lib.widget.EmptyAndRetryView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ProcessListScreenBinding extends EmptyListBinding  {


    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tv_app_running_count, 2);
        viewIdMap.put(R.id.rv_app_running_process, 3);
        viewIdMap.put(R.id.j_, 4);
        viewIdMap.put(R.id.hz, 5);
        viewIdMap.put(R.id.ux, 6);
    }

    public long dirtyFlags = -1;

    public ProcessListScreenBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        this(component, rootView,
                ViewDataBinding.mapBindings(component, rootView, 7, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private ProcessListScreenBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (EmptyAndRetryView) bindings[5], (Group) bindings[4],
                (RecyclerView) bindings[3], (ScanStatusView) bindings[6], (View) bindings[1],
                (TextView) bindings[2]);


        ((ConstraintLayout) bindings[0]).setTag(null);

        rootView.setTag(R.id.dataBinding, this);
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
