package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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
}
