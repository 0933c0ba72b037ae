package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.expert.ultra.battlefield6.R;

public class LottieScreenBinding extends SingleViewBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1;


	public LottieScreenBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
	}

	private LottieScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bind) {
		super(bindingComponent, view, (View) bind[1]);
		TextView textView = (TextView) bind[4];
		LottieAnimationView lottieAnimationView = (LottieAnimationView) bind[3];
		TextView textView2 = (TextView) bind[2];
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
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.yo, 2);
		sViewsWithIds.put(R.id.mc, 3);
		sViewsWithIds.put(R.id.dp, 4);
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
