package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusCardBinding extends ViewDataBinding {
   @NonNull public final View rootContainer;
   @NonNull public final TextView titleText;
   @NonNull public final TextView subtitleText;
   @NonNull public final ImageView iconImage;
   @NonNull public final TextView valueText;
   @NonNull public final FrameLayout badgeContainer;
   @NonNull public final TextView footerText;

	public StatusCardBinding(Object obj, View view,
                       View rootContainer, TextView titleText, TextView subtitleText,
                       ImageView iconImage, TextView valueText,
                       FrameLayout badgeContainer, TextView footerText
	) {
      super(obj, view, 0);
      this.rootContainer = rootContainer;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.valueText = valueText;
      this.badgeContainer = badgeContainer;
      this.footerText = footerText;
   }
}
