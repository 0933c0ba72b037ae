package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.ProfessionalCleanActivity
import android.view.View
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.ClickGuard
import com.ralrobex.expert.ultra.battlefield6.R
import app.clean.settings.SizeFormatter
import app.clean.ui.DialogClickListener
import app.clean.ui.DialogKeyListener
import app.clean.ui.WhatsAppCleanPage

class ResultDialogClickListener(val activity: ProfessionalCleanActivity,
                                      val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                if (ClickGuard.getInstance().isNotDoubleClick()) {
                    val cleanPageView = activity.resourceHolder as WhatsAppCleanPage
                    if (cleanPageView.isBound()) {
                        CommonDialog.Builder().let { builder ->
                            val dialog = cleanPageView.activity!! as ProfessionalCleanActivity
                            val title = dialog.getString(R.string.d5)
                            builder.info.title = title
                            val description = dialog.getString(R.string.ln)
                            builder.info.message = description
                            val size = dialog.createModel().selectedSize.value!!
                            val formatSize = SizeFormatter.format(size)
                            cleanPageView.confirmDialog = builder.build()
                            builder.info.confirmText = formatSize
                            builder.useDefaultTextColor()
                            builder.setSecondaryButton(dialog.getString(R.string.la), DialogClickListener(cleanPageView, 1))
                            builder.info.keyListener = DialogKeyListener(cleanPageView, 1)
                            builder.setPrimaryButton(dialog.getString(R.string.l_), DialogClickListener(cleanPageView, 2))
                            cleanPageView.confirmDialog!!.show(dialog.supportFragmentManager, WhatsAppCleanPage.TAG)
                            EventLogger.reportItemSelect(dialog)
                        }
                    }
                }
            }

            1 -> {
                EventLogger.reportItemOpen(activity)
                activity.dialog!!.dismissAllowingStateLoss()
            }

            else -> {
                EventLogger.reportItemShare(activity)
                activity.dialog!!.dismissAllowingStateLoss()
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
                activity.finish()
            }
        }
    }

}
