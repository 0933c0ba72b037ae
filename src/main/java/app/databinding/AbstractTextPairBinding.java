package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;
  
  @NonNull
  public final TextView secondText;
  
  public AbstractTextPairBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2) {
    super(paramObject, paramView, 0);
    this.firstText = paramTextView1;
    this.secondText = paramTextView2;
  }
}
