package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralrobex.expert.ultra.battlefield6.R;

public class CheckRowBinding3 extends ImageTextRowBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1;


	public CheckRowBinding3(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
	}

	private CheckRowBinding3(DataBindingComponent bindingComponent, View view, Object[] bind) {
		super(bindingComponent, view,
          (ImageView) bind[4],
          (ImageView) bind[1],
          (TextView) bind[3],
          (TextView) bind[2]);
		((LinearLayout) bind[0]).setTag(null);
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
		sViewsWithIds.put(R.id.lv, 1);
		sViewsWithIds.put(R.id.zi, 2);
		sViewsWithIds.put(R.id.y7, 3);
		sViewsWithIds.put(R.id.checkbox, 4);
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
