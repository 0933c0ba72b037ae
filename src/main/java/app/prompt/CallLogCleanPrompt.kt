package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.fc.ui.VideoCleanActivity
import com.ralrobex.expert.ultra.battlefield6.R

class CallLogCleanPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        VideoCleanActivity.start(activity, logTag, "")
        callback.invoke()
    }

    override val iconRes: Int
        get() = R.drawable.jq
    override val summaryRes: Int
        get() = R.string.mn
    override val buttonRes: Int
        get() = R.string.pf
    override val titleRes: Int
        get() = R.string.l_
    override val hintRes: Int
        get() = R.string.pn
    override val positiveRes: Int
        get() = R.string.la
    override val neutralRes: Int
        get() = R.string.l2
    override val negativeRes: Int
        get() = R.string.kj
    override val imageRes: Int
        get() = R.mipmap.a0
    override val key: String
        get() = StringDecoder.decode("", "")
}
