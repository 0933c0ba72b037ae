package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.fc.ui.JunkCleanActivity
import com.ralrobex.expert.ultra.battlefield6.R

class AppCleanPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        JunkCleanActivity.Launcher.launch(activity, logTag, "")
        callback.invoke()
    }

    override val iconRes: Int
        get() = R.drawable.jh
    override val titleRes: Int
        get() = R.string.jv
    override val summaryRes: Int
        get() = R.string.mh
    override val buttonRes: Int
        get() = R.string.p_
    override val hintRes: Int
        get() = R.string.jk
    override val positiveRes: Int
        get() = R.string.jw
    override val neutralRes: Int
        get() = R.string.gx
    override val negativeRes: Int
        get() = R.string.ov
    override val imageRes: Int
        get() = R.mipmap.t
    override val key: String
        get() = StringDecoder.decode("", "")
}
