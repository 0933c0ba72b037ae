/*
 * Turns a rewarded-ad event into a Boolean for a plain success callback.
 */
package com.jallazo.item

private class ResultForwarder(
    private val callback: (Boolean) -> Unit
) : (RewardedAdItem.RewardedAdEvent) -> Unit {

    override fun invoke(rewarded: RewardedAdItem.RewardedAdEvent) {
        // Any event other than Failed counts as success, including events that are not Rewarded.
        callback(rewarded != RewardedAdItem.RewardedAdEvent.Failed)
    }
}
