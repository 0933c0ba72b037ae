package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView nameText;

    public ItemStatsBinding(Object bindingComponent, View view, View view2, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4) {
        super(bindingComponent, view, 0);
        this.backgroundView = view2;
        this.nameText = textView;
        this.valueText = textView2;
        this.thumbView = imageView;
        this.subtitleText = textView3;
        this.captionText = textView4;
    }
}
