package com.ralrobex.expert.app.fc.ui.result

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.photo.PhotoBrowseActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoCleanupActivity
import com.ralrobex.expert.app.fc.ui.photo.PhotoReviewActivity
import com.ralrobex.expert.app.fc.ui.photo.SimilarPhotoActivity
import com.ralrobex.expert.app.main.MainActivity

/**
 * Listener for the click events on the result screen.
 *
 * @param host The activity hosting the result screen.
 * @param index Selects the action: 0 opens the photo screen matching the current page,
 * any other value opens the main screen and finishes the host.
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
                    StringDecoder.decode("", "") -> SimilarPhotoActivity.start(
                        host,
                        StringDecoder.decode("", ""),
                        ""
                    )
                    StringDecoder.decode("", "") -> PhotoBrowseActivity.start(
                        host,
                        StringDecoder.decode("", ""),
                        ""
                    )
                    StringDecoder.decode("", "") -> PhotoCleanupActivity.start(
                        host,
                        StringDecoder.decode("", ""),
                        ""
                    )
                }
            }
            else -> {
                host.startActivity(MainActivity.createIntent(host, StringDecoder.decode("", "")))
                host.finish()
            }
        }
    }
}
