/*
 * Holds final references to a list screen's views, each assigned once in the constructor. They are
 * a RecyclerView with its content Group, an empty-and-retry view, a ScanStatusView, a plain View
 * and a TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.lib.widget.EmptyAndRetryView;

public abstract class EmptyListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyAndRetryView emptyListView;
    @NonNull
    public final Group groupContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScanStatusView rootGroup;
    @NonNull
    public final View splitView;
    @NonNull
    public final TextView tv3;

    /**
     * Arguments are stored by position into the same-named fields, and the 0 tells ViewDataBinding
     * there are no observable local fields.
     */
    public EmptyListBinding(Object _bindingComponent, View _root, EmptyAndRetryView emptyListView, Group groupContent, RecyclerView recyclerView, ScanStatusView rootGroup, View splitView, TextView tv3) {
        super(_bindingComponent, _root, 0);
        this.emptyListView = emptyListView;
        this.groupContent = groupContent;
        this.recyclerView = recyclerView;
        this.rootGroup = rootGroup;
        this.splitView = splitView;
        this.tv3 = tv3;
    }
}
