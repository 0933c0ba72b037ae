package presenter

import android.view.View
import app.clean.ui.BasePresenter
import com.ralrobex.expert.app.fc.ui.FunctionGuideActivity
import com.ralrobex.expert.ultra.battlefield6.R

/** The notification-access guide's presenter: hands the guide's button to the guide, which asks for access. */
class ResourcePresenter(activity: FunctionGuideActivity) : BasePresenter<FunctionGuideActivity>(activity) {
    init {
        // The activity handles the press itself; a layout without R.id.dp makes this throw at
        // construction.
        activity.findViewById<View>(R.id.dp).setOnClickListener(activity)
    }
}
