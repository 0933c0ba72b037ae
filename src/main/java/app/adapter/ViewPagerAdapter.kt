package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import app.status.ItemInfo

class ViewPagerAdapter(val context: Context) : PagerAdapter() {

    val items = ArrayList<ItemInfo>()

    val views = ArrayList<View>()

    var itemClickListener: android.widget.AdapterView.OnItemClickListener? =
        null

    /** Shows [list] four to a page, each page a row of [RowAdapter]. */
    fun resetDatas(list: List<ItemInfo>) {
        items.clear()
        items.addAll(list)
        views.clear()
        for (page in 0 until (items.size + 3) / 4) {
            val grid = GridView(context)
            grid.numColumns = 4
            grid.adapter = RowAdapter(items, page)
            grid.onItemClickListener = itemClickListener
            views.add(grid)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
       return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

}
