package com.ralrobex.expert.app.fc.uninstallapp

class SizeComparator : Comparator<UninstallApp> {
    override fun compare(a: UninstallApp, b: UninstallApp): Int {
        return compareValues(a.dataSize, b.dataSize)
    }
}
