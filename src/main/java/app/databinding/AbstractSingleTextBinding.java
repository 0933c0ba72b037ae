package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {
  public static final int NO_FLAG = 0;
  
  @NonNull
  public final TextView textView;
  
  public AbstractSingleTextBinding(Object paramObject, View paramView, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.textView = paramTextView;
  }
}
