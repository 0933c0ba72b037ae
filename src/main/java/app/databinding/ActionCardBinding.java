package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ActionCardBinding extends ActionCardBaseBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.zy, 2);
        viewIdMap.put(R.id.iv_app_icon, 3);
        viewIdMap.put(R.id.tv_app_name, 4);
        viewIdMap.put(R.id.zc, 5);
        viewIdMap.put(R.id.se, 6);
        viewIdMap.put(R.id.dt, 7);
    }

    public long dirtyFlags = -1;

    public ActionCardBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        this(component, rootView,
                ViewDataBinding.mapBindings(component, rootView, 8, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private ActionCardBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (Button) bindings[7], (ShapeableImageView) bindings[3],
                (RecyclerView) bindings[6], (View) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
                (View) bindings[2]);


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
