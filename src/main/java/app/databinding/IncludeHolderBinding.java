package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class IncludeHolderBinding extends IncludeIconBinding {

    public static final @Nullable ViewDataBinding.IncludedLayouts includedLayouts;

    static {


        String[] strArr = new String[1];
        String decodedStr1 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        strArr[0] = decodedStr1;


        includedLayouts = new ViewDataBinding.IncludedLayouts(
                2
        );
        includedLayouts.setIncludes(
                0,
                strArr,
                new int[]{1},
                new int[]{R.layout.ca}
        );
        IncludeNames.fill(includedLayouts);
    }


    public long dirtyFlags = -1;

    public IncludeHolderBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, includedLayouts, null));
    }

    private IncludeHolderBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (LottieOnlyBinding) bindings[1]
        );
        if (this.includedHolder != null) {
            setContainedBinding(this.includedHolder);
        }
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(
                null
        );
        rootView.setTag(
                R.id.dataBinding,
                this
        );
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        executeBindingsOn(this.includedHolder);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (
                (includedHolder.hasPendingBindings())
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        this.includedHolder.invalidateAll();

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
