package app.adapter

import android.view.View
import app.ralvorio.ListFactory
import app.viewmodel2.TrashNode
import com.ralrobex.expert.app.fc.uninstallapp.UnInstallAppAdapter
import com.ralrobex.expert.app.fc.uninstallapp.UninstallApp
import com.ralrobex.expert.app.main.HomeFragment2
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppInfo
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.GsonHolder
import prefs.PreferenceStore

class ClickListener : View.OnClickListener {

    val position: Int
    val payload: Any?
    val owner: Any?
    val type : Int

    constructor(fragment : HomeFragment2, position : Int, list : List<*>) {
        this.type = 4
        this.owner = fragment
        this.position = position
        this.payload = list
    }

    constructor(position : Int, adapter : SingleImageAdapter, item: AppInfo) {
        this.type = 1
        this.payload = adapter
        this.owner = item
        this.position = position
    }

    constructor(owner: Any?, payload: Any?, position: Int, type : Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
        this.position = position
    }

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val packageName = owner as AppInfo
                val adapter = payload as CheckableIconAdapter

                packageName.checked = !packageName.checked

                val checked = packageName.checked
                if (adapter.listener != null) {
                    adapter.listener?.onSelectionChanged(packageName.packageName, checked)
                }

                adapter.notifyItemChanged(this.position)
            }

            1 -> {
                val adapter = payload as SingleImageAdapter
                val packageName = owner as AppInfo

                val checkedList = ListFactory.list()

                if (position >= 0 && adapter.itemCount > position) {
                    adapter.notifyItemRemoved(position)
                    val files = adapter.items
                    if (position != files.size) {
                        adapter.notifyDataSetChanged()
                    }

                    files.removeAt(position)

                    AppListManager.getInstance().findByPackage(packageName.packageName)?.checked = false

                    checkedList.remove(packageName.packageName)

                    var checked: String? = null
                    try {
                        checked = GsonHolder.toJson(checkedList)
                    } catch (e: Exception) {
                        Logger2.debug("GsonUtils", e.message)
                    }

                    PreferenceStore.putString(ListFactory.PREFS_KEY, checked, null)

                    adapter.listener.onSelectionChanged(packageName.packageName, false)
                }
            }
            2 -> {
                val node = owner as TrashNode
                val adapter = payload as TrashAdapter

                // Shows or hides the node's children right below it
                if (node.selected) {
                    adapter.items.removeAll(node.children)
                } else {
                    adapter.items.addAll(position + 1, node.children)
                }
                node.selected = !node.selected
                adapter.notifyDataSetChanged()
            }

            3 -> {
                val adapter = owner as UnInstallAppAdapter
                val info = payload as UninstallApp

                adapter.onItemChecked(info)

                adapter.notifyItemChanged(position)
            }

            else -> {
                val fragment = owner as HomeFragment2
                val logEvents = payload as List<String>
                if (fragment.binding!!.tabInclude.viewPager.currentItem == position) {
                    fragment.logEvent(logEvents[position])
                }
            }
        }
    }

}
