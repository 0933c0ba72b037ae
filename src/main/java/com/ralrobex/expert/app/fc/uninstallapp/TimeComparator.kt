package com.ralrobex.expert.app.fc.uninstallapp

class TimeComparator : Comparator<UninstallApp> {
    override fun compare(a: UninstallApp, b: UninstallApp): Int {
        return compareValues(a.cacheSize, b.cacheSize)
    }
}
