package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.app.cusview.ScanStatusView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class MainScreenBindingImpl extends MainScreenBinding2 {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
	@Nullable
	public static final SparseIntArray viewIdMap;
	public long mDirtyFlags = -1;

	@Override
	public final void a() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		subLayout.c();
		loadingLayout.c();
	}


	@Override
	public final boolean i() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (subLayout.i()) {
			return true;
		}
		if (loadingLayout.i()) {
			return true;
		}
		return false;
	}


	@Override
	public final void k() {
		synchronized (this) {
			mDirtyFlags = 4;
		}
		subLayout.k();
		loadingLayout.k();
		n();
	}

	static {
		String[] layouts = {StringDecoder.decode("", ""),
				StringDecoder.decode("", "")};
		includedLayouts.a(0, new int[]{2, 3}, new int[]{R.layout.dm, R.layout.h6}, layouts);
		viewIdMap = new SparseIntArray();
		viewIdMap.put(com.ironsource.sdk.mediation.R.id.toolbar, 1);
		viewIdMap.put(R.id.f4, 4);
		viewIdMap.put(R.id.ss, 5);
		viewIdMap.put(R.id.io, 6);
	}

	public MainScreenBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
	}

	private MainScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bind) {
		super(bindingComponent, view,

          (ConstraintLayout) bind[4],

          (LottieRowBinding) bind[3],

          (FrameLayout) bind[6],
          (ScanStatusView) bind[5],
          (CustomFooterBinding) bind[2],
          (View) bind[1]
        );

		if (loadingLayout != null) {
			loadingLayout.j = this;
		}


		((ConstraintLayout) bind[0]).setTag(null);
		if (subLayout != null) {
			subLayout.j = this;
		}
		view.setTag(R.id.g9, this);
		k();
	}


}
