package com.ralrobex.expert.app.fc.ui.result

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cleanresult.ui.HomeActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoBrowseActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoCleanActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoGroupActivity
import com.ralrobex.expert.app.filecleaner.ui.photo.PhotoReviewActivity

/**
 * Listener for the click events on the result screen.
 *
 * @param host The activity hosting the result screen.
 * @param index Selects the action: 0 opens the photo screen matching the current page,
 * any other value launches [HomeActivity] and finishes the host.
 */
class ResultClickListener(private val host: ResultActivity, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                when (host.pageInfo!!.key) {
                    StringDecoder.decode("", "") -> PhotoReviewActivity.start(
                        host,
                        StringDecoder.decode("", ""),
                        ""
                    )
                    StringDecoder.decode("", "") -> PhotoGroupActivity.start(
                        host,
                        StringDecoder.decode("", ""),
                        ""
                    )
                    StringDecoder.decode("", "") -> PhotoBrowseActivity.start(
                        host,
                        StringDecoder.decode("", ""),
                        ""
                    )
                    StringDecoder.decode("", "") -> PhotoCleanActivity.start(
                        host,
                        StringDecoder.decode("", ""),
                        ""
                    )
                }
            }
            else -> {
                HomeActivity.launch(
                    host,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                host.finish()
            }
        }
    }
}
