package policy

import android.app.Activity
import android.content.Intent
import com.ralrobex.expert.app.WebPageActivity

/** Opens the policy page (the app's web page screen). */
object PolicyRegistry {
    @JvmStatic
    fun launch(activity: Activity) {
        // Started from the given activity with no extras, so the screen loads its own page.
        activity.startActivity(Intent(activity, WebPageActivity::class.java))
    }
}
