package app.ralvorio

import app.scan.callbacks.ScanUiCallback
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.model.data.virus.VirusItem
import com.ralrobex.expert.lib.log.Logger2
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.trustlook.sdk.ralvorio.k_2
import com.trustlook.sdk.data.b_2
import java.util.Locale

class RalvoRioCallback(val config: RalvoRioConfig, val uiCallback: ScanUiCallback) : k_2() {
    override fun a() { Logger2.debug(config.appKey, StringDecoder.decode("", "")) }
    override fun b(code: Int, message: String?) { Logger2.debug(config.appKey, StringDecoder.decode("", ""), code, message); uiCallback.onResultsReady(emptyList()) }

    override fun c(list: List<b_2>) {
        val size = list.size
        // only results scored above 5 are kept
        val highRisk = ArrayList<b_2>().apply { list.forEach { if (it.e > 5) add(it) } }
        Logger2.debug(config.appKey, String.format(Locale.CHINA, StringDecoder.decode("", ""), size, highRisk.size))
        highRisk.firstOrNull()?.let {
            Logger2.debug(config.appKey, StringDecoder.decode("", ""), it.k, StringDecoder.decode("", ""), it.c, StringDecoder.decode("", ""), it.b, StringDecoder.decode("", ""), it.h, StringDecoder.decode("", ""), it.g?.getOrNull(1) ?: StringDecoder.decode("", ""), StringDecoder.decode("", ""), it.f?.let { f -> f.joinToString(StringDecoder.decode("", "")) } ?: StringDecoder.decode("", ""))
        }
        val items = highRisk.mapNotNull { item ->
            runCatching {
                VirusItem(item.k, item.c, item.b, item.e, item.h.replace(StringDecoder.decode("", ""), ""), item.f?.let { if (it.size > 1) it[1] else it.joinToString(StringDecoder.decode("", "")) } ?: "", item.g?.getOrNull(1) ?: "")
            }.getOrNull()
        }
        ThreadUtil.execute(ScanResultTask(items, uiCallback))
    }

    override fun d(index: Int, count: Int, item: b_2) {
        Logger2.debug(config.appKey, StringDecoder.decode("", ""), index, count, item.c)
        // progress in percent
        uiCallback.onProgress(((index.toFloat() / count) * 100).toInt(), count)
    }

    override fun e() { Logger2.debug(config.appKey, StringDecoder.decode("", "")); uiCallback.onScanStart() }
}
