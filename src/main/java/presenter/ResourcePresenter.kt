package presenter

import app.clean.ui.BasePresenter
import com.ralrobex.expert.app.fc.ui.FunctionGuideActivity

/** The notification-access guide's presenter: the guide has no scan, so the base lifecycle hooks are all it needs. */
class ResourcePresenter(activity: FunctionGuideActivity) : BasePresenter<FunctionGuideActivity>(activity)
