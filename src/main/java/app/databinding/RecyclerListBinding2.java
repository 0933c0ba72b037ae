package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
   @NonNull public final TextView titleText;
   @NonNull public final LinearLayout listContainer;
   @NonNull public final RecyclerView recyclerView;
   @NonNull public final View separator;
   @NonNull public final LottieRowBinding loadingLayout;

	public RecyclerListBinding2(Object obj, View view,
										 @NonNull TextView titleText, @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
                              					@NonNull View separator, @NonNull LottieRowBinding loadingLayout
	) {
      super(obj, view, 1);
      this.titleText = titleText;
      this.listContainer = listContainer;
      this.recyclerView = recyclerView;
      this.separator = separator;
      this.loadingLayout = loadingLayout;
   }
}
