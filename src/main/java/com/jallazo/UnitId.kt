/*
 * Pairs an ad source name with an ad unit ID, and toString prints both.
 */
package com.jallazo

class UnitId(
    /**
     * 广告源
     */
    val source: String,

    /**
     * 广告单元 ID
     */
    val id: String
) {
    override fun toString(): String {
        return "UnitId(source=$source, id=$id)"
    }

    companion object {
        val EMPTY = UnitId("", "")
    }
}
