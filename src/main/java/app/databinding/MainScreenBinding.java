package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class MainScreenBinding extends FragmentLottieBinding {

    @Nullable
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.it, 3);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.ka, 4);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.n0, 5);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.xm, 6);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.y4, 7);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.ma, 8);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.sh, 9);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.dg, 10);
        sViewIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.io, 11);
    }

    public MainScreenBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewIds));
    }

    // Views are mapped once and handed to the superclass
    private MainScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[10], (LinearLayout) bindings[1], (FrameLayout) bindings[11], (FrameLayout) bindings[3], (ImageView) bindings[4], (LottieAnimationView) bindings[8], (LinearLayout) bindings[5], (RecyclerView) bindings[9], (View) bindings[2], (TextView) bindings[6], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
