package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.app.cusview.PermissionEntryView;

public class MainLayoutBinding2 extends LottieScreenBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.toolbar, 1);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.f2, 2);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.o, 3);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.n7, 4);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.me, 5);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.ys, 6);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.dm, 7);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.sk, 8);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.n9, 9);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.n8, 10);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.mf, 11);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.ji, 12);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.j2, 13);
        sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.qx, 14);
    }
    public long mDirtyFlags = -1L;

    public MainLayoutBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private MainLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[7], (ConstraintLayout) bindings[13],
                (TextView) bindings[12], (LottieAnimationView) bindings[11], (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[10], (FrameLayout) bindings[9], (PermissionEntryView) bindings[14],
                (RecyclerView) bindings[8], (View) bindings[1], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);

        invalidateAll();
    }


    // ---- executeBindings ----
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // ---- hasPendingBindings ----
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
