package com.ralrobex.expert.app.fc.uninstallapp

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import kotlinx.coroutines.launch
import app.stats2.Stats

class UninstallClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as CommonDialog).dismissAllowingStateLoss()
                Stats.getInstance().reportWithExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                )
            }
            1 -> {
                val activity = target as UninstallAppActivity
                activity.lifecycleScope.launch {
                    activity.onDeleteClickContinuation()
                }
            }
            else ->
                target.let {
                    it as UninstallItemViewHolder
                    if (!it.expanded) {
                        it.expanded = true
                    } else {
                        it.checked = !it.checked
                    }
                    it.onToggle.invoke(it)
                    it.refresh()
                }
        }
    }
}
