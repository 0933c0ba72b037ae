package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding2 extends ViewDataBinding {
   @NonNull public final View contentView;

	public SingleViewBinding2(View view, @NonNull View contentView, Object obj) {
      super(obj, view, 0);
      this.contentView = contentView;
   }
}
