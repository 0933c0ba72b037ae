package config

/** Keys of values the screens hand over through the default prefs file. */
object PrefKeys {
    /** The JSON list of packages picked on the item-select screen: the virus scan's ignore list (ListFactory.PREFS_KEY). */
    const val SELECTED_PATHS = "key_virus_white_list"
}
