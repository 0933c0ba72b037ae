package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout bw; no code reads its views under this name, so it keeps none.
 */
public abstract class ScanResultBaseBinding extends ViewDataBinding {

    public ScanResultBaseBinding(Object _bindingComponent, View _root, View view, TextView textView, TextView textView1, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, 0);
    }
}
