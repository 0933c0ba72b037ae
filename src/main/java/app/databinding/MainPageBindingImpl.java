/*
 * Creates a MainPageBinding by letting ViewDataBinding.mapBindings place the root in slot 0 and
 * five id-mapped views in slots 1 to 5. Each slot is then cast to its parent constructor
 * parameter. Rebinding is tracked only by a dirty flag synchronized on this, which invalidateAll
 * sets along with a rebind request and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class MainPageBindingImpl extends MainPageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Example: the view with id viewpager lands in slot 4, which the constructor passes as
        // viewpager, and ivPermission lands in slot 5.
        viewsWithIds.put(R.id.bottomNav, 1);
        viewsWithIds.put(R.id.tabDivider, 2);
        viewsWithIds.put(R.id.permissionDivider, 3);
        viewsWithIds.put(R.id.viewpager, 4);
        viewsWithIds.put(R.id.ivPermission, 5);
    }

    public MainPageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots cover the root plus the five mapped ids, and the null means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1], (com.ralrobex.expert.app.cusview.PermissionEntryView) bindings[5], (android.view.View) bindings[3], (android.view.View) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Keying the binding onto the root lets it be retrieved from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id returns false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
