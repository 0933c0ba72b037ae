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

        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                rootView,
                13,
                null,
                viewIndexMap
        );
        final View view = (View) bindings[10];

        final TextView textView = (TextView) bindings[9];

        final TextView textView1 = (TextView) bindings[11];
        final ImageView imageView = (ImageView) bindings[12];
        final LinearLayout linearLayout = (LinearLayout) bindings[6];
        final LinearLayout linearLayout1 = (LinearLayout) bindings[3];
        final TextView textView2 = (TextView) bindings[2];
        final TextView textView3 = (TextView) bindings[8];
        final TextView textView4 = (TextView) bindings[7];
        final TextView textView5 = (TextView) bindings[5];
        final TextView textView6 = (TextView) bindings[4];

        super(
                bindingComponent,
                rootView,
                view,
                textView,
                textView1,
                imageView,
                linearLayout,
                linearLayout1,
                textView2,
                textView3,
                textView5,
                (TextView) bindings[1]
        );

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(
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
