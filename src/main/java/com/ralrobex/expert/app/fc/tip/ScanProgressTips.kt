package com.ralrobex.expert.app.fc.tip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.ToastUtil
import com.ralrobex.expert.ultra.battlefield6.R
import app.stats2.Stats
import prefs.PreferenceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanProgressTips(private val owner: BaseFunctionActivity<*, *>, private val cacheKey: String) : LifecycleEventObserver {
    fun start() {
        val key = StringDecoder.decode("", "")
        val isFirstShow = PreferenceStore.getLong(key + cacheKey, null, 0L) <= 0L
        PreferenceStore.putLong(StringDecoder.decode("", "") + cacheKey, null, System.currentTimeMillis())
        owner.lifecycle.addObserver(this)
        job = owner.lifecycleScope.launch {
            delay(3000)
            ToastUtil.showResId(if (isFirstShow) R.string.j4 else R.string.j5, AppContext.get())
            Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), cacheKey)
            delay(7000)
            ToastUtil.showResId(R.string.j2, AppContext.get())
            Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), cacheKey)
            delay(20000)
            ToastUtil.showResId(R.string.j3, AppContext.get())
            Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), cacheKey)
        }
    }

    private var job: Job? = null
    fun cancelJob() {
        job?.cancel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelJob()
        }
    }
}
