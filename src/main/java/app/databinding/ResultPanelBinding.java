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
        includedLayouts.a(
                1,
                new int[]{3, 4, 5, 6, 7},
                new int[]{
                        R.layout.h4,
                        R.layout.h5,
                        R.layout.h5,
                        R.layout.h5,
                        R.layout.h5
                },
                includedLayoutStrings
        );

        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.ironsource.sdk.mediation.R.id.toolbar, 2);
        viewIndexMap.put(R.id.r6, 8);
        viewIndexMap.put(R.id.r7, 9);
        viewIndexMap.put(R.id.r5, 10);

        viewIndexMap.put(R.id.rb, 11);
        viewIndexMap.put(R.id.rc, 12);
    }


    public long dirtyFlags = -1;

    public ResultPanelBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                rootView,
                13,
                includedLayouts,
                viewIndexMap
        );

        final IconTextBinding2 binding = (IconTextBinding2) bindings[4];
        final ItemImageTextBinding binding1 = (ItemImageTextBinding) bindings[3];
        final TextView textView = (TextView) bindings[10];

        final ProgressBar progressBar = (ProgressBar) bindings[8];

        final TextView textView1 = (TextView) bindings[9];
        final TextView textView2 = (TextView) bindings[11];
        final TextView textView3 = (TextView) bindings[12];

        final IconTextBinding2 binding2 = (IconTextBinding2) bindings[5];
        final IconTextBinding2 binding3 = (IconTextBinding2) bindings[6];
        final IconTextBinding2 binding4 = (IconTextBinding2) bindings[7];
        final View view = (View) bindings[2];

        super(
                bindingComponent,
                rootView,
                binding,
                binding1,
                textView,
                progressBar,
                textView1,
                textView3,
                binding2,
                view,
                binding3,
                binding4
        );
        if (this.firstItem != null) {
            this.firstItem.j = this;
        }
        if (this.headerItem != null) {
            this.headerItem.j = this;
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
            this.secondItem.j = this;
        }
        if (this.thirdItem != null) {
            this.thirdItem.j = this;
        }
        if (this.fourthItem != null) {
            this.fourthItem.j = this;
        }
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

        this.headerItem.c();

        this.firstItem.c();

        this.secondItem.c();

        this.thirdItem.c();

        this.fourthItem.c();
    }

    @Override
    public final boolean i() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (
                (headerItem.i()) || (firstItem.i()) || (secondItem.i()) || (thirdItem.i()) || (fourthItem.i())
        );
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 32;
        }

        this.headerItem.k();
        this.firstItem.k();
        this.secondItem.k();
        this.thirdItem.k();
        this.fourthItem.k();

        n();
    }


}
