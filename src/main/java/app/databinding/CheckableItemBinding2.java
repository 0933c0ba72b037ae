package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class CheckableItemBinding2 extends CheckableItemBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.lg, 1);
        views.put(R.id.a0e, 2);
        views.put(R.id.e_, 3);
        VIEW_INDICES = views;
    }

    public CheckableItemBinding2(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_INDICES));
    }

    private CheckableItemBinding2(View root, DataBindingComponent component, Object[] bindings) {
        super(component,
                root,
                (CheckBox) bindings[3],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (View) bindings[2]);

        rootLayout.setTag(null);

        root.setTag(R.id.g9, this);
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        n();
    }
}
