package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.ultra.battlefield6.R;

public class IncludedLayoutBinding extends IncludedLayoutBaseBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        String[] includes = new String[]{StringDecoder.decode("", "")};
        includedLayouts.setIncludes(0, includes, new int[]{1}, new int[]{R.layout.c8});
        IncludeNames.fill(includedLayouts);

    }
    public long dirtyFlags = -1;

    public IncludedLayoutBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        this(component, rootView,
                ViewDataBinding.mapBindings(component, rootView, 2, includedLayouts, null));
    }

    // Receives the views mapped once by the public constructor
    private IncludedLayoutBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView,
                (SimplePageBinding) bindings[1]);
        if (this.includedItem != null) {
            setContainedBinding(this.includedItem);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);


        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(includedItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedItem.hasPendingBindings();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        includedItem.invalidateAll();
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
