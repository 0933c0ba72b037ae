/*
 * Routes a tap on a virus list row to the adapter's item listener: clickType 0 triggers
 * onItemClick, any other value triggers onItemSelected.
 */
package app.adapter;

import android.view.View;

import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem;

import listener.ItemEventListener;

public final class FcItemClickListener implements View.OnClickListener {
    public final AbstractVirusItem item;
    public final MixedListAdapter owner;
    public final int clickType;

    public FcItemClickListener(MixedListAdapter owner, AbstractVirusItem item, int adapterPosition, int clickType) {
        super();
        this.clickType = clickType;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at tap time rather than at construction, so one set after binding
        // still receives taps and a null listener drops them.
        ItemEventListener listener = owner.getListener();
        switch (clickType) {
            case 0:
                if (listener != null) {
                    listener.onItemClick(item);
                }
                break;
            default:
                if (listener != null) {
                    listener.onItemSelected(item);
                }
        }
    }
}
