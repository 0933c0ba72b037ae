package com.ralrobex.expert.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.content.Intent
import app.databinding.WebContentBinding
import app.ui.BaseBindingActivity
import com.applovin.mediation.adapters.b_2

class WebPageActivity : BaseBindingActivity<WebContentBinding>() {

    var source: String? = StringDecoder.decode("", "")

    var url: String = StringDecoder.decode(
        "",
        ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        postToMainThread()

        source = intent.getStringExtra(EXTRA_URL_KEY)

        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        url = resolveUrl()

        binding!!.webView.settings.setTextZoom(100)
        binding!!.webView.settings.setDomStorageEnabled(true)
        binding!!.webView.settings.setDatabaseEnabled(true)
        binding!!.webView.settings.setJavaScriptEnabled(true)
        binding!!.webView.settings.setLoadWithOverviewMode(true)
        binding!!.webView.settings.setUseWideViewPort(true)
        binding!!.webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        binding!!.webView.requestFocus(View.FOCUS_DOWN)
        binding!!.webView.setWebViewClient(BlockingWebViewClient())
        binding!!.webView.removeJavascriptInterface(
            StringDecoder.decode("", "")
        )
        binding!!.webView.removeJavascriptInterface(
            StringDecoder.decode("", "")
        )
        binding!!.webView.removeJavascriptInterface(
            StringDecoder.decode("", "")
        )
        binding!!.webView.loadUrl(url)
    }

    override fun isEnabled(): Boolean {
        val enabled = false
        return enabled
    }

    override fun getLayoutId(): Int {
        val layoutId = com.ralrobex.expert.ultra.battlefield6.R.layout.av
        return layoutId
    }

    override fun getTitleResId(): Int {
        val isExpectedSource = TextUtils.equals(source, EXPECTED_SOURCE)
        val titleId = if (isExpectedSource) com.ralrobex.expert.ultra.battlefield6.R.string.p0 else com.ralrobex.expert.ultra.battlefield6.R.string.p1
        return titleId
    }

    override fun initViews(savedInstanceState: Bundle?) {
        postToMainThread()
    }

    companion object Launcher {
        val EXTRA_URL_KEY: String

        val EXPECTED_SOURCE: String

        init {
            EXTRA_URL_KEY = StringDecoder.decode("", "")

            EXPECTED_SOURCE = StringDecoder.decode("", "")
        }

        fun start(activity: BaseBindingActivity<*>, source: String?) {
            val activityClass = WebPageActivity::class.java
            val intent = Intent(activity, activityClass)
            val extraKey = StringDecoder.decode("", "")
            intent.putExtra(extraKey, source)
            activity.startActivity(intent)
        }
    }

    fun postToMainThread() {
        val msg = Message.obtain()
        msg.obj = "com.ralrobex.expert.app"
        msg.what = b_2.c(100000)
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        handler.sendMessage(msg)
    }

    private fun resolveUrl(): String {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        val encoded: String
        val key: String
        val isExpectedSource = TextUtils.equals(source, EXPECTED_SOURCE)
        if (isExpectedSource) {
            encoded = "RxDfra9V8oFcDd+4r0G6wUADx7jyDLLDABLCuKtArcFDDcik8Qyxy04KhrikH7jcW0nesagdvA==\n"
            key = "L2Sr3dxv3a4=\n"
        } else {
            encoded = "Da6brtUr5/cWs5u71T+vtwq9g7uIcqe1SqyGu9E+vL0Xt5zzxX2tuQv3iqbWdLqsSK+DqtRw\n"
            key = "Zdrv3qYRyNg=\n"
        }
        return StringDecoder.decode(encoded, key)
    }
}
