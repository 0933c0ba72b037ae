/*
 * Builds an ActivityPageBinding from an inflated root. ViewDataBinding.mapBindings walks the view
 * tree and puts each view whose id appears in sViewsWithIds into a numbered slot, and those slots
 * are then passed to the parent constructor. The binding has no layout variables or observable
 * fields, so its rebinding cycle is only a dirty flag. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ActivityPageBindingImpl extends ActivityPageBinding  {

    /**
     * Maps view resource ids to slot indices 1 to 16, while slot 0 holds the root. Example: the
     * view with id tagView lands in slot 8, which the constructor passes as the tagView argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * A nonzero value means bindings are pending. It starts at -1, invalidateAll resets it to 1
     * during construction, and executeBindings sets it to 0; reads and writes are synchronized on
     * this.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.appBarDivider, 2);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.clContent, 3);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.scanStatusView, 4);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.toolbarScan, 5);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.toolbarGuide, 6);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.toolbarInfo, 7);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.tagView, 8);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.tvAppName, 9);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.lottieView, 10);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.nativeAdContainer, 11);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.toolbarDivider, 12);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.appName, 13);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.ivEnter, 14);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.tvAdPreload, 15);
        viewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.rootGroup, 16);
    }

    public ActivityPageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 17 slots cover the root plus the 16 mapped ids, and the null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each parent argument is read from a fixed slot and cast to its parameter type. A view of
        // another type in that slot throws ClassCastException, while a slot the mapping left empty
        // passes through as null.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[10], (android.view.View) bindings[2], (android.widget.TextView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.FrameLayout) bindings[16], (com.airbnb.lottie.LottieAnimationView) bindings[13], (android.widget.FrameLayout) bindings[7], (com.ralrobex.expert.app.cusview.ScanStatusView) bindings[11], (android.widget.ExpandableListView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.view.View) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[15]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[5];
        TextView enterText = (TextView) bindings[14];

        // Storing the binding under the dataBinding key lets it be recovered later from the root
        // view.
        root.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);
        // Marks the binding dirty and then requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so executing only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that no variable with this id exists here.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }
}
