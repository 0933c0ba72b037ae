package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AbstractTabBinding tabInclude;
  
  @NonNull
  public final RecyclerView recyclerList;
  
  @NonNull
  public final BaseImageBinding pagerInclude;
  
  public AbstractRecyclerBinding(Object paramObject, View paramView, AbstractTabBinding paramAbstractTabBinding, BaseImageBinding paramBaseImageBinding, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, 2);
    this.tabInclude = paramAbstractTabBinding;
    this.pagerInclude = paramBaseImageBinding;
    this.recyclerList = paramRecyclerView;
  }
}
