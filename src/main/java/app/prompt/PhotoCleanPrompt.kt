package app.prompt

import androidx.fragment.app.FragmentActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialogAction
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity
import com.ralrobex.expert.ultra.battlefield6.R

class PhotoCleanPrompt(activity: FragmentActivity) : ActivityPromptBase(activity) {

    override fun finishWith(action: ExitDialogAction) {
        activity.finish()
        action()
    }

    override fun launch(callback: () -> Unit) {
        SimilarPhotoActivity.start(activity, logTag, "")
        callback.invoke()
    }

    override val key: String
        get() = StringDecoder.decode("", "")
    override val iconRes: Int
        get() = R.drawable.jk
    override val titleRes: Int
        get() = R.string.l_
    override val summaryRes: Int
        get() = R.string.l5
    override val buttonRes: Int
        get() = R.string.p8
    override val hintRes: Int
        get() = R.string.pl
    override val positiveRes: Int
        get() = R.string.la
    override val neutralRes: Int
        get() = R.string.l0
    override val negativeRes: Int
        get() = R.string.kh
    override val imageRes: Int
        get() = R.mipmap.z
}
