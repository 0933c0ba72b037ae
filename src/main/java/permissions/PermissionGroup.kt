package permissions

/**
 * The permissions of one app that share a protection level ([key]: 0 normal, 1 dangerous,
 * 2 signature, 4 internal); [expanded] tells whether the list shows [details].
 */
class PermissionGroup(val key: Int) : Item {
    /**
     * Empty until filled; AppPermissionInfo.permissionCount counts this list for key 1.
     */
    val details: MutableList<PermissionDetail> = ArrayList()
    var expanded: Boolean = false
}
