package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.ultra.battlefield6.R;

public class PagerTabsBinding extends PagerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")},
                new int[]{3, 4},
                new int[]{com.ralrobex.expert.ultra.battlefield6.R.layout.h6, com.ralrobex.expert.ultra.battlefield6.R.layout.he});
        IncludeNames.fill(sIncludes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.a0z, 5);
    }

    public long mDirtyFlags = -1L;

    public PagerTabsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PagerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieRowBinding) bindings[3], (LottieFrameBinding) bindings[4],
                (View) bindings[2], (ViewPager2) bindings[5]);
        setContainedBinding(this.section);
        setContainedBinding(this.grid);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    // ---- executeBindings ----
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(section);
        executeBindingsOn(grid);
    }

    // ---- hasPendingBindings ----
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;

        }
        if (section.hasPendingBindings()) {
            return true;
        }
        if (grid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        section.invalidateAll();
        grid.invalidateAll();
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
