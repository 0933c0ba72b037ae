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
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		executeBindingsOn(subLayout);
		executeBindingsOn(loadingLayout);
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (subLayout.hasPendingBindings()) {
			return true;
		}
		if (loadingLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}


	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4;
		}
		subLayout.invalidateAll();
		loadingLayout.invalidateAll();
		requestRebind();
	}

	static {
		String[] layouts = {StringDecoder.decode("", ""),
				StringDecoder.decode("", "")};
		includedLayouts.setIncludes(0, layouts, new int[]{2, 3}, new int[]{R.layout.dm, R.layout.h6});
		IncludeNames.fill(includedLayouts);
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.toolbar, 1);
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
			setContainedBinding(loadingLayout);
		}


		((ConstraintLayout) bind[0]).setTag(null);
		if (subLayout != null) {
			setContainedBinding(subLayout);
		}
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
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
