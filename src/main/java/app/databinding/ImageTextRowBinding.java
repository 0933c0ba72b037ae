package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
   @NonNull public final ImageView leftImage;
   @NonNull public final ImageView rightImage;
   @NonNull public final TextView primaryText;
   @NonNull public final TextView secondaryText;

	public ImageTextRowBinding(Object obj, View view,
									 @NonNull ImageView leftImage, @NonNull ImageView rightImage,
                              				 @NonNull TextView primaryText, @NonNull TextView secondaryText
	) {
      super(obj, view, 0);
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }
}
