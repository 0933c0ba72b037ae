package com.ralrobex.expert.app.fc.flavor

import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.g_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.lib.utils.AdsUtils
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AdLogger
import prefs.PreferenceStore
import app.stats2.Stats

object AntivirusConfirmHelper : FlavorSource {

    @JvmStatic
    suspend fun showAntivirusConfirm(fragmentManager: FragmentManager): Any? {
        // 如果不是第一次确认了，标记成第一次确认过
        if (PreferenceStore.getBoolean("key_virus_first_confirm_splash", null, false)) {
            return true
        }
        PreferenceStore.putBoolean("key_virus_first_confirm_splash", null, true)

        val lastTime = PreferenceStore.getLong("key_first_antivirus_pop_show", null, 0)
        val isNewDay = !AdsUtils.isToday(lastTime, StringDecoder.decode("", ""))
        val log = AdLogger
        log.debug(g_2.p("", "", log)
            .append(StringDecoder.decode("", ""))
            .append(PreferenceStore.getLong("key_first_antivirus_pop_show", null, 0))
            .append(StringDecoder.decode("", ""))
            .append(isNewDay)
            .toString()
        )
        if (isNewDay) return true

        return suspendCancellableCoroutine { continuation ->
            val dialogBuilder = CommonDialog.Builder()
            val info = dialogBuilder.info
            info.title =AppContext.get().getString(R.string.a9)
            info.message = AppContext.get().getString(R.string.a8)
            val dialog = dialogBuilder.build()
            dialogBuilder.setPrimaryButton(AppContext.get().getString(R.string.r2)) {
                dialog.dismissAllowingStateLoss()
                PreferenceStore.putBoolean("key_virus_first_confirm", null, false)
                PreferenceStore.putBoolean("key_virus_first_confirm_splash", null, true)
                Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                continuation.resume(true)
            }
            dialogBuilder.setSecondaryButton(AppContext.get().getString(R.string.r4)) {
                dialog.dismissAllowingStateLoss()
                PreferenceStore.putBoolean("key_virus_first_confirm_splash", null, true)
                Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                continuation.resume(false)
            }
            Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            dialog.show(fragmentManager, StringDecoder.decode("", ""))
        }
    }
}
