/*
 * Handles a tap on a trash list row by asking the adapter's current select listener to flip the
 * checked state of that row's node.
 */
package app.adapter;

import android.view.View;

import app.viewmodel2.TrashNode;

public final class CheckClickListener implements View.OnClickListener {
    public final int position;
    public final TrashAdapter owner;
    public final TrashNode item;
    public final boolean checked;

    public CheckClickListener(TrashAdapter owner, TrashNode item, boolean checked, int position) {
        super();
        this.position = position;
        this.owner = owner;
        this.item = item;
        this.checked = checked;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run the same code, so position never changes the outcome; the listener is
        // fetched at tap time, and a null listener makes the tap a no-op.
        switch (position) {
            case 0:
                TrashAdapter.OnTrashSelectListener selectedListener = owner.getListener();
                if (selectedListener != null) {
                    // Reports the inverse of the state captured at bind time, e.g. a row bound
                    // with checked=true reports false.
                    selectedListener.onItemSelected(item, !checked);
                }
                break;
            default:
                selectedListener = owner.getListener();
                if (selectedListener != null) {
                    selectedListener.onItemSelected(item, !checked);
                }
        }
    }
}
