package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.fc.ui.TrashCleanActivity
import com.ralrobex.expert.ultra.battlefield6.R

class MessageCleanPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        TrashCleanActivity.start(activity, logTag, "")
        callback.invoke()
    }

    override val key: String
        get() = StringDecoder.decode("", "")
    override val iconRes: Int
        get() = R.drawable.jp
    override val titleRes: Int
        get() = R.string.l_
    override val summaryRes: Int
        get() = R.string.mm
    override val buttonRes: Int
        get() = R.string.pe
    override val hintRes: Int
        get() = R.string.pi
    override val positiveRes: Int
        get() = R.string.la
    override val neutralRes: Int
        get() = R.string.kx
    override val negativeRes: Int
        get() = R.string.ke
    override val imageRes: Int
        get() = R.mipmap.w
}
