package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrobex.expert.ultra.battlefield6.R;

public class CardScreenBinding extends CardScreenBaseBinding  {
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.qa, 2);
        viewIdMap.put(R.id.qb, 3);
        viewIdMap.put(R.id.qc, 4);
        viewIdMap.put(R.id.qd, 5);
        viewIdMap.put(R.id.ec, 6);
        viewIdMap.put(R.id.lo, 7);
        viewIdMap.put(R.id.y_, 8);
        viewIdMap.put(R.id.qt, 9);
        viewIdMap.put(R.id.z1, 10);
        viewIdMap.put(R.id.eb, 11);
        viewIdMap.put(R.id.ll, 12);
        viewIdMap.put(R.id.qs, 13);
        viewIdMap.put(R.id.ya, 14);
        viewIdMap.put(R.id.y5, 15);
        viewIdMap.put(R.id.y6, 16);
    }
    public long dirtyFlags = -1;

    public CardScreenBinding(@NonNull View rootView, @Nullable DataBindingComponent component) {
        this(component, rootView,
                ViewDataBinding.mapBindings(component, rootView, 17, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private CardScreenBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (ImageView) bindings[12], (ImageView) bindings[7], (ProgressBar) bindings[13],
                (ProgressBar) bindings[9], (View) bindings[1], (TextView) bindings[15], (TextView) bindings[16],
                (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[10]);

        // Views the base binding keeps no field for; only their types are checked
        CardView firstCard = (CardView) bindings[11];
        CardView secondCard = (CardView) bindings[6];
        LinearLayout headerLayout = (LinearLayout) bindings[2];
        TextView firstHeaderText = (TextView) bindings[3];
        TextView secondHeaderText = (TextView) bindings[4];
        TextView thirdHeaderText = (TextView) bindings[5];

        ((ConstraintLayout) bindings[0]).setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
