package com.jallazo.source.admob

import com.jallazo.item.AdItem

/**
 * The identity of an AdMob item, carried by its event listeners and paid records.
 */
interface PaidItem : AdItem
