package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ScrollFormBinding extends ScrollBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f0, 1);
        sViewsWithIds.put(R.id.y0, 2);
        sViewsWithIds.put(R.id.k7, 3);
        sViewsWithIds.put(R.id.n7, 4);
        sViewsWithIds.put(R.id.n6, 5);
        sViewsWithIds.put(R.id.za, 6);
        sViewsWithIds.put(R.id.z2, 7);
        sViewsWithIds.put(R.id.zb, 8);
        sViewsWithIds.put(R.id.zd, 9);
        sViewsWithIds.put(R.id.k5, 10);
        sViewsWithIds.put(R.id.n1, 11);
        sViewsWithIds.put(R.id.xe, 12);
        sViewsWithIds.put(R.id.xv, 13);
        sViewsWithIds.put(R.id.n5, 14);
        sViewsWithIds.put(R.id.x8, 15);
        sViewsWithIds.put(R.id.k6, 16);
        sViewsWithIds.put(R.id.xf, 17);
        sViewsWithIds.put(R.id.sb, 18);
    }

    public long dirtyFlags;
    public ScrollFormBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 19, null, sViewsWithIds));
    }
    private ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[10]
                , (ImageView) bindings[16], (ImageView) bindings[3], (LinearLayout) bindings[14], (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4], (LinearLayout) bindings[11], (RecyclerView) bindings[18], (TextView) bindings[15], (TextView) bindings[12]
                , (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[9]
        );

        dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                return true;
                }
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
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
