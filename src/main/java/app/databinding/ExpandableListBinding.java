package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LottieRowBinding headerBinding;
    @NonNull
    public final LottieFrameBinding contentBinding;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView label;
    @NonNull
    public final LinearBaseBinding bottomBinding;

    public ExpandableListBinding(Object obj, View root, CheckBox checkBox, FrameLayout frame, LottieRowBinding headerBinding, LottieFrameBinding contentBinding, LinearLayout leftPanel, LinearLayout rightPanel, ExpandableListView expandableList, View divider, TextView label, LinearBaseBinding bottomBinding) {
        super(obj, root, 3);
        this.checkBox = checkBox;
        this.frame = frame;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.expandableList = expandableList;
        this.divider = divider;
        this.label = label;
        this.bottomBinding = bottomBinding;
    }

}
