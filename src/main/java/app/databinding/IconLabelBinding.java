package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.vungle.ads.R;

public class IconLabelBinding extends BaseTextBinding
{
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        IconLabelBinding.viewIdIndex.put(R.id.icon, 1);
        IconLabelBinding.viewIdIndex.put(com.ralrobex.expert.ultra.battlefield6.R.id.a02, 2);
    }

    public IconLabelBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, m(bindingComponent, view, 3, null, IconLabelBinding.viewIdIndex));
    }

    private IconLabelBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.g9, (Object)this);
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
