package com.jallazo.source.max

import com.jallazo.item.AdItem

/**
 * A MAX item under MAX's names: the SDK name, the network that filled it and the unit id.
 */
interface AdEventListener : AdItem {
    fun getSdkName(): String
    fun getNetworkName(): String
    fun getAdUnitId(): String

    override fun getSource(): String = getSdkName()

    override fun getMediation(): String = getNetworkName()

    override fun getUnitId(): String = getAdUnitId()
}
