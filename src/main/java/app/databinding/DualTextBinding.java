package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final SimplePageBinding header;

  public DualTextBinding(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText, SimplePageBinding header) {
    super(_bindingComponent, _root, 1);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.header = header;
  }

}
