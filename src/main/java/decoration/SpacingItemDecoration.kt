package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.expert.lib.utils.DensityUtils

/** Leaves a gap under each row of a list. */
class SpacingItemDecoration(private val spacingDp: Float = 8f) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last row also gets the gap below it, but nothing is added above the first row.
        outRect.bottom = DensityUtils.dpToPx(spacingDp)
    }
}
