/*
 * Binding holding one final RecyclerView reference, contentList, stored by the constructor, which
 * declares no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentList;

    public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView contentList) {
        super(_bindingComponent, _root, 0);
        this.contentList = contentList;
    }
}
