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
        ContentBinding.includes.a(0, new int[]{2, 3}, new int[]{R.layout.dk, R.layout.h6}, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        (viewIdIndex = new SparseIntArray()).put(com.ironsource.sdk.mediation.R.id.toolbar, 1);
        ContentBinding.viewIdIndex.put(R.id.ss, 4);
        ContentBinding.viewIdIndex.put(R.id.io, 5);
    }

    public ContentBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, m(bindingComponent, view, 6, ContentBinding.includes, ContentBinding.viewIdIndex));
    }

    private ContentBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (LottieRowBinding) bindings[3], (FrameLayout) bindings[5], (ScanStatusView) bindings[4], (StatsCardBinding) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1L;
        if (this.header != null) {
            this.header.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.footer != null) {
            this.footer.j = this;
        }
        view.setTag(R.id.g9, (Object) this);
        this.k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.footer.c();
        this.header.c();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footer.i()) {
            return true;
        }
        if (this.header.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.footer.k();
        this.header.k();
        this.n();
    }
}
