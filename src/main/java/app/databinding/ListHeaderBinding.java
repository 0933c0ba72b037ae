package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.CustomToolbar;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ListHeaderBinding extends CustomToolbarBaseBinding {

    public static final @Nullable SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {


        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.y3, 1);
        viewIndexMap.put(R.id.xx, 2);
        viewIndexMap.put(R.id.k_, 3);
        viewIndexMap.put(R.id.sd, 4);
    }


    public ListHeaderBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {

        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                rootView,
                5,
                null,
                viewIndexMap
        );

        final ImageView view = (ImageView) bindings[3];
        super(
                bindingComponent,
                rootView,
                (CustomToolbar) bindings[0],
                (RecyclerView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.customToolbar.setTag(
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
