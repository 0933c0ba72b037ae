package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ItemHeaderBinding extends IconTextBaseBinding
{
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        ItemHeaderBinding.viewIdIndex.put(R.id.yg, 1);
        ItemHeaderBinding.viewIdIndex.put(R.id.yh, 2);
        ItemHeaderBinding.viewIdIndex.put(R.id.yi, 3);
        ItemHeaderBinding.viewIdIndex.put(R.id.yj, 4);
        ItemHeaderBinding.viewIdIndex.put(R.id.lp, 5);
    }

    public ItemHeaderBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, m(bindingComponent, view, 6, null, ItemHeaderBinding.viewIdIndex));
    }

    private ItemHeaderBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (ImageView)bindings[5], (TextView)bindings[2], (TextView)bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.g9, (Object)this);
        this.k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.n();
    }
}
