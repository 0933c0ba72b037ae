/*
 * Adapts a Boolean outcome to a rewarded-ad event: true sends Dismissed and false sends Failed to
 * the wrapped callback.
 */
package com.jallazo.source.max

import com.jallazo.item.RewardedAdItem.RewardedAdEvent

internal class DismissResultCallback(
    private val callback: (RewardedAdEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(dismissed: Boolean) {
        val event = if (dismissed) {
            RewardedAdEvent.Dismissed
        } else {
            RewardedAdEvent.Failed
        }
        callback(event)
    }
}
