package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.ultra.battlefield6.R;

public class RecyclerListBinding extends RecyclerBinding  {

    public long dirtyFlags = -1;

    public RecyclerListBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        super(component, rootView,
                (RecyclerView) ViewDataBinding.mapBindings(component, rootView, 1, null, null)[0]);
        recyclerView.setTag(null);

        rootView.setTag(R.id.g9, this);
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
