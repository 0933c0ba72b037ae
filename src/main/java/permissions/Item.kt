package permissions

/** A row of an app's permission list: a group header or one of its permissions. */
interface Item
