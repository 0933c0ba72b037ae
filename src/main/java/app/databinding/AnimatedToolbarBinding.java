package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class AnimatedToolbarBinding extends LottieBaseBinding
{
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        AnimatedToolbarBinding.viewIdIndex.put(R.id.toolbar, 1);
        AnimatedToolbarBinding.viewIdIndex.put(com.ralrobex.expert.ultra.battlefield6.R.id.ew, 2);
        AnimatedToolbarBinding.viewIdIndex.put(com.ralrobex.expert.ultra.battlefield6.R.id.ka, 3);
        AnimatedToolbarBinding.viewIdIndex.put(com.ralrobex.expert.ultra.battlefield6.R.id.ma, 4);
        AnimatedToolbarBinding.viewIdIndex.put(com.ralrobex.expert.ultra.battlefield6.R.id.x9, 5);
    }

    public AnimatedToolbarBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 6, null, AnimatedToolbarBinding.viewIdIndex));
    }

    private AnimatedToolbarBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (ImageView)bindings[3], (LottieAnimationView)bindings[4], (View)bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, (Object)this);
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
