package app.status

import android.graphics.drawable.Drawable

/** One app a share can go to: its label and icon, and the activity that receives the share. */
class ItemInfo(
    val title: CharSequence?,
    val icon: Drawable?,
    val packageName: String,
    val activityName: String,
) {
    /** Set for the apps a share offers first (FlagComparator sorts them ahead). */
    @JvmField
    var flagged: Boolean = false
}
