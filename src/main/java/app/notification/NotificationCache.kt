package app.notification

import java.util.Collections

class NotificationCache {
    @get:Synchronized
    val items: ArrayList<NotificationInfo> = ArrayList<NotificationInfo>()
        get() {
            Collections.sort(field)
            return field
        }

    companion object {
        @JvmField
        var instance: NotificationCache? = null

        fun getInstance(): NotificationCache? {
            if (instance == null) {
                synchronized(NotificationCache::class.java) {
                    if (instance == null) {
                        instance = NotificationCache()
                    }
                }
            }
            return instance
        }
    }
}
