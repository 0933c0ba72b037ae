package com.ralrobex.expert.app.fc.permission.manager

import com.ralrobex.expert.app.ads.AdPlacements
import com.ralrobex.expert.app.dialog.canShowInsertAd
import com.ralrobex.expert.app.dialog.showLoadingDialog

internal suspend fun tryShowInsertAdByOpenAppCount(activity: PermissionDetailActivity) {

    if (activity.canShowInsertAd(AdPlacements.interstitialPlacement25)) {
        activity.showLoadingDialog {
            PermissionDetailActivity.showAd(activity)
        }
    } else {
        PermissionDetailActivity.showAd(activity)
    }

}
