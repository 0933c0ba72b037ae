package com.ralrobex.expert.app.fc.permission.manager.mvi.model

import permissions.AppPermissionInfo
import permissions.Item
import permissions.PermissionDetail

internal class PermissionManagerDetailModel {
    suspend fun getAppPermissionInfoByPosition(
        packageName: String
    ): Pair<AppPermissionInfo, List<Item>>? {
        val list = AppPermissionCache.pull(false)
        val info = list.firstOrNull { it.packageName == packageName } ?: return null
        val items = ArrayList<Item>()
        val count = info.permissionGroups.size()
        for (i in 0 until count) {
            val groupId = info.permissionGroups.keyAt(i)
            val group = info.permissionGroups.valueAt(i)
            // first detail of a group gets state 1, last one state 3
            (group.details.first() as PermissionDetail).state = 1
            (group.details.last() as PermissionDetail).state = 3
            group.expanded = false
            // the group with key 1 is always listed first
            if (1 == groupId) items.add(0, group)
            else items.add(group)
        }
        return Pair(info, items)
    }

    suspend fun getAppPermissionInfoByPositionRefresh(
        packageName: String
    ): Pair<AppPermissionInfo, List<Item>>? {
        AppPermissionCache.refreshPackage(packageName)
        return getAppPermissionInfoByPosition(packageName)
    }
}
