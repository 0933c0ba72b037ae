package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCompressActivity
import com.ralrobex.expert.ultra.battlefield6.R

class VideoCleanPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        PhotoCompressActivity.start(activity, logTag, "")
        callback.invoke()
    }

    override val key: String
        get() = StringDecoder.decode("", "")
    override val iconRes: Int
        get() = R.drawable.jl
    override val titleRes: Int
        get() = R.string.l_
    override val summaryRes: Int
        get() = R.string.l6
    override val buttonRes: Int
        get() = R.string.p9
    override val hintRes: Int
        get() = 0
    override val positiveRes: Int
        get() = R.string.jq
    override val neutralRes: Int
        get() = 0
    override val negativeRes: Int
        get() = 0
    override val imageRes: Int
        get() = 0
}
