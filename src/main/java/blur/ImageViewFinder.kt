package blur

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Finds the first ImageView in a view tree, depth first.
 */
object ImageViewFinder {
    fun find(group: ViewGroup?): ImageView? {
        if (group == null) return null
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ImageView) return child
            // A match deep inside an earlier child wins over later siblings; a subtree with none
            // falls through.
            if (child is ViewGroup) find(child)?.let { return it }
        }
        return null
    }
}
