package com.ralrobex.expert.app.fc.permission.manager.mvi.model

import permissions.AppPermissionInfo

/** State of [AppPermissionCache]: not read yet (or being read), or the apps read. */
sealed class PermissionState {
    /**
     * Once the state is Loaded, this cache never sets it back to Loading.
     */
    object Loading : PermissionState()

    class Loaded(val apps: List<AppPermissionInfo>) : PermissionState()
}
