package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public static final int defaultState = 0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public TextPairBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
