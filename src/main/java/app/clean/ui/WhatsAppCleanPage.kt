package app.clean.ui

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.media3.exoplayer.audio.g_2
import app.databinding.MainScreenBinding2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.dialog.CommonDialog
import com.ralrobex.expert.app.fc.helper.whatsapp.ProfessionalClearHolder
import com.ralrobex.expert.app.fc.helper.whatsapp.WhatsAppCleaner
import com.ralrobex.expert.app.fc.ui.ProfessionalCleanActivity
import com.ralrobex.expert.app.tool.EventLogger
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.lib.utils.ThreadUtil
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo

class WhatsAppCleanPage(activity: ProfessionalCleanActivity) :
    BasePresenter<ProfessionalCleanActivity>(activity) {
    var resultDialog: CommonDialog? = null

    var confirmDialog: CommonDialog? = null

    var scanner: ProfessionalClearHolder? = null

    var handler: Handler? = null
    var whatsAppApp: ProfessionalApp? = null

    init {
        scanner = ProfessionalClearHolder.getInstance(AppContext.context)
        handler = Handler(Looper.getMainLooper())
        // lazily create the shared cleaner instance
        if (WhatsAppCleaner.instance == null) {
            synchronized(WhatsAppCleaner::class.java) {
                if (WhatsAppCleaner.instance == null) {
                    WhatsAppCleaner.instance = WhatsAppCleaner()
                }
            }
        }
        val instance = WhatsAppCleaner.instance
        val s = StringDecoder.decode("", "")
        val iterator = instance.apps.iterator()
        whatsAppApp = null
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val app = iterator.next()
            if (TextUtils.equals(app.packageName, s)) {
                whatsAppApp = app
                break
            }
        }
    }

    private fun callSuperOnPause() {
        super.onPause2()
    }

    override fun onStart3() {
        if (resultDialog != null && resultDialog!!.isVisible) {
            resultDialog!!.dismissAllowingStateLoss()
        }
        if (confirmDialog != null && confirmDialog!!.isVisible) {
            confirmDialog!!.dismissAllowingStateLoss()
        }
    }

    override fun onResume2() {
        super.onResume2()
        ThreadUtil.execute(ScanRunnable(this, 0))
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        @JvmField
        val DIALOG_TAG: String = StringDecoder.decode("", "")

        @JvmStatic
        fun cleanSelected(page: WhatsAppCleanPage) {
            EventLogger.reportItemEdit(page.activity)
            page.confirmDialog!!.dismissAllowingStateLoss()
            val clean =
                page.activity!!
            (clean.binding as MainScreenBinding2).loadingLayout.containerLayout.visibility =
                View.VISIBLE
            page.callSuperOnPause()
            (clean.binding as MainScreenBinding2).loadingLayout.iconImage.startAnimation(
                AnimationUtils.loadAnimation(
                    clean,
                    R.anim.m
                )
            )
            (clean.binding as MainScreenBinding2).loadingLayout.labelText.visibility = View.VISIBLE
            val cleanList = ArrayList<ProfessionalCategory>()
            val junkList: MutableList<ProfessionalInfo> = ArrayList()
            val categoryList = clean.createModel().getCategories()
            val iterator = categoryList!!.iterator()
            while (iterator.hasNext()) {
                val category = iterator.next()
                if ((category.clearType == 2) && category.isSelected
                ) {
                    cleanList.add(category)
                    iterator.remove()
                }
                if (category.clearType != 1) {
                    continue
                }
                val iterator2: MutableIterator<ProfessionalInfo> =
                    category.professionalInfoList.iterator()
                while (iterator2.hasNext()) {
                    val professionalInfo = iterator2.next()
                    if (professionalInfo.isSelected) {
                        category.size -= professionalInfo.size
                        junkList.add(professionalInfo)
                        iterator2.remove()
                    }
                }
            }
            if (cleanList.isEmpty() && junkList.isEmpty()) {
                clean.createModel().setProgress(5)
                clean.completeAfter(0)
            } else {
                ThreadUtil.execute(
                    g_2(
                        18,
                        page,
                        cleanList,
                        junkList
                    )
                )
            }
        }
    }
}
