package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.ultra.battlefield6.R;

public class LabelBinding extends BaseLabelBinding
{
    public long dirtyFlags;

    public LabelBinding(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        super(bindingComponent, view, (TextView)m(bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.label.setTag((Object)null);
        view.setTag(R.id.g9, (Object)this);
        this.k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.n();
    }
}
