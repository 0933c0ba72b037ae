package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.cusview.StickyTreeListView;

public abstract class CustomFooterBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final StickyTreeListView progressView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CustomFooterBinding(Object _bindingComponent, View _root,
      View divider, TextView label, StickyTreeListView progressView, ConstraintLayout container,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.label = label;
    this.progressView = progressView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
