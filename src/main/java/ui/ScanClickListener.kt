package ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.shortcut.ToolsViewModel

/**
 * Click on the home status card (header, start button, badge): the fragment's [ToolsViewModel]
 * opens the screen its current state names. [kind] tells which of the three views was clicked.
 */
class ScanClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewModelProvider(fragment, ViewModelProvider.NewInstanceFactory())
            .get(ToolsViewModel::class.java)
            .onActionClicked()
    }
}
