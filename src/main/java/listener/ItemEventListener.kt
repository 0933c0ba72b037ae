package listener

import com.ralrobex.expert.app.fc.model.data.virus.AbstractVirusItem

/** Told when a threat row is clicked or its action button is pressed. */
interface ItemEventListener {
    /**
     * Row clicks and button presses arrive through separate methods, each with the row's item.
     */
    fun onItemClick(item: AbstractVirusItem)

    fun onItemSelected(item: AbstractVirusItem)
}
