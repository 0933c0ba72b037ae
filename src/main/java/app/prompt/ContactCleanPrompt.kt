package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.fc.ui.FunctionGuideActivity
import com.ralrobex.expert.ultra.battlefield6.R

class ContactCleanPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        FunctionGuideActivity.launch(activity, logTag, "")
        callback.invoke()
    }

    override val key: String
        get() = StringDecoder.decode("", "")
    override val iconRes: Int
        get() = R.drawable.jm
    override val titleRes: Int
        get() = R.string.l_
    override val summaryRes: Int
        get() = R.string.mk
    override val buttonRes: Int
        get() = R.string.pa
    override val hintRes: Int
        get() = R.string.pk
    override val positiveRes: Int
        get() = R.string.la
    override val neutralRes: Int
        get() = R.string.kz
    override val negativeRes: Int
        get() = R.string.kg
    override val imageRes: Int
        get() = R.mipmap.y
}
