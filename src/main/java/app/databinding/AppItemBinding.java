package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AppItemBinding extends ViewDataBinding {
   @NonNull public final Button actionButton;
   @NonNull public final ShapeableImageView appIcon;
   @NonNull public final TextView appName;

	public AppItemBinding(Object obj, View view, @NonNull Button
									actionButton, @NonNull ShapeableImageView appIcon,
                         				@NonNull TextView appName
	) {
      super(obj, view, 0);
      this.actionButton = actionButton;
      this.appIcon = appIcon;
      this.appName = appName;
   }
}
