package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.status.ItemInfo

class ViewPagerAdapter(val context: Context) : PagerAdapter() {

    val items = ArrayList<ItemInfo>()

    val views = ArrayList<View>()

    var itemClickListener: android.widget.AdapterView.OnItemClickListener? =
        null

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
