package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.expert.app.cusview.CustomToolbar;

public abstract class CustomToolbarBaseBinding extends ViewDataBinding {

    // Fields
    @NonNull
    public final CustomToolbar customToolbar;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView footerText;


    public CustomToolbarBaseBinding(Object component, View rootView,
                                    CustomToolbar customToolbar,
                                    RecyclerView recyclerList,
                                    TextView headerText, TextView footerText) {
        super(component, rootView, 0);
        this.customToolbar = customToolbar;
        this.recyclerList = recyclerList;
        this.headerText = headerText;
        this.footerText = footerText;
    }
}
