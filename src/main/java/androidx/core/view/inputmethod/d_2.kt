package androidx.core.view.inputmethod

import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.dialog.FiveStarDialog

class d_2 (
    val target: Any?,
    /** Which original-callback signature `target` is implementing.  */
    val kind: kotlin.Int,
) :
    FiveStarDialog.RatingListener
{
    override fun onRatingSelected() {
        val it = target as ResultActivity
        it.savedFlag = true
    }
}
