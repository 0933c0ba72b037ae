package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActionCardBaseBinding extends ViewDataBinding {


    @NonNull
    public final Button actionButton;
    @NonNull
    public final ShapeableImageView iconImage;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View overlayView;

    public ActionCardBaseBinding(Object component,
                                 View view,
                                 Button actionButton,
                                 ShapeableImageView iconImage,
                                 RecyclerView recyclerList,
                                 View dividerView,
                                 TextView nameText,
                                 TextView countText,
                                 View overlayView) {
        super(component, view, 0);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.countText = countText;
        this.overlayView = overlayView;
    }
}
