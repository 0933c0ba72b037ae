package permissions

import android.graphics.drawable.Drawable
import android.util.SparseArray

/** An installed app and the permissions it asks for, grouped by protection level. */
class AppPermissionInfo(val packageName: String, val label: String, val icon: Drawable?) {
    /**
     * Keyed by protection level; permissionCount reads key 1 and counts a missing group as zero.
     */
    val permissionGroups: SparseArray<PermissionGroup> = SparseArray()

    /** Number of dangerous permissions (group 1) the app asks for, as its detail page counts them. */
    val permissionCount: Int
        get() = permissionGroups.get(1)?.details?.size ?: 0
}
