package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoTextBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;
  
  @NonNull
  public final TextView subtitleText;
  
  @NonNull
  public final View topDivider;
  
  @NonNull
  public final TextView titleText;
  
  public AbstractTwoTextBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, View paramView1, View paramView2) {
    super(paramObject, paramView, 0);
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.topDivider = paramView1;
    this.bottomDivider = paramView2;
  }
}
