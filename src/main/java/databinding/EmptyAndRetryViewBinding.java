/*
 * Binding for layout h8, exposing its description text and two icons as final fields set by the
 * constructor. The two inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the shorter one passes the default component from
 * DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

/**
 * Binding of layout h8, the content of com.ralrobex.expert.lib.widget.EmptyAndRetryView.
 */
public abstract class EmptyAndRetryViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final ImageView retryIcon;

    protected EmptyAndRetryViewBinding(Object bindingComponent, View root, TextView descText, ImageView emptyIcon, ImageView retryIcon) {
        // The 0 is the count of observed local fields, so this binding watches no data variables.
        super(bindingComponent, root, 0);
        this.descText = descText;
        this.emptyIcon = emptyIcon;
        this.retryIcon = retryIcon;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * its layout params.
     */
    @NonNull
    public static EmptyAndRetryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyAndRetryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is the binding DataBindingUtil creates for R.layout.h8, typed as
        // this class.
        return ViewDataBinding.<EmptyAndRetryViewBinding>inflateInternal(inflater, R.layout.h8, root, attachToRoot, component);
    }
}
