package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.expert.lib.utils.DensityUtils

/** Leaves a gap above the first row and under each row of a list. */
class ListItemDecoration(private val spacingDp: Float = 8f) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converted on each call, so the gap follows the current density.
        val gap = DensityUtils.dpToPx(spacingDp)
        // Only the row at adapter position 0 gets the top gap; a row without a position gets none.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = gap
        outRect.bottom = gap
    }
}
