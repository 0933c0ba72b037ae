package app.shortcut

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.util.g_2
import app.stats2.Stats
import com.ralrobex.expert.app.SettingsActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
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
        getState().setValue(s)
        when (getState().value) {
            0 -> {
                getTitle().setValue(idleTitleRes)
                getSubtitle().setValue(idleSubtitleRes)
                if (progress == null) {
                    progress = MutableLiveData<Int>().apply { setValue(idleIconRes) }
                }
                progress?.setValue(idleIconRes)
                getBadge().setValue(idleBadgeRes)
                setLabel(idleLabelRes)
            }
            1 -> {
                getTitle().setValue(runningTitleRes)
                getSubtitle().setValue(runningSubtitleRes)
                if (progress == null) {
                    progress = MutableLiveData<Int>().apply { setValue(idleIconRes) }
                }
                progress?.setValue(runningIconRes)
                getBadge().setValue(runningBadgeRes)
                setLabel(doneLabelRes)
                setIcon(doneIconRes)
                initTint()
            }
            3 -> {
                getTitle().setValue(runningTitleRes)
                getSubtitle().setValue(runningSubtitleRes)
                if (progress == null) {
                    progress = MutableLiveData<Int>().apply { setValue(idleIconRes) }
                }
                progress?.setValue(runningIconRes)
                getBadge().setValue(runningBadgeRes)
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
            1 -> JunkCleanActivity.Launcher.launch(AppContext.context, StringDecoder.decode("", ""), "")
            3 -> {
                Stats.getInstance().reportWithExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ResultActivity.LAUNCHER.start(AppContext.context, StringDecoder.decode("", ""), "")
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
                setValue(ContextCompat.getColor(AppContext.context, com.ralrobex.expert.ultra.battlefield6.R.color.c4))
            }
        }
        tint?.setValue(ContextCompat.getColor(AppContext.context, com.ralrobex.expert.ultra.battlefield6.R.color.c0))
    }

    fun getBadge(): MutableLiveData<Int> {
        if (badge == null) {
            badge = MutableLiveData<Int>().apply { setValue(idleBadgeRes) }
        }
        return badge!!
    }

    fun getIcon(): MutableLiveData<Int> {
        if (icon == null) {
            icon = MutableLiveData<Int>().apply { setValue(doneIconRes) }
        }
        return icon!!
    }

    fun getLabel(): MutableLiveData<Int> {
        if (label == null) {
            label = MutableLiveData<Int>().apply { setValue(com.ralrobex.expert.ultra.battlefield6.R.string.n0) }
        }
        return label!!
    }

    fun getState(): MutableLiveData<Int> {
        if (state == null) {
            state = MutableLiveData<Int>().apply { setValue(-1) }
        }
        return state!!
    }

    fun getTitle(): MutableLiveData<Int> {
        if (title == null) {
            title = MutableLiveData<Int>().apply { setValue(com.ralrobex.expert.ultra.battlefield6.R.string.n0) }
        }
        return title!!
    }

    fun getSubtitle(): MutableLiveData<Int> {
        if (subtitle == null) {
            subtitle = MutableLiveData<Int>().apply { setValue(com.ralrobex.expert.ultra.battlefield6.R.string.n0) }
        }
        return subtitle!!
    }

    fun setIcon(resId: Int) {
        getIcon().setValue(resId)
    }

    fun setLabel(resId: Int) {
        getLabel().setValue(resId)
    }

    companion object {
        fun showStartupDialog() {
            g_2.A("Fh5iDjXUrPwGF38ZNw==\n", "ZXsWely6y6M=\n", Stats.getInstance(), StringDecoder.decode("", ""))
            SettingsActivity.Launcher.start(AppContext.context, StringDecoder.decode("", ""))
        }
    }
}
