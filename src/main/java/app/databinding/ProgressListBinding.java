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

        this.progress.setTag(null);
        this.progressIcon.setTag(null);
        this.rightIconView.setTag(null);
        this.textProgress.setTag(null);
        for (View v :rootView) {
            v.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // Collects the bound views of every root into one array
    private static Object[] mapRootBindings(DataBindingComponent component, View[] rootView) {
        return ViewDataBinding.mapBindings(component, rootView, 4, null, null);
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
            dirtyFlags = 1;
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
