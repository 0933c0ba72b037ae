/*
 * Forwards a tap on a ListItemAdapter row to the adapter's item-action listener, passing the view
 * holder's position and tree node.
 */
package app.adapter;

import android.view.View;

import com.ralrobex.expert.app.cusview.TreeHelper;
import com.ralrobex.expert.app.main.adapter.ListItemAdapter;
import com.ralrobex.expert.app.main.adapter.OnItemActionListener;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final ListItemAdapter owner;
    public final ListItemAdapter.ItemViewHolder adapterItem;
    public final int position;

    public PhotoItemClickListener(ListItemAdapter owner, ListItemAdapter.ItemViewHolder adapterItem, int position) {
        this.position = position;
        this.owner = owner;
        this.adapterItem = adapterItem;
    }

    @Override
    public final void onClick(View view) {
        ListItemAdapter adapter = owner;
        // Both cases run identical code, so the position stored by the constructor never alters
        // the result; the position actually sent comes from the holder.
        switch (position) {
            case 0:
                {
                    int headerType = ProfessionalAdapter.TYPE_HEADER;
                    // The listener field is read on every tap; when it is null the tap is ignored.
                    OnItemActionListener listener = adapter.listener;
                    if (listener != null) {
                        // Node and position are taken from the holder at tap time, so a recycled
                        // holder reports the item it is bound to now, not the one it held when
                        // this listener was created.
                        TreeHelper.TreeNode node = adapterItem.item;
                        listener.onItemAction(adapterItem.position, node);
                    }
                    return;
                }
            default:
                {
                    int headerType = ProfessionalAdapter.TYPE_HEADER;
                    OnItemActionListener listener = adapter.listener;
                    if (listener != null) {
                        TreeHelper.TreeNode node = adapterItem.item;
                        listener.onItemAction(adapterItem.position, node);
                    }
                    return;
                }
        }
    }
}
