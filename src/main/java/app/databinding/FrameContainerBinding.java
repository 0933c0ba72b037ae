package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class FrameContainerBinding extends FrameBinding {


    public long dirtyFlags = -1;

    public FrameContainerBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(
                bindingComponent,
                rootView,
                (FrameLayout) ViewDataBinding.mapBindings(
                        bindingComponent,
                        rootView,
                        1,
                        null,
                        null
                )[0]
        );
        this.container.setTag(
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
