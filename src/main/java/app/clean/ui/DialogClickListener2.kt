package app.clean.ui

import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.ui.RepeatFileActivity
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.main.adapter.RepeatFileItem
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.BaseContentBinding
import app.clean.settings.SizeFormatter
import app.stats2.Stats

internal class DialogClickListener2(
    private val owner: RepeatFileController,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                Stats.getInstance().reportWithValues(
                    owner.activity!!.screenKey,
                    StringDecoder.decode("", ""),
                    owner.activity!!.pageName,
                    owner.activity!!.source
                )
                val binding = owner.activity!!.binding as BaseContentBinding
                val selected = binding.footer.divider.isSelected
                binding.footer.divider.isSelected = !selected
                owner.selectAll(selected xor true)
            }
            1 -> {
                if (!ClickGuard.getInstance().isNotDoubleClick) return
                val iterator = owner.groups.iterator()
                while (iterator.hasNext()) {
                    val fileGroup = iterator.next()
                    val items = fileGroup.items as ArrayList<RepeatFileItem>
                    val itemIter = items.iterator()
                    while (itemIter.hasNext()) {
                        itemIter.next().info.isSelected
                    }
                }
                if (!owner.isBound()) return
                val builder = CommonDialog.Builder()
                val activityCtx = owner.activity as RepeatFileActivity
                val title = activityCtx.getString(R.string.d5)
                builder.info.title = title
                builder.info.message = activityCtx.getString(R.string.ln)
                val confirmText = SizeFormatter.format(owner.isEnabled())
                owner.resultDialog = builder.build()
                builder.info.confirmText = confirmText
                builder.useDefaultTextColor()
                builder.setSecondaryButton(activityCtx.getString(R.string.la), DialogClickListener2(owner, 2))
                builder.info.keyListener = DialogKeyListener3(owner, 0)
                builder.setPrimaryButton(activityCtx.getString(R.string.l_), DialogClickListener2(owner, 3))
                owner.resultDialog!!.show(
                    activityCtx.supportFragmentManager,
                    StringDecoder.decode("", "")
                )
                EventLogger.reportItemSelect(activityCtx)
            }
            2 -> {
                owner.startClear()
            }
            3 -> {
                EventLogger.reportItemCopy(owner.activity)
                owner.resultDialog!!.dismissAllowingStateLoss()
            }
            4 -> {
                EventLogger.reportItemOpen(owner.activity)
                owner.progressDialog!!.dismissAllowingStateLoss()
            }
            5 -> {
                EventLogger.reportItemShare(owner.activity)
                owner.progressDialog!!.dismissAllowingStateLoss()
                val activityCtx = owner.activity as RepeatFileActivity
                val intentArg = StringDecoder.decode(
                    "", ""
                )
                activityCtx.startActivity(
                    MainActivity.createIntent(
                        activityCtx,
                        intentArg
                    )
                )
                activityCtx.finish()
            }
            else -> {
                EventLogger.reportItemRename(owner.activity)
                owner.confirmDialog!!.dismissAllowingStateLoss()
                owner.confirmDialog = null
            }
        }
    }
}
