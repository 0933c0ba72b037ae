package ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.shortcut.ToolsViewModel
import com.ralrobex.expert.app.SettingsActivity

/**
 * Click on the home screen: the header icon ([kind] 0) opens the settings; the status card's start
 * button and badge (1, 2) let the fragment's [ToolsViewModel] open the screen its current state names.
 */
class ScanClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Settings opens with no extra argument, and the view model is not touched.
        if (kind == 0) {
            SettingsActivity.start(fragment.requireActivity(), null)
            return
        }
        // Scoped to the fragment, this returns the instance already stored there; the factory
        // builds one only if none exists.
        ViewModelProvider(fragment, ViewModelProvider.NewInstanceFactory())
            .get(ToolsViewModel::class.java)
            .onActionClicked()
    }
}
