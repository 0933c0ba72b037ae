package com.ralrobex.expert.app.cleanresult.ui

import com.ralrobex.expert.app.fc.ui.ProfessionalCleanActivity
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.MainScreenBinding2

class ProgressUpdateCallback(val activity: ProfessionalCleanActivity,
                                   val action: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(action) {
            0 -> {
                val size: Long = it as Long
                if (size > 0) {
                    val list = FormatUtils.getFormatSizeSource(size)
                    (activity.binding!! as MainScreenBinding2).run {
                        subLayout.titleText.text = list[0]
                        subLayout.subtitleText.text = list[1]
                    }
                }
            }

            1 -> {
                val selectList = it as List<*>?
                activity.handler?.sendEmptyMessage(16)
            }

            else -> {
                val removeSize = it as Long?
                activity.updateCleanButton()
                activity.treeDelegate!!.notifyChanged()
            }
        }

    }

}
