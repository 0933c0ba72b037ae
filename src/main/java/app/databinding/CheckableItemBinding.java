package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public abstract class CheckableItemBinding extends ViewDataBinding {
   public static final int defaultValue = 0;
   @NonNull public final CheckBox checkBox;
   @NonNull public final ConstraintLayout itemLayout;
   @NonNull public final ImageView iconImage;
   @NonNull public final View divider;

	public CheckableItemBinding(Object obj, View view,
										 @NonNull CheckBox checkBox, @NonNull ConstraintLayout itemLayout, @NonNull ImageView iconImage,
                            				 @NonNull View divider
	) {
      super(obj, view, 0);
      this.checkBox = checkBox;
      this.itemLayout = itemLayout;
      this.iconImage = iconImage;
      this.divider = divider;
   }

    /** Inflates the layout this binding reads and binds it. */
    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CheckableItemBinding2(root, null);
    }
}
