package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ironsource.sdk.mediation.R;

public class CheckBoxPanelBinding extends CheckBoxItemBinding {

    public static final @Nullable SparseIntArray viewIndexMap;

    static {



        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(com.ralrobex.expert.ultra.battlefield6.R.id.s7, 2);
        viewIndexMap.put(com.ralrobex.expert.ultra.battlefield6.R.id.ea, 3);
    }


    public long dirtyFlags = -1;

    public CheckBoxPanelBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                rootView,
                4,
                null,
                viewIndexMap
        );

        final AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[3];
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[2];

        super(
                bindingComponent,
                rootView,
                checkBox,
                (View) bindings[1]
        );
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(
                null
        );
        rootView.setTag(
                com.ralrobex.expert.ultra.battlefield6.R.id.g9,
                this
        );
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
            dirtyFlags = 1;
        }
        n();
    }


}
