package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class AppItemRowBinding extends AppItemBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1;


	public AppItemRowBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
	}

	private AppItemRowBinding(DataBindingComponent bindingComponent, View view, Object[] bind) {
		super(bindingComponent, view,
          (Button) bind[3],
          (ShapeableImageView) bind[1],
          (TextView) bind[2]);
		((ConstraintLayout) bind[0]).setTag(null);
		view.setTag(com.ralrobex.expert.ultra.battlefield6.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}


	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	static {
		sViewsWithIds.put(R.id.iv_app_icon, 1);
		sViewsWithIds.put(R.id.tv_app_name, 2);
		sViewsWithIds.put(com.ralrobex.expert.ultra.battlefield6.R.id.di, 3);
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
