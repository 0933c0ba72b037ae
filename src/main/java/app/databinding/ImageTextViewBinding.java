package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewBinding extends ViewDataBinding {
   @NonNull public final ImageView iconImage;
   @NonNull public final TextView titleText;
   @NonNull public final TextView subtitleText;
   @NonNull public final View separator;

	public ImageTextViewBinding(View view, @NonNull View separator,
										 @NonNull ImageView iconImage, @NonNull TextView titleText,
                                			@NonNull TextView subtitleText, Object obj
	) {
      super(obj, view, 0);
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.separator = separator;
   }
}
