package com.jallazo.source.admob

/**
 * An AdMob item under AdMob's names: the SDK name, the mediation adapter and the unit id.
 */
interface AdMobItem : PaidItem {
    val name: String
    val mediationAdapter: String
    val adUnitId: String

    override fun getSource(): String = name

    override fun getMediation(): String = mediationAdapter

    override fun getUnitId(): String = adUnitId
}
