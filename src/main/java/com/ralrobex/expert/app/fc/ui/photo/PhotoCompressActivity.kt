package com.ralrobex.expert.app.fc.ui.photo

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.cleanresult.ui.BaseFunctionActivity
import com.ralrobex.expert.ultra.battlefield6.R
import com.qihoo.cleandroid.sdk.PritaNia
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import app.databinding.CheckBoxItemBinding
import app.viewmodel2.ProgressViewModel
import app.clean.ui.BasePresenter
import prefs.PreferenceStore

class PhotoCompressActivity  : BaseFunctionActivity<CheckBoxItemBinding, ProgressViewModel>() {

    var compressor: IPhotoCompress? = null

    override fun onPermissionsReady(){
        super.onPermissionsReady()
        compressor = PritaNia.getInstance(this).queryInterface(
            IPhotoCompress::class.java) as IPhotoCompress
        binding!!.checkBox.isChecked = PreferenceStore.getBoolean(
            "key_photo_compress_delete_origin",
            "__global_config__",
            true
        )
        binding!!.checkBox.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 9))
    }

    override fun onDestroy() {
        // Posts a message tagged with the app package to the main looper
        val message = Message.obtain()
        message.obj = "com.ralrobex.expert.app"
        message.what = b_2.c(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        super.onDestroy()
        compressor?.destroy(StringDecoder.decode("", ""))
    }

    override fun getScreenKey(): String =  StringDecoder.decode("",
        "")

    override fun createModel(): ProgressViewModel? = null

    override fun createResourceHolder(): BasePresenter<*>? = null

    override fun isSpecialMode() = true
    override fun getLayoutId() = R.layout.ag
    override fun getTitleResId() = R.string.pp

    companion object

}
