package com.ralrobex.expert.app.fc.uninstallapp

import com.ralrobex.expert.app.fc.util.IntentFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/** The coroutines the uninstall dialogs start on the screen's scope. */
object UninstallTasks {

    /** Uninstalls the ticked apps one after another. */
    class SelectedAppsJob(
        private val apps: List<UninstallApp>,
        private val screen: UninstallAppActivity,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            screen.uninstallLoop(apps)
        }
    }

    /** Opens the usage-access settings and tells [callback] whether access was granted on return. */
    class CallbackJob(
        private val callback: (Boolean) -> Unit,
        private val screen: UninstallAppActivity,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The continuation is stored before the launcher starts, so the result callback can
            // resume it; the coroutine stays suspended until then.
            val granted = suspendCancellableCoroutine<Boolean> { cont ->
                screen.permissionContinuation = cont
                screen.permissionLauncher.launch(IntentFactory.createPackageSettingsIntent())
            }
            callback(granted)
        }
    }
}
