package com.ralrobex.expert.app.tool

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** The child adapter that holds the given position of the concatenated list, and the position inside it. */
fun ConcatAdapter.findAdapterAndPosition(position: Int): Pair<RecyclerView.Adapter<*>, Int>? {
    var offset = position
    for (adapter in adapters) {
        // Each child's count is subtracted in turn. With children of 2 and 5 items, position 4 is
        // item 2 of the second child. Positions past the end give null.
        if (offset < adapter.itemCount) return Pair(adapter, offset)
        offset -= adapter.itemCount
    }
    return null
}
