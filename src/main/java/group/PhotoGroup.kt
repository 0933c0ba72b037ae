package group

import entity.PhotoItem

/** The photos of the recycle bin stored on one day, with the time left before they are purged. */
class PhotoGroup {
    /**
     * A plain mutable holder: nothing keeps items, time and daysLeftText in step.
     */
    var items: MutableList<PhotoItem> = ArrayList()
    var time: Long = 0
    var daysLeftText: String? = null
}
