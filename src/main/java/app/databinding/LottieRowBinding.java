package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieRowBinding extends ViewDataBinding {
   @NonNull public final LinearLayout containerLayout;
   @NonNull public final ImageView iconImage;
   @NonNull public final LottieAnimationView animationView;
   @NonNull public final TextView labelText;

	public LottieRowBinding(Object obj, View view,
									@NonNull LinearLayout containerLayout, @NonNull ImageView iconImage,
                              				@NonNull LottieAnimationView animationView, @NonNull TextView labelText
	) {
      super(obj, view, 0);
      this.containerLayout = containerLayout;
      this.iconImage = iconImage;
      this.animationView = animationView;
      this.labelText = labelText;
   }
}
