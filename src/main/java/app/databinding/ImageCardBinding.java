package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
   @NonNull public final ConstraintLayout cardLayout;
   @NonNull public final ImageView thumbnailImage;
   @NonNull public final TextView labelText;

	public ImageCardBinding(Object obj, View view,
									@NonNull ConstraintLayout cardLayout, @NonNull ImageView thumbnailImage,
                           				@NonNull TextView labelText
	) {
      super(obj, view, 0);
      this.cardLayout = cardLayout;
      this.thumbnailImage = thumbnailImage;
      this.labelText = labelText;
   }
}
