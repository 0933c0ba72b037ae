package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;
  
  @NonNull
  public final ImageView iconImage;
  
  @NonNull
  public final TextView labelText;
  
  public AbstractCheckBinding(Object paramObject, View paramView, AppCompatCheckBox paramAppCompatCheckBox, ImageView paramImageView, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.checkBox = paramAppCompatCheckBox;
    this.iconImage = paramImageView;
    this.labelText = paramTextView;
  }
}
