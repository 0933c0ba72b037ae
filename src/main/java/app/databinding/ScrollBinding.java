package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ScrollBinding extends BaseScrollBinding
{
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        ScrollBinding.viewIdIndex.put(R.id.nf, 1);
        ScrollBinding.viewIdIndex.put(R.id.lj, 2);
        ScrollBinding.viewIdIndex.put(R.id.x4, 3);
        ScrollBinding.viewIdIndex.put(R.id.ne, 4);
        ScrollBinding.viewIdIndex.put(R.id.gg, 5);
        ScrollBinding.viewIdIndex.put(R.id.r0, 6);
        ScrollBinding.viewIdIndex.put(R.id.kj, 7);
        ScrollBinding.viewIdIndex.put(R.id.xz, 8);
        ScrollBinding.viewIdIndex.put(R.id.xq, 9);
        ScrollBinding.viewIdIndex.put(R.id.dh, 10);
    }

    public ScrollBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 11, null, ScrollBinding.viewIdIndex));
    }

    private ScrollBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (TextView)bindings[10], (ScrollView)bindings[5], (View)bindings[7], (LottieAnimationView)bindings[4], (ConstraintLayout)bindings[6], (TextView)bindings[8]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
