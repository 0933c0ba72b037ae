package com.ralrobex.expert.app

import android.app.Application
import com.qihoo.cleandroid.sdk.PritaNia
import com.ralrobex.expert.app.ads.AdInit
import com.ralrobex.expert.lib.utils.ActivityMonitor
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.AppListManager
import com.ralrobex.expert.lib.utils.DeviceIdHelper

/**
 * The app's process start: sets up what the screens expect to be there.
 */
class ExpertApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        ActivityMonitor.register(this)
        AppListManager.getInstance().registerReceiver()
        AdInit.init(this)
        PritaNia.setUniqueId(DeviceIdHelper.getDeviceId())
    }
}
