/*
 * Compares two DuplicateFileGroup values, larger first: sortKey 0 compares by newestModifyTime,
 * and any other key compares by totalSize.
 */
package app.clean.ui

import com.ralrobex.expert.app.main.adapter.DuplicateFileGroup

class RepeatGroupComparator(val sortKey: Int) : (Any?, Any?) -> Any? {
    // 1 sorts in descending order
    val descending = 1

    /**
     * Both arguments are cast to DuplicateFileGroup, so any other type throws ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return when (sortKey) {
            0 -> {
                val i1 = o1 as DuplicateFileGroup
                val i2 = o2 as DuplicateFileGroup
                val t1 = i1.newestModifyTime
                val t2 = i2.newestModifyTime
                if (descending == 1) t2.compareTo(t1) else t1.compareTo(t2)
            }
            1 -> {
                val i1 = o1 as DuplicateFileGroup
                val i2 = o2 as DuplicateFileGroup
                val s1 = i1.totalSize
                val s2 = i2.totalSize
                // The operands are swapped for larger-first order: totals 500 and 200 give
                // 200.compareTo(500), a negative result, so the 500 group comes first.
                if (descending == 1) s2.compareTo(s1) else s1.compareTo(s2)
            }
            else -> {
                val i1 = o1 as DuplicateFileGroup
                val i2 = o2 as DuplicateFileGroup
                val s1 = i1.totalSize
                val s2 = i2.totalSize
                if (descending == 1) s2.compareTo(s1) else s1.compareTo(s2)
            }
        }
    }
}
