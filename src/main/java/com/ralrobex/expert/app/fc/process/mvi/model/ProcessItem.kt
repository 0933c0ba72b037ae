package com.ralrobex.expert.app.fc.process.mvi.model

import android.graphics.drawable.Drawable

/** One app of the running-apps list; [selected] is true while the app is not stopped. */
class ProcessItem(val name: String, val icon: Drawable?, val packageName: String) {
    /**
     * It is false, read as stopped, until the app is checked.
     */
    var selected: Boolean = false
}
