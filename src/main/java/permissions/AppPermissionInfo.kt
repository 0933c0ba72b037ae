package permissions

import android.graphics.drawable.Drawable
import android.util.SparseArray

/** An installed app and the permissions it asks for, grouped by protection level. */
class AppPermissionInfo(val packageName: String, val label: String, val icon: Drawable?) {
    val permissionGroups: SparseArray<PermissionGroup> = SparseArray()

    /** Number of permissions the app asks for. */
    val permissionCount: Int
        get() {
            var count = 0
            for (i in 0 until permissionGroups.size()) count += permissionGroups.valueAt(i).details.size
            return count
        }
}
