package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
   @NonNull public final TextView firstText;
   @NonNull public final TextView secondText;
   @NonNull public final TextView thirdText;

	public ThreeTextBinding(Object obj, View view,
									@NonNull TextView firstText, @NonNull TextView secondText,
                           				@NonNull TextView thirdText
	) {
      super(obj, view, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }
}
