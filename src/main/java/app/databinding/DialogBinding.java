package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.dialog.StarRatingBar;

public abstract class DialogBinding extends ViewDataBinding {
   @NonNull public final TextView messageText;
   @NonNull public final StarRatingBar dialogView;

	public DialogBinding(Object obj, View view, @NonNull TextView messageText, @NonNull StarRatingBar dialogView) {
      super(obj, view, 0);
      this.messageText = messageText;
      this.dialogView = dialogView;
   }
}
