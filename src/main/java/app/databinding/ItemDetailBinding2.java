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

import com.ralrobex.expert.ultra.battlefield6.R;

public class ItemDetailBinding2 extends ItemDetailBase
{
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        ItemDetailBinding2.viewIdIndex.put(R.id.a0b, 1);
        ItemDetailBinding2.viewIdIndex.put(R.id.ex, 2);
        ItemDetailBinding2.viewIdIndex.put(R.id.lh, 3);
        ItemDetailBinding2.viewIdIndex.put(R.id.xl, 4);
        ItemDetailBinding2.viewIdIndex.put(R.id.xh, 5);
        ItemDetailBinding2.viewIdIndex.put(R.id.xj, 6);
        ItemDetailBinding2.viewIdIndex.put(R.id.a07, 7);
    }

    public ItemDetailBinding2(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 8, null, ItemDetailBinding2.viewIdIndex));
    }

    private ItemDetailBinding2(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout)bindings[2], (ImageView)bindings[3], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[4], (View)bindings[7], (View)bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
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
