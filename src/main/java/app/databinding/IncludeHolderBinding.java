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
        includedLayouts.a(
                0,
                new int[]{1},
                new int[]{R.layout.ca},
                strArr
        );
    }


    public long dirtyFlags = -1;

    public IncludeHolderBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {

        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                rootView,
                2,
                includedLayouts,
                null
        );
        final LottieOnlyBinding lottieOnlyBinding = (LottieOnlyBinding) bindings[1];

        super(
                bindingComponent,
                rootView,
                lottieOnlyBinding
        );
        if (this.includedHolder != null) {
            this.includedHolder.j = this;
        }
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(
                null
        );
        rootView.setTag(
                R.id.g9,
                this
        );
        k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        this.includedHolder.c();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (
                (includedHolder.i())
        );
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        this.includedHolder.k();

        n();
    }


}
