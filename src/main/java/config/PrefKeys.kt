package config

/** Keys of values the screens hand over through the default prefs file. */
object PrefKeys {
    /** The JSON list of paths picked on the item-select screen. */
    const val SELECTED_PATHS = "key_selected_paths"
}
