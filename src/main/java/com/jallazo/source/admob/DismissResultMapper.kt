/*
 * Maps a dismissal flag to a rewarded-ad event, where true gives Dismissed and false gives Failed,
 * and passes that event to the wrapped callback.
 */
package com.jallazo.source.admob

import com.jallazo.item.RewardedAdItem.RewardedAdEvent

private class DismissResultMapper(private val callback: (RewardedAdEvent) -> Unit): (Boolean) -> Unit {

    override fun invoke(dismissed: Boolean) {
        val result = if (dismissed) RewardedAdEvent.Dismissed else RewardedAdEvent.Failed
        callback(result)
    }
}
