package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.ultra.battlefield6.R;

public class StatusItemBinding extends StatusCardBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1;


	public StatusItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
	}

	private StatusItemBinding(DataBindingComponent bindingComponent, View view, Object[] bind) {
		super(bindingComponent, view,
          (View) bind[6],
          (TextView) bind[5],
          (TextView) bind[7],
          (ImageView) bind[8],
          (TextView) bind[2],
          (FrameLayout) bind[4],
          (TextView) bind[3]);
		ImageView imageView2 = (ImageView) bind[1];
		((ConstraintLayout) bind[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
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
		sViewsWithIds.put(R.id.gs, 1);
		sViewsWithIds.put(R.id.gw, 2);
		sViewsWithIds.put(R.id.yx, 3);
		sViewsWithIds.put(R.id.ip, 4);
		sViewsWithIds.put(R.id.gn, 5);
		sViewsWithIds.put(R.id.dj, 6);
		sViewsWithIds.put(R.id.go, 7);
		sViewsWithIds.put(R.id.gr, 8);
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
