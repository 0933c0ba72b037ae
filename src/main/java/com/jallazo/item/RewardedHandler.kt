/*
 * Collapses rewarded-ad events to a Boolean and hands it to a BooleanHandler.
 */
package com.jallazo.item

/**
 * 激励视频专用的回调
 */
class RewardedHandler : (RewardedAdItem.RewardedAdEvent) -> Unit {

    override fun invoke(rewarded: RewardedAdItem.RewardedAdEvent) {
        // Only Rewarded yields true; every other event, not just Failed, yields false.
        when (rewarded) {
            RewardedAdItem.RewardedAdEvent.Rewarded -> BooleanHandler().invoke(true)
            else -> BooleanHandler().invoke(false)
        }
    }
}
