package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ExpandableMainBinding extends ExpandableListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                13);
        sIncludes.setIncludes(0,
                new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")},
                new int[]{4, 5},
                new int[]{R.layout.h6, R.layout.he});
        sIncludes.setIncludes(1,
                new String[]{StringDecoder.decode("", "")},
                new int[]{3},
                new int[]{R.layout.h7});
        IncludeNames.fill(sIncludes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.n4, 6);
        sViewsWithIds.put(R.id.xu, 7);
        sViewsWithIds.put(R.id.e9, 8);
        sViewsWithIds.put(R.id.rh, 9);
        sViewsWithIds.put(R.id.mz, 10);
        sViewsWithIds.put(R.id.x5, 11);
        sViewsWithIds.put(R.id.io, 12);
    }

    public long dirtyFlags = -1L;
    
    public ExpandableMainBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ExpandableMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[8], (FrameLayout) bindings[12], (LottieRowBinding) bindings[4], (LottieFrameBinding) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[6], (ExpandableListView) bindings[9], (View) bindings[2], (TextView) bindings[11], (LinearBaseBinding) bindings[3]);

        // Register this binding as the container of the included bindings
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }

        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        if (bottomBinding != null) {
            setContainedBinding(bottomBinding);
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(bottomBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        bottomBinding.invalidateAll();
        headerBinding.invalidateAll();
        contentBinding.invalidateAll();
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
