package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ScanResultBinding extends ScanResultBaseBinding {

    public static final @Nullable SparseIntArray viewIndexMap;

    static {


        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.h2, 1);
        viewIndexMap.put(R.id.gx, 2);
        viewIndexMap.put(R.id.gu, 3);
        viewIndexMap.put(R.id.h1, 4);
        viewIndexMap.put(R.id.h0, 5);
        viewIndexMap.put(R.id.gt, 6);
        viewIndexMap.put(R.id.gz, 7);
        viewIndexMap.put(R.id.gy, 8);
        viewIndexMap.put(R.id.gn, 9);
        viewIndexMap.put(R.id.dj, 10);
        viewIndexMap.put(R.id.go, 11);
        viewIndexMap.put(R.id.gq, 12);
    }


    public long dirtyFlags = -1;

    @NonNull
    public final FrameLayout rootFrame;

    public ScanResultBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 13, null, viewIndexMap));
    }

    private ScanResultBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (View) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[1]
        );
        final TextView textView4 = (TextView) bindings[7];
        final TextView textView6 = (TextView) bindings[4];

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(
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
