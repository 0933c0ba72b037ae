package permissions

/**
 * One permission an app asks for. [state] places the row in its group: 1 the first, 3 the last,
 * 2 any other.
 */
class PermissionDetail(val name: String, val label: String, val granted: Boolean) : Item {
    /**
     * Defaults to 2, the middle-row value, until the group's ends are set.
     */
    var state: Int = 2
}
