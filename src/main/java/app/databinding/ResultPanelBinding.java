package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class ResultPanelBinding extends StatusBaseBinding {

    public static final @Nullable ViewDataBinding.IncludedLayouts includedLayouts;
    public static final @Nullable SparseIntArray viewIndexMap;

    static {

        String[] includedLayoutStrings = new String[5];
        String decodedStr1 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[0] = decodedStr1;
        String decodedStr2 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[1] = decodedStr2;
        String decodedStr3 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[2] = decodedStr3;
        String decodedStr4 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[3] = decodedStr4;
        String decodedStr5 = com.ralrobex.expert.app.StringDecoder.decode("", "");
        includedLayoutStrings[4] = decodedStr5;

        includedLayouts = new ViewDataBinding.IncludedLayouts(
                13
        );
        includedLayouts.setIncludes(
                1,
                includedLayoutStrings,
                new int[]{3, 4, 5, 6, 7},
                new int[]{
                        R.layout.h4,
                        R.layout.h5,
                        R.layout.h5,
                        R.layout.h5,
                        R.layout.h5
                }
        );
        IncludeNames.fill(includedLayouts);

        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.r6, 8);
        viewIndexMap.put(R.id.r7, 9);
        viewIndexMap.put(R.id.r5, 10);

        viewIndexMap.put(R.id.rb, 11);
        viewIndexMap.put(R.id.rc, 12);
    }


    public long dirtyFlags = -1;

    public ResultPanelBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 13, includedLayouts, viewIndexMap));
    }

    private ResultPanelBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (IconTextBinding2) bindings[4],
                (ItemImageTextBinding) bindings[3],
                (TextView) bindings[10],
                (ProgressBar) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (IconTextBinding2) bindings[5],
                (View) bindings[2],
                (IconTextBinding2) bindings[6],
                (IconTextBinding2) bindings[7]
        );
        final TextView textView2 = (TextView) bindings[11];
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        if (this.headerItem != null) {
            setContainedBinding(this.headerItem);
        }
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(
                null
        );
        final ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
        layout1.setTag(
                null
        );
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }
        if (this.fourthItem != null) {
            setContainedBinding(this.fourthItem);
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

        executeBindingsOn(this.headerItem);

        executeBindingsOn(this.firstItem);

        executeBindingsOn(this.secondItem);

        executeBindingsOn(this.thirdItem);

        executeBindingsOn(this.fourthItem);
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (
                (headerItem.hasPendingBindings()) || (firstItem.hasPendingBindings()) || (secondItem.hasPendingBindings()) || (thirdItem.hasPendingBindings()) || (fourthItem.hasPendingBindings())
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }

        this.headerItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();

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
