package photo.manager

import android.database.sqlite.SQLiteCantOpenDatabaseException
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.stg.db.AppDatabase
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.FileOps
import com.ralrobex.expert.lib.utils.ThreadUtil

class DeletePhotosTask(val manager: PhotoManager, val restore: Boolean) : Runnable {

    override fun run() {
        try {
            manager.deleting = true
            for (groupItem in manager.groups) {
                for (i in groupItem.items.indices) {
                    val iter = groupItem.items.iterator()
                    while (iter.hasNext()) {
                        val item = iter.next()

                        if (item.selected) {
                            if (restore) {
                                FileOps.moveFile(item.path, item.originalPath)
                                val tag = StringDecoder.decode("", "")
                                Logger2.debug(tag, StringDecoder.decode("", "") + item.originalPath)
                            } else {
                                FileOps.deleteFile(item.path)
                                val tag = StringDecoder.decode("", "")
                                Logger2.debug(tag, StringDecoder.decode("", "") + item.name)
                            }
                            manager.photoList!!.remove(item)
                            AppDatabase.getDatabase(AppContext.context).getRecordDao().delete(item)

                            iter.remove()
                            manager.totalCount--
                            manager.selectedCount--

                            val tag = StringDecoder.decode("", "")
                            Logger2.debug(tag, StringDecoder.decode("", "") + manager.totalCount +
                                    StringDecoder.decode("", "") + manager.selectedCount)
                        }

                        if (!manager.deleting) {
                            Logger2.debug(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""))
                            return
                        }
                    }
                }
            }

            val iter = manager.groups.iterator()
            while (iter.hasNext()) {
                val group = iter.next()
                if (group.items.size <= 0) {
                    manager.groups.remove(group)
                }
            }

            ThreadUtil.runOnUiThreadDelayed(NotifyDeleteDoneTask(manager), 1000)

        } catch (e: SQLiteCantOpenDatabaseException) {
            val tag = StringDecoder.decode("", "")
            Logger2.debug(tag, StringDecoder.decode("", ""))
        }
    }

    class NotifyDeleteDoneTask(private val manager: PhotoManager) : Runnable {
        override fun run() {
            manager.deleting = false
            for (callback in manager.callbacks) {
                if (callback != null) {
                    callback.onDeleteCompleted(true)
                }
            }
        }
    }
}
