package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ProgressListBinding extends ProgressItemBinding  {


    public long dirtyFlags = -1;

    public ProgressListBinding(@Nullable DataBindingComponent component, @NonNull View[] rootView) {
        this(component, rootView, mapRootBindings(component, rootView));
    }

    // Receives the views mapped once by the public constructor
    private ProgressListBinding(DataBindingComponent component, View[] rootView, Object[] bindings) {
        super(component, rootView[0],
                (ProgressBar) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[0],
                (TextView) bindings[2]);

        this.progressBar.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.messageText.setTag(null);
        for (View v :rootView) {
            v.setTag(R.id.g9, this);
        }
        k();
    }

    // Collects the bound views of every root into one array
    private static Object[] mapRootBindings(DataBindingComponent component, View[] rootView) {
        Object[] bindings = new Object[4];
        for (int i = 0; i < rootView.length; i++) {
            ViewDataBinding.mapBindings(component, rootView[i], bindings, null, null, true);
        }
        return bindings;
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
