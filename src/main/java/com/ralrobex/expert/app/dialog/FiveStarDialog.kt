package com.ralrobex.expert.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import app.databinding.DialogBinding
import app.stats2.Stats

class FiveStarDialog : BaseDialog<DialogBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    var keyListener: DialogInterface.OnKeyListener? = null
    var ratingListener: RatingListener? = null

    override fun getLayoutId(): Int {
        return R.layout.c0
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setOnKeyListener(keyListener)

        binding!!.dialogView.listener = object : StarRatingBar.RatingListener {
            override fun onRatingStart() {
            }

            override fun onRatingChanged(mark: Int) {
                binding!!.messageText.setText(
                    when {
                        mark < 5 -> R.string.lv
                        else -> R.string.lw
                    }
                )
            }
        }
        binding!!.messageText.setOnClickListener(com.applovin.mediation.nativeAds.ActionClickListener(this, 2))
        Stats.getInstance().report(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    interface RatingListener {
        fun onRatingSelected()
    }
}
