package app.clean.ui

import com.ralrobex.expert.app.main.adapter.VideoCategoryItem

// index selects which of the combined two-argument functions this instance performs
class ReducerFunction(private val index: Int) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        var level1: VideoCategoryItem = p1 as VideoCategoryItem
        var n: VideoCategoryItem = p2 as VideoCategoryItem
        return level1.categoryId.compareTo(n.categoryId)
    }
}
