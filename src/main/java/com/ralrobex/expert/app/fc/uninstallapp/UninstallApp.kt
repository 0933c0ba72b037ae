package com.ralrobex.expert.app.fc.uninstallapp

import android.graphics.drawable.Drawable
import com.ralrobex.expert.lib.utils.AppInfo

class UninstallApp(val packageName: String, val label: String, val icon: Drawable) {
    val sortKey: String = AppInfo.sortKey(packageName)
    var selected = false
    var dataSize = -1L
    var cacheSize = -1L
}
