package com.ralrobex.expert.app.fc.ui

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.databinding.EmptyLayoutBinding
import app.status.ItemInfo
import app.ui.BaseBindingActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.ExitDialog2
import com.ralrobex.expert.app.tool.ShareHelper
import com.ralrobex.expert.ultra.battlefield6.R

class ShareChooserActivity : BaseBindingActivity<EmptyLayoutBinding?>(), ExitDialog2.ItemSelectListener {
    var chooserDialog: ExitDialog2? = null
    override fun initViews(savedInstanceState: Bundle?) {
        val now = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time at device boot
        val offset = now - elapsedRealtime
        val offsetText = offset.toString()
        val summary = "$now $elapsedRealtime $offset $offsetText"
        findViewById<View>(R.id.title).visibility = View.GONE
        val targets = ShareHelper.getInstance().queryShareTargets()
        if (targets.size == 0) {
            val shareUrls = arrayOf<String>(ShareHelper.getShareText())
            val shareInent = Intent(StringDecoder.decode("", ""))
            shareInent.type = StringDecoder.decode("", "")
            shareInent.putExtra(StringDecoder.decode("", ""), shareUrls)
            shareInent.putExtra(StringDecoder.decode("", ""), resources.getString(R.string.ox))
            val deviceInfo = ShareHelper.getDeviceInfo()
            shareInent.putExtra(StringDecoder.decode("", ""), "" + deviceInfo)
            startActivity(Intent.createChooser(shareInent, resources.getString(R.string.lm)))
        } else if (targets.size == 1) {
            ShareHelper.getInstance().startShare(targets[0])
            finish()
        } else {
            if (chooserDialog == null) {
                chooserDialog = ExitDialog2(this)
                if (chooserDialog!!.listener != null) {
                    chooserDialog!!.listener = null
                }
                chooserDialog!!.listener = this
            }
            if (chooserDialog!!.isShowing) {
                chooserDialog!!.dismiss()
            } else {
                chooserDialog!!.show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ao
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun onSelect(item: ItemInfo?) {
        ShareHelper.getInstance().startShare(item)
        if (chooserDialog != null) {
            chooserDialog!!.dismiss()
        }
        finish()
    }

    override fun isEnabled(): Boolean {
        return false
    }

    companion object
}
