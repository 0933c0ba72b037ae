package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.lib.widget.EmptyAndRetryView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class CleanupPanelBinding extends FullScreenBaseBinding {

    public static final @Nullable ViewDataBinding.IncludedLayouts includedLayouts;
    public static final @Nullable SparseIntArray viewIndexMap;

    static {
        String[] includedLayoutStrings = new String[3];
        String decodedStr1 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[0] = decodedStr1;
        String decodedStr2 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[1] = decodedStr2;
        String decodedStr3 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[2] = decodedStr3;


        includedLayouts = new ViewDataBinding.IncludedLayouts(
                12
        );
        includedLayouts.setIncludes(
                0,
                includedLayoutStrings,
                new int[]{1, 2, 3},
                new int[]{
                        R.layout.hh,
                        R.layout.hh,
                        R.layout.hh
                }
        );
        IncludeNames.fill(includedLayouts);

        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.up, 4);
        viewIndexMap.put(R.id.ur, 5);
        viewIndexMap.put(R.id.uq, 6);
        viewIndexMap.put(R.id.fy, 7);
        viewIndexMap.put(R.id.tmp_bg_bottom, 8);
        viewIndexMap.put(R.id.list_view, 9);
        viewIndexMap.put(R.id.delete_btn, 10);
        viewIndexMap.put(R.id.hz, 11);
    }


    public long dirtyFlags = -1;

    public CleanupPanelBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, includedLayouts, viewIndexMap));
    }

    private CleanupPanelBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (Group) bindings[7],
                (Button) bindings[10],
                (EmptyAndRetryView) bindings[11],
                (RecyclerView) bindings[9],
                (IconTextBinding) bindings[3],
                (IconTextBinding) bindings[2],
                (IconTextBinding) bindings[1],
                (ProgressBar) bindings[6],
                (TextView) bindings[5],
                (View) bindings[8]
        );
        final ImageView imageView = (ImageView) bindings[4];
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }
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

        executeBindingsOn(this.thirdItem);

        executeBindingsOn(this.secondItem);

        executeBindingsOn(this.firstItem);
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (
                (thirdItem.hasPendingBindings())
                        || (secondItem.hasPendingBindings())
                        || (firstItem.hasPendingBindings())
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }

        this.thirdItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.firstItem.invalidateAll();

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
