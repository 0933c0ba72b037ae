package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.ultra.battlefield6.R;

public class WebScreenBinding extends WebContentBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1;


	public WebScreenBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
	}

	private WebScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bind) {
		super(bindingComponent, view,
          (WebView) bind[2],
          (View) bind[1]);
		((RelativeLayout) bind[0]).setTag(null);
		view.setTag(R.id.g9, this);
		k();
	}

	@Override
	public final void a() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean i() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}


	@Override
	public final void k() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		n();
	}

	static {
		sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.toolbar, 1);
		sViewsWithIds.put(R.id.qz, 2);
	}
}
