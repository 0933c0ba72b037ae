/*
 * Turns permission groups and their details into the rows that are shown, and a group's details
 * follow it only while that group is expanded. setItems keeps the source list, and rebuild
 * flattens it into replaceItems. A click on a group flips its expanded flag and rebuilds, so the
 * open or closed state lives on the group objects themselves. A group row shows its level name and
 * detail count with no icon, and a detail row shows its label with an icon when granted.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ImageTextItemBinding
import app.databinding.ItemImageTextBinding
import app.ui.DataBindingAdapter
import com.ralrobex.expert.app.tool.BindingViewHolder
import com.ralrobex.expert.ultra.battlefield6.R
import permissions.Item
import permissions.PermissionDetail
import permissions.PermissionGroup

/**
 * The permissions of one app by group: a click on a group header shows or hides its permissions;
 * a granted permission is marked by its icon.
 */
class PermissionGroupAdapter : DataBindingAdapter<Item>(null, null) {
    /**
     * The unflattened source list; rebuild reads it each time, and only its expanded groups add
     * their detail rows.
     */
    private var groups: List<Item> = emptyList()

    init {
        itemClickListener = DataBindingAdapter.OnItemClickListener { _, _, data ->
            if (data is PermissionGroup) {
                // Clicks on detail rows fall through, since only a group toggles and triggers a
                // rebuild.
                data.expanded = !data.expanded
                rebuild()
            }
        }
    }

    fun setItems(list: List<Item>) {
        groups = list
        rebuild()
    }

    private fun rebuild() {
        val rows = ArrayList<Item>()
        for (item in groups) {
            rows.add(item)
            // Example: group A with two details, expanded, and group B with one, collapsed, give
            // four rows: A, its two details, then B.
            if (item is PermissionGroup && item.expanded) rows.addAll(item.details)
        }
        replaceItems(rows)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.permission_group_row

    // The row layout is bound by its binding class directly (the shared mapper knows it not).
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> =
        BindingViewHolder<ViewDataBinding>(ImageTextItemBinding(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), null))

    override fun bindItem(binding: ViewDataBinding, item: Item, holder: BindingViewHolder<*>, position: Int) {
        val row = binding as ItemImageTextBinding
        when (item) {
            is PermissionGroup -> {
                // The key picks the level name from the permission_levels array, and the count is
                // the full detail list whether or not the group is expanded.
                row.labelText.text = "${row.root.resources.getStringArray(R.array.permission_levels)[item.key]} (${item.details.size})"
                row.imageView.visibility = View.GONE
            }
            is PermissionDetail -> {
                row.labelText.text = item.label
                // INVISIBLE, unlike GONE, keeps the icon's space, so granted and ungranted labels
                // stay at the same place.
                row.imageView.visibility = if (item.granted) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
