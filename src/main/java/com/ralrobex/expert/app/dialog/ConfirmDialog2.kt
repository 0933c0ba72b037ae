package com.ralrobex.expert.app.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.media3.common.util.g_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.ultra.battlefield6.R
import remote.DialogModel
import app.stats2.Stats
import java.util.Locale

class ConfirmDialog2(
    @JvmField val context: Context,
    @JvmField val model: DialogModel
) : Dialog(context, R.style.gs) {
    lateinit var cancelButton: Button
    lateinit var confirmButton: Button

    init {
        setContentView(R.layout.dq)
        cancelButton = findViewById(R.id.ds)
        confirmButton = findViewById(R.id.du)
        val locale = Locale.getDefault().language
        // trims leading and trailing whitespace/control characters from the language code
        val start: Int
        val end: Int
        var startFlag = false
        var endFlag = false
        var i = 0
        var j = locale.length - 1
        while (i <= j) {
            val c = if (!startFlag) locale[i] else locale[j]
            val later = c.code <= ' '.code
            when (startFlag) {
                false -> if (later) i++ else startFlag = true
                else -> if (later) j-- else endFlag = true
            }
            if (startFlag && endFlag) break
        }
        start = i
        end = j
        if (TextUtils.equals(locale.subSequence(start, end + 1).toString(), StringDecoder.decode("", ""))) {
            confirmButton.textSize = 15f
            cancelButton.textSize = 15f
        }
        val msgText: TextView = findViewById(R.id.yc)
        msgText.text = model.updatePopupInfo
        if (model.forceUpdate) {
            cancelButton.visibility = View.GONE
            setCancelable(false)
        }
        confirmButton.setOnClickListener(StoreDialogClickListener(this,0))
        cancelButton.setOnClickListener(StoreDialogClickListener(this,1))
        g_2.A(
            if (model.forceUpdate) "IrX263OTKUk4t/HvY6kGQCew4tV0nhlY\n" else "w6mcEGNmL3vZq5UQe1wAesasiC5kax9i\n",
            if (model.forceUpdate) "V8WSigf2di8=\n" else "ttn4cRcDcBU=\n",
            Stats.getInstance(),
            StringDecoder.decode("", "")
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!model.forceUpdate)
            g_2.A("TjBWcuz5vTVUMl9y9MOSNEs1Qkz78I0oXg==\n", "O0AyE5ic4ls=\n", Stats.getInstance(), StringDecoder.decode("", ""))
    }

    companion object{
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
    }
}
