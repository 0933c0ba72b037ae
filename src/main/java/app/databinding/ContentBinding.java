package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class ContentBinding extends BaseContentBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        includes = new IncludedLayouts(6);
        ContentBinding.includes.setIncludes(0, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}, new int[]{2, 3}, new int[]{R.layout.dk, R.layout.h6});
        IncludeNames.fill(ContentBinding.includes);
        (viewIdIndex = new SparseIntArray()).put(R.id.toolbar, 1);
        ContentBinding.viewIdIndex.put(R.id.ss, 4);
        ContentBinding.viewIdIndex.put(R.id.io, 5);
    }

    public ContentBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 6, ContentBinding.includes, ContentBinding.viewIdIndex));
    }

    private ContentBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (LottieRowBinding) bindings[3], (FrameLayout) bindings[5], (ScanStatusView) bindings[4], (StatsCardBinding) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1L;
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.footer != null) {
            setContainedBinding(this.footer);
        }
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
