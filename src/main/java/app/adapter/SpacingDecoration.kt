package app.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralrobex.expert.lib.utils.DensityUtils

class SpacingDecoration(private val context: Context): RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = DensityUtils.dpToPx(context, 8f)
        outRect.bottom = DensityUtils.dpToPx(context, 8f)
    }
}
