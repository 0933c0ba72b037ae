/*
 * Sorts log files newest first by the number in each file name, after a trailing .log is removed.
 */
package com.ralrobex.expert.lib.log

import java.io.File
import java.util.Comparator

class LogFileComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val aFile = a as File
        val aName = aFile.name
        val aNameL = aName.removeSuffix(".log")
        // A name that isn't a plain number, such as 12.txt, counts as 0, so it sorts after every
        // positive number.
        val aNum = aNameL.toLongOrNull() ?: 0L
        val bFile = b as File
        val bName = bFile.name
        val bNameL = bName.removeSuffix(".log")
        val bNum = bNameL.toLongOrNull() ?: 0L
        // newest (largest number) first
        return compareValues(bNum, aNum)
    }
}
