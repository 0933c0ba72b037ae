package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ReportDetailBinding extends AbstractPanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(13);
    static {
    sIncludes.setIncludes(1,
            new String[] {StringDecoder.decode("", "")},
            new int[] {3},
            new int[] {R.layout.h7});
    IncludeNames.fill(sIncludes);
    }
    public static final SparseIntArray sViewsWithIds;
    static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.d0, 4);
    sViewsWithIds.put(R.id.ey, 5);
    sViewsWithIds.put(R.id.y2, 6);
    sViewsWithIds.put(R.id.y4, 7);
    sViewsWithIds.put(R.id.xa, 8);
    sViewsWithIds.put(R.id.rh, 9);
    sViewsWithIds.put(R.id.my, 10);
    sViewsWithIds.put(R.id.ss, 11);
    sViewsWithIds.put(R.id.io, 12);
    }

    public long mDirtyFlags;
    public ReportDetailBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13, sIncludes, sViewsWithIds));
    }
    private ReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[12], (LinearLayout) bindings[10], (RecyclerView) bindings[9], (ScanStatusView) bindings[11], (View) bindings[2]
                , (TextView) bindings[6], (LinearBaseBinding) bindings[3]
        );

        mDirtyFlags = -1L;
        footerLayout.setTag(null);
        if (bottomInclude != null) {
            setContainedBinding(bottomInclude);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(bottomInclude);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (this.mDirtyFlags != 0) {
                return true;
                }
            }
            if (bottomInclude.hasPendingBindings()) {
            return true;
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        bottomInclude.invalidateAll();
        this.requestRebind();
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
