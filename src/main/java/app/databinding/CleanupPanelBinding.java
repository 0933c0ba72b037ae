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
        includedLayouts.a(
                0,
                new int[]{1, 2, 3},
                new int[]{
                        R.layout.hh,
                        R.layout.hh,
                        R.layout.hh
                },
                includedLayoutStrings
        );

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

        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                rootView,
                12,
                includedLayouts,
                viewIndexMap
        );


        final Group group = (Group) bindings[7];

        final Button button = (Button) bindings[10];

        final EmptyAndRetryView view = (EmptyAndRetryView) bindings[11];

        final RecyclerView recyclerView = (RecyclerView) bindings[9];

        final IconTextBinding binding  = (IconTextBinding) bindings[3];
        final IconTextBinding binding1 = (IconTextBinding) bindings[2];
        final IconTextBinding binding2 = (IconTextBinding) bindings[1];
        final ImageView imageView = (ImageView) bindings[4];
        final ProgressBar progressBar = (ProgressBar) bindings[6];
        final TextView textView = (TextView) bindings[5];
        final View view1 = (View) bindings[8];


        super(
                bindingComponent,
                rootView,
                group,
                button,
                view,
                recyclerView,
                binding,
                binding1,
                binding2,
                progressBar,
                textView,
                view1
        );
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        if (this.firstItem != null) {
            this.firstItem.j = this;
        }
        if (this.secondItem != null) {
            this.secondItem.j = this;
        }
        if (this.thirdItem != null) {
            this.thirdItem.j = this;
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

        this.thirdItem.c();

        this.secondItem.c();

        this.firstItem.c();
    }

    @Override
    public final boolean i() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (
                (thirdItem.i())
                        || (secondItem.i())
                        || (firstItem.i())
        );
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 8;
        }

        this.thirdItem.k();
        this.secondItem.k();
        this.firstItem.k();

        n();
    }


}
