package photo.manager

import androidx.appcompat.widget.g2_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.stg.db.AppDatabase
import com.ralrobex.expert.app.tool.DateFormatter
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.ThreadUtil
import group.PhotoGroup
import entity.PhotoItem

class LoadPhotosTask(val manager: PhotoManager) : Runnable {

    override fun run() {
        try {
            manager.groups.clear()

            manager.photoList = AppDatabase.getDatabase(AppContext.context).getRecordDao().getAll()
            if (manager.photoList != null) {
                manager.totalCount = manager.photoList!!.size

                var tag = StringDecoder.decode("", "")
                Logger2.debug(tag, StringDecoder.decode("", "") + manager.totalCount)

                val map = LinkedHashMap<String, PhotoGroup>()

                val iter = manager.photoList!!.iterator()
                while (iter.hasNext()) {
                    val item = iter.next()
                    val key = DateFormatter.formatDate(item.time) + "_0"
                    var group = map[key]
                    if (group == null) {
                        group = PhotoGroup()
                    }

                    var group2List: MutableList<PhotoItem>? = group.items
                    if (group2List == null) {
                        group2List = ArrayList()
                    }

                    // records are kept for seven days after they were stored
                    val daysLeft = 604800000L - (System.currentTimeMillis() - item.time)
                    val daysLeftStr = PhotoManager.formatDaysLeft(daysLeft)
                    if (daysLeft <= 0) {
                        tag = StringDecoder.decode("", "")
                        Logger2.debug(tag, StringDecoder.decode("", "") + item.name)
                        manager.totalCount--
                        iter.remove()

                        AppDatabase.getDatabase(AppContext.context).getRecordDao().delete(item)
                        continue
                    }
                    group.daysLeftText = daysLeftStr

                    group2List.add(item)
                    group.time = item.time
                    group.items = group2List
                    map[key] = group
                }

                for (key in map.keys) {
                    val group = map[key]
                    manager.groups.add(group!!)
                }

                ThreadUtil.runOnUiThread(g2_2(manager, 20))
            }
        } catch (e: Exception) {
            val tag = StringDecoder.decode("", "")
            Logger2.debug(tag, StringDecoder.decode("", ""))
        }
    }
}
