package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class LoadingBinding extends ViewDataBinding {
   @NonNull public final FrameLayout containerLayout;
   @NonNull public final ScanStatusView customCard;
   @NonNull public final ProgressBar progressBar;
   @NonNull public final View overlayView;
   @NonNull public final TextView messageText;

	public LoadingBinding(Object obj, View view,
									@NonNull FrameLayout containerLayout, @NonNull ScanStatusView customCard,
                         					@NonNull ProgressBar progressBar, @NonNull View overlayView, @NonNull TextView messageText
	) {
      super(obj, view, 0);
      this.containerLayout = containerLayout;
      this.customCard = customCard;
      this.progressBar = progressBar;
      this.overlayView = overlayView;
      this.messageText = messageText;
   }
}
