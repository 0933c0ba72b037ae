/*
 * Binding for a row that holds final references to a check box, an icon, a title text and a plain
 * view, all assigned once in the constructor. It also exposes STATE_NONE, an int constant equal to
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {
    public static final int STATE_NONE = 0;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;

    public ItemRowBinding(Object _bindingComponent, View _root, CheckBox checkBox, ImageView icon, TextView tvTitle, View view) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.icon = icon;
        this.tvTitle = tvTitle;
        this.view = view;
    }
}
