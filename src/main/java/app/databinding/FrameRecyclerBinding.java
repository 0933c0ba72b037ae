package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView appListRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleDivider;

  public FrameRecyclerBinding(Object _bindingComponent, View _root,
      FrameLayout contentFrame, RecyclerView appListRecycler, TextView titleText,
      View titleDivider) {
    super(_bindingComponent, _root, 0);
    this.contentFrame = contentFrame;
    this.appListRecycler = appListRecycler;
    this.titleText = titleText;
    this.titleDivider = titleDivider;
  }
}
