package photo.manager

import android.os.Environment
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import group.PhotoGroup
import entity.PhotoItem
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class PhotoManager {
    var totalCount: Int = 0
    var selectedCount: Int = 0
    var selectedSize: Long = 0
    var photoList: MutableList<PhotoItem>? = null
    var deleting = false

    val groups: CopyOnWriteArrayList<PhotoGroup> = CopyOnWriteArrayList()
    val callbacks: CopyOnWriteArrayList<IPhotoSimilar.UiCallback> = CopyOnWriteArrayList()

    fun recountSelected() {
        selectedCount = 0
        selectedSize = 0
        for (groupItem in groups) {
            for (item in groupItem.items) {
                if (item.selected) {
                    selectedCount++
                    selectedSize += item.size
                    val tag = logTag
                    Logger2.debug(tag, StringDecoder.decode("", "") + selectedSize +
                            StringDecoder.decode("", "") + selectedCount)
                }
            }
        }
    }

    fun notifySelectionChanged() {
        for (callback in callbacks) {
            if (callback != null) {
                callback.onSelectStateChanged()
            }
        }
    }

    companion object {
        val baseFolder: String = StringDecoder.decode("", "")
        val extraName: String = StringDecoder.decode("", "")
        val subFolder: String = StringDecoder.decode("", "")
        val targetFolder: String = StringDecoder.decode("", "")

        private var instance: PhotoManager? = null

        val logTag: String = StringDecoder.decode("", "")

        @JvmStatic
        val folderPath: String
            get() {
                return Environment.getExternalStorageDirectory().absolutePath + File.separator +
                        baseFolder + File.separator + subFolder + File.separator + targetFolder
            }

        fun getInstance(): PhotoManager {
            if (instance == null) {
                synchronized(PhotoManager::class.java) {
                    if (instance == null) {
                        instance = PhotoManager()
                    }
                }
            }
            return instance!!
        }

        fun formatDaysLeft(msLeft: Long): String {
            var daysLeft = msLeft / 1000
            val minuteLeft = daysLeft / 60
            val hourLeft = minuteLeft / 60
            daysLeft = hourLeft / 24

            return AppContext.context
                    .getString(R.string.kt,
                            if (daysLeft <= 0) {
                                StringDecoder.decode("", "")
                            } else {
                                java.lang.String.valueOf(daysLeft)
                            }
                    )
        }
    }
}
