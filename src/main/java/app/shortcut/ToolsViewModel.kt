package app.shortcut

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.util.g_2
import app.stats2.Stats
import com.ralrobex.expert.app.EntryActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cleanresult.ui.FcMainActivity
import com.ralrobex.expert.app.cleanresult.ui.FcResultActivity
import com.ralrobex.expert.lib.utils.AppContext

class ToolsViewModel : ViewModel() {

    @JvmField var state: MutableLiveData<Int>? = null
    @JvmField var badge: MutableLiveData<Int>? = null
    @JvmField var progress: MutableLiveData<Int>? = null
    @JvmField var title: MutableLiveData<Int>? = null
    @JvmField var subtitle: MutableLiveData<Int>? = null
    @JvmField var label: MutableLiveData<Int>? = null
    @JvmField var icon: MutableLiveData<Int>? = null
    @JvmField var tint: MutableLiveData<Int>? = null
    @JvmField var message: MutableLiveData<String>? = null
    @JvmField var hint: MutableLiveData<String>? = null
    @JvmField var footer: MutableLiveData<String>? = null

    fun updateState(s: Int) {
        getState().k(s)
        when (getState().value) {
            0 -> {
                getTitle().k(idleTitleRes)
                getSubtitle().k(idleSubtitleRes)
                if (progress == null) {
                    progress = MutableLiveData<Int>().apply { k(idleIconRes) }
                }
                progress?.k(idleIconRes)
                getBadge().k(idleBadgeRes)
                setLabel(idleLabelRes)
            }
            1 -> {
                getTitle().k(runningTitleRes)
                getSubtitle().k(runningSubtitleRes)
                if (progress == null) {
                    progress = MutableLiveData<Int>().apply { k(idleIconRes) }
                }
                progress?.k(runningIconRes)
                getBadge().k(runningBadgeRes)
                setLabel(doneLabelRes)
                setIcon(doneIconRes)
                initTint()
            }
            3 -> {
                getTitle().k(runningTitleRes)
                getSubtitle().k(runningSubtitleRes)
                if (progress == null) {
                    progress = MutableLiveData<Int>().apply { k(idleIconRes) }
                }
                progress?.k(runningIconRes)
                getBadge().k(runningBadgeRes)
                setLabel(doneTitleRes)
                setIcon(doneIconRes)
                initTint()
            }
        }
    }

    fun onActionClicked() {
        val s = getState().value
        Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), String.format(StringDecoder.decode("", ""), StringDecoder.decode("", "")), StringDecoder.decode("", ""))
        when (s) {
            1 -> FcMainActivity.launcher.launch(AppContext.context, StringDecoder.decode("", ""), "")
            3 -> {
                Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                FcResultActivity.LAUNCHER.start(AppContext.context, StringDecoder.decode("", ""), "")
            }
        }
    }

    val idleTitleRes = com.ralrobex.expert.ultra.battlefield6.R.string.n0
    val idleSubtitleRes = com.ralrobex.expert.ultra.battlefield6.R.string.n0
    val idleIconRes = com.ralrobex.expert.ultra.battlefield6.R.mipmap.ai
    val idleBadgeRes = com.ralrobex.expert.ultra.battlefield6.R.mipmap.aj
    val idleLabelRes = com.ralrobex.expert.ultra.battlefield6.R.string.n0
    val runningTitleRes = com.ralrobex.expert.ultra.battlefield6.R.string.ly
    val runningSubtitleRes = com.ralrobex.expert.ultra.battlefield6.R.string.ma
    val runningIconRes = com.ralrobex.expert.ultra.battlefield6.R.mipmap.f
    val runningBadgeRes = com.ralrobex.expert.ultra.battlefield6.R.mipmap.aj
    val doneLabelRes = com.ralrobex.expert.ultra.battlefield6.R.string.jx
    val doneTitleRes = com.ralrobex.expert.ultra.battlefield6.R.string.kj
    val doneIconRes = com.ralrobex.expert.ultra.battlefield6.R.drawable.m7

    fun initTint() {
        if (tint == null) {
            tint = MutableLiveData<Int>().apply {
                k(ContextCompat.getColor(AppContext.context, com.ralrobex.expert.ultra.battlefield6.R.color.c4))
            }
        }
        tint?.k(ContextCompat.getColor(AppContext.context, com.ralrobex.expert.ultra.battlefield6.R.color.c0))
    }

    fun getBadge(): MutableLiveData<Int> {
        if (badge == null) {
            badge = MutableLiveData<Int>().apply { k(idleBadgeRes) }
        }
        return badge!!
    }

    fun getIcon(): MutableLiveData<Int> {
        if (icon == null) {
            icon = MutableLiveData<Int>().apply { k(doneIconRes) }
        }
        return icon!!
    }

    fun getLabel(): MutableLiveData<Int> {
        if (label == null) {
            label = MutableLiveData<Int>().apply { k(com.ralrobex.expert.ultra.battlefield6.R.string.n0) }
        }
        return label!!
    }

    fun getState(): MutableLiveData<Int> {
        if (state == null) {
            state = MutableLiveData<Int>().apply { k(-1) }
        }
        return state!!
    }

    fun getTitle(): MutableLiveData<Int> {
        if (title == null) {
            title = MutableLiveData<Int>().apply { k(com.ralrobex.expert.ultra.battlefield6.R.string.n0) }
        }
        return title!!
    }

    fun getSubtitle(): MutableLiveData<Int> {
        if (subtitle == null) {
            subtitle = MutableLiveData<Int>().apply { k(com.ralrobex.expert.ultra.battlefield6.R.string.n0) }
        }
        return subtitle!!
    }

    fun setIcon(resId: Int) {
        getIcon().k(resId)
    }

    fun setLabel(resId: Int) {
        getLabel().k(resId)
    }

    companion object {
        fun showStartupDialog() {
            g_2.A("Fh5iDjXUrPwGF38ZNw==\n", "ZXsWely6y6M=\n", Stats.getInstance(), StringDecoder.decode("", ""))
            EntryActivity.LAUNCHER.start(AppContext.context, StringDecoder.decode("", ""))
        }
    }
}
