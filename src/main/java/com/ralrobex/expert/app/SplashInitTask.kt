package com.ralrobex.expert.app

import app.config2.RemoteConfigFetcher
import com.ralrobex.expert.lib.utils.AppContext

/** Start-up work queued by the splash: fetches the remote config, which RemoteConfigApplier applies. */
class SplashInitTask : Runnable {
    override fun run() {
        // A new fetcher and applier are made on each run.
        RemoteConfigFetcher(AppContext.get()).fetchRemoteConfig(RemoteConfigApplier())
    }
}
