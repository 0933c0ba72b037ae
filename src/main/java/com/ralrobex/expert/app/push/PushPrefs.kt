package com.ralrobex.expert.app.push

import android.content.SharedPreferences

/** The push prefs file, and whether a push may take the full screen. */
object PushPrefs {
    /**
     * Same file as PushConfig; last-shown times sit beside the keyword list.
     */
    @JvmStatic
    fun prefs(): SharedPreferences = PushConfig.getPrefs()

    @JvmStatic
    fun isSupported(): Boolean = FullScreenPermissionHelper.canShowFullScreenIntent(false)
}
