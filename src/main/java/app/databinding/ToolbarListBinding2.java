package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ToolbarListBinding2 extends BaseToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(7);
    static {
    INCLUDES.a(0,
            new int[] {2, 3},
            new int[] {R.layout.dl, R.layout.h6},
            new String[] {StringDecoder.decode("", ""),
                         StringDecoder.decode("", "")});
    }
    public static final SparseIntArray viewIndexMap;
    static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(com.ironsource.sdk.mediation.R.id.toolbar, 1);
    viewIndexMap.put(R.id.f4, 4);
    viewIndexMap.put(R.id.ss, 5);
    viewIndexMap.put(R.id.io, 6);
    }

    public long dirtyFlags = -1L;
    public ToolbarListBinding2(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, INCLUDES, viewIndexMap));
    }
    private ToolbarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, ((View) bindings[1]), ((FrameLayout) bindings[6]), ((ConstraintLayout) bindings[4]) ,
                  ((ScanStatusView) bindings[5]) ,
                ((RecyclerPanelBinding) bindings[2]), ((LottieRowBinding) bindings[3]) , bindingComponent
        );

        dirtyFlags = -1L;
        if (this.itemBinding != null) {
            this.itemBinding.j = this;
        }
        if (headerBinding != null) {
            headerBinding.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.g9, this);
        this.k();
    }

    @Override
    public final void a() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        headerBinding.c();
        itemBinding.c();
    }
    @Override
    public final boolean i() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                return true;
                }
            }
            if (headerBinding.i()) {
            return true;
            }
            if (itemBinding.i()) {
            return true;
            }
        return false;
    }
    @Override
    public final void k() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        headerBinding.k();
        itemBinding.k();
        this.n();
    }

}
