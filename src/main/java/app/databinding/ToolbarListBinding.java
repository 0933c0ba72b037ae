package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ToolbarListBinding extends RecyclerListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{StringDecoder.decode("", "")}, new int[]{2}, new int[]{R.layout.h6});
        IncludeNames.fill(includes);
        INCLUDED_LAYOUTS = includes;

        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.toolbar, 1);
        views.put(R.id.f3, 3);
        views.put(R.id.yy, 4);
        views.put(R.id.sc, 5);
        views.put(R.id.dq, 6);
        views.put(R.id.s8, 7);
        views.put(R.id.lr, 8);
        VIEW_INDICES = views;
    }

    public ToolbarListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 9, INCLUDED_LAYOUTS, VIEW_INDICES));
    }

    private ToolbarListBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root,
                (TextView) bindings[6],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[5],
                (View) bindings[1],
                (LottieRowBinding) bindings[2]);
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
        ImageView iconImage = (ImageView) bindings[8];
        TextView titleText = (TextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the included layout back to this binding.
        ViewDataBinding included = this.loadingLayout;
        if (included != null) {
            setContainedBinding(included);
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        executeBindingsOn(loadingLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return loadingLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        loadingLayout.invalidateAll();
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
