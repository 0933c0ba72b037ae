package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.lib.widget.EmptyAndRetryView;

public abstract class FullScreenBaseBinding extends ViewDataBinding {


    @NonNull
    public final Group contentGroup;


    @NonNull
    public final Button retryButton;


    @NonNull
    public final EmptyAndRetryView emptyView;


    @NonNull
    public final RecyclerView recyclerList;


    @NonNull
    public final IconTextBinding firstItem;


    @NonNull
    public final IconTextBinding secondItem;


    @NonNull
    public final IconTextBinding thirdItem;


    @NonNull
    public final ProgressBar loadingBar;


    @NonNull
    public final TextView messageText;


    @NonNull
    public final View dividerView;


    public FullScreenBaseBinding(Object component, View rootView, Group contentGroup, Button retryButton,
                                 EmptyAndRetryView emptyView, RecyclerView recyclerList,
                                 IconTextBinding firstItem, IconTextBinding secondItem, IconTextBinding thirdItem,
                                 ProgressBar loadingBar, TextView messageText, View dividerView) {

        super(component, rootView, 3);
        this.contentGroup = contentGroup;
        this.retryButton = retryButton;
        this.emptyView = emptyView;
        this.recyclerList = recyclerList;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.loadingBar = loadingBar;
        this.messageText = messageText;
        this.dividerView = dividerView;

    }


}
