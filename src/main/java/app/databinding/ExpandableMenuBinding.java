package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableMenuBinding extends ViewDataBinding {
  @NonNull
  public final LottieRowBinding topBar;

  @NonNull
  public final LottieFrameBinding contentPanel;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ExpandableListView menuList;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearBaseBinding footer;

  public ExpandableMenuBinding(Object _bindingComponent, View _root,
      LottieRowBinding topBar, LottieFrameBinding contentPanel, LinearLayout menuLayout,
      ExpandableListView menuList, View separator, TextView titleText, TextView subtitleText,
      LinearBaseBinding footer) {
    super(_bindingComponent, _root, 3);
    this.topBar = topBar;
    this.contentPanel = contentPanel;
    this.menuLayout = menuLayout;
    this.menuList = menuList;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }
}
