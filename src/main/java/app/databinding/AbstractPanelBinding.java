package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.ScanStatusView;

public abstract class AbstractPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout footerLayout;
  
  @NonNull
  public final ScanStatusView customView;
  
  @NonNull
  public final View headerView;
  
  @NonNull
  public final View separator;
  
  @NonNull
  public final TextView statusText;
  
  @NonNull
  public final LinearLayout buttonRow;
  
  @NonNull
  public final ConstraintLayout mainLayout;
  
  @NonNull
  public final FrameLayout overlayFrame;
  
  @NonNull
  public final RecyclerView itemList;
  
  @NonNull
  public final LinearBaseBinding bottomInclude;
  
  public AbstractPanelBinding(Object paramObject, View paramView1, View paramView2, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, FrameLayout paramFrameLayout, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView, ScanStatusView paramScanStatusView, View paramView3, TextView paramTextView, LinearBaseBinding paramLinearBaseBinding) {
    super(paramObject, paramView1, 1);
    this.headerView = paramView2;
    this.mainLayout = paramConstraintLayout1;
    this.footerLayout = paramConstraintLayout2;
    this.overlayFrame = paramFrameLayout;
    this.buttonRow = paramLinearLayout;
    this.itemList = paramRecyclerView;
    this.customView = paramScanStatusView;
    this.separator = paramView3;
    this.statusText = paramTextView;
    this.bottomInclude = paramLinearBaseBinding;
  }
}
