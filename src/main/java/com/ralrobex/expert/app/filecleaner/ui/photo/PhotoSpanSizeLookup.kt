package com.ralrobex.expert.app.filecleaner.ui.photo

import app.adapter.PhotoSimilarAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrobex.expert.app.tool.findAdapterAndPosition

/** Photos take one column of the grid; headers and spacers take the whole row. */
class PhotoSpanSizeLookup(private val adapter: ConcatAdapter) : GridLayoutManager.SpanSizeLookup() {
    /**
     * A full row is 3 spans, which assumes a three-column grid. Positions outside every child
     * adapter also get 3.
     */
    override fun getSpanSize(position: Int): Int =
        if (adapter.findAdapterAndPosition(position)?.first is PhotoSimilarAdapter) 1 else 3
}
