package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ItemStatusBinding extends InfoBaseBinding
{
    public long dirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static
    {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.fn, 1);
        viewIdIndex.put(R.id.fm, 2);
        viewIdIndex.put(R.id.r3, 3);
        viewIdIndex.put(R.id.k4, 4);
    }

    public ItemStatusBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    private ItemStatusBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(view, (ImageView)bindings[4], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[3], bindingComponent);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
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
