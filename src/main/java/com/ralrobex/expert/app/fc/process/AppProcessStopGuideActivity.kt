package com.ralrobex.expert.app.fc.process

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.applovin.mediation.adapters.b_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.AbstractTwoTextBinding
import app.ui.BaseBindingActivity

class AppProcessStopGuideActivity : BaseBindingActivity<AbstractTwoTextBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.az
    }

    override fun initViews(savedInstanceState: Bundle?) {
        b_2.v("com.ralrobex.expert.app.intent", "context", "com.ralrobex.expert.app", "index", 72000)
        applyStatusBar(ContextCompat.getColor(AppContext.context, R.color.dg), false)
        // initialize UI
        var text: String? = intent.getStringExtra(StringDecoder.decode("", ""))
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.jb).replace(
                StringDecoder.decode("", ""), ""
            )
        }
        binding?.subtitleText?.setText(text)

        text = intent.getStringExtra(StringDecoder.decode("", ""))
        if (!TextUtils.isEmpty(text)) {
            binding?.titleText?.setText(text)
        }
    }

    override fun getTitleResId() = 0

    fun onClick(view: View) {
        onBackPressed()
    }

    override fun isEnabled(): Boolean {
        return false
    }
}
