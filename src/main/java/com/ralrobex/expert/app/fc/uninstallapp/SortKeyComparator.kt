package com.ralrobex.expert.app.fc.uninstallapp

class SortKeyComparator : Comparator<UninstallApp> {
    override fun compare(a: UninstallApp, b: UninstallApp): Int = compareValues(a.sortKey, b.sortKey)
}
