/*
 * Callback interface that reacts to single virus items being added or removed.
 */
package app.scan.callbacks;

import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem;

public interface ItemActionListener {
    void onItemRemoved(AbstractVirusItem item);

    void onItemAdded(AbstractVirusItem item);
}
