package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.fc.ui.RepeatFileActivity
import com.ralrobex.expert.ultra.battlefield6.R

class CalendarCleanPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        RepeatFileActivity.start(activity, logTag, "")
        callback.invoke()
    }

    override val key: String
        get() = StringDecoder.decode("", "")
    override val iconRes: Int
        get() = R.drawable.jo
    override val titleRes: Int
        get() = R.string.l_
    override val summaryRes: Int
        get() = R.string.ml
    override val buttonRes: Int
        get() = R.string.pd
    override val hintRes: Int
        get() = R.string.pj
    override val positiveRes: Int
        get() = R.string.la
    override val neutralRes: Int
        get() = R.string.ky
    override val negativeRes: Int
        get() = R.string.kf
    override val imageRes: Int
        get() = R.mipmap.x
}
