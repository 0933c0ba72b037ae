package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ImageTextBinding extends ImageCardBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags = -1L;

    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.l2, 1);
        views.put(R.id.lc, 2);
        VIEW_INDICES = views;
    }

    public ImageTextBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are mapped once and handed to the constructor below.
        this(root, component, ViewDataBinding.mapBindings(component, root, 3, null, VIEW_INDICES));
    }

    private ImageTextBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component,
                root,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2]);

        cardLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
