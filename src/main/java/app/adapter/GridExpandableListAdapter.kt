package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import binding.BindingItem
import com.ralrobex.expert.app.cusview.BindingItemLayout

abstract class GridExpandableListAdapter<PARENT, SON, PARENT_BINDING: BindingItem, SON_BINDING: BindingItem>(
    val groups: List<PARENT>,
    val columns: Int,
    val context: Context
) : BaseExpandableListAdapter() {

    val childBuffer: ArrayList<SON>? = ArrayList(columns)

    override fun getChild(groupPosition: Int, childPosition: Int): SON {
        val childList = getChildList(groupPosition)
        return childList[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val childList = getChildList(groupPosition)
        return if (childList.size % columns != 0) {
            (childList.size / columns) + 1
        } else {
            childList.size / columns
        }
    }

    override fun getGroup(groupPosition: Int): PARENT? {
        return if (groups.size > groupPosition) groups[groupPosition] else null
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, viewGroup: ViewGroup): View {
        var binding: PARENT_BINDING?
        val groupView: View
        if (view == null) {
            binding = createGroupBinding(viewGroup)!!
            groupView = binding.root
            groupView.tag = binding
        } else {
            groupView = view
            binding = view.tag as PARENT_BINDING?
        }

        val group = getGroup(groupPosition)

        if (binding != null && group != null) {
            bindGroupView(binding, group, isExpanded)
        }

        return groupView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?, viewGroup: ViewGroup): View {
        val childArray = getChildList(groupPosition)
        var childView = view
        val items = columns

        if (childView == null) {
            val grid = BindingItemLayout<BindingItem>(context)
            grid.itemCount = items
            grid.orientation = LinearLayout.HORIZONTAL
            childView = grid
            val layoutParams = createChildLayoutParams()
            for (index in 0 until items) {
                val cell = createChildBinding(grid)
                grid.items.add(index, cell)
                grid.addView(cell.root, layoutParams)
            }
        }

        val gridItemLayout = childView as BindingItemLayout<BindingItem>

        val itemsList = childBuffer!!

        itemsList.clear()

        for (index in 0 until items) {
            val childIndex = childPosition * items + index
            if (childIndex < childArray.size) {
                itemsList.add(childArray[childIndex])
            }
        }

        gridItemLayout.setItemSize(itemsList.size)

        for (index in 0 until itemsList.size) {
            val item: BindingItem = gridItemLayout.items[index]
            val s = itemsList[index]
            val g = getGroup(groupPosition)
            if (g != null) {
                bindChildView(item as SON_BINDING, s, g)
            }

        }
        return childView
    }

    abstract fun getChildList(groupPosition: Int): MutableList<SON>

    abstract fun createChildBinding(parent: BindingItemLayout<BindingItem>): SON_BINDING

    abstract fun createChildLayoutParams(): LinearLayout.LayoutParams

    abstract fun createGroupBinding(parent: ViewGroup?): PARENT_BINDING?

    abstract fun bindChildView(binding: SON_BINDING, item: SON, p: PARENT)

    abstract fun bindGroupView(binding: PARENT_BINDING, p: PARENT, expanded: Boolean)
}
