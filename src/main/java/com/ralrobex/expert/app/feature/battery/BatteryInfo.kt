package com.ralrobex.expert.app.feature.battery

import androidx.annotation.StringRes
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import com.ralrobex.expert.ultra.battlefield6.R
import org.json.JSONObject

class BatteryInfo(
    val status: Int,
    val health: Int,
    val plugType: Int,
    val temperature: Int,
    val current: Int,
    val technology: String,
    val level: Int,
    val remainingMinutes: Int
) {

    @StringRes
    fun getPlugTypeName(): Int {
        return when (plugType) {
            2 -> R.string.b3
            3 -> R.string.b5
            4 -> R.string.b1
            5 -> R.string.b4
            6 -> R.string.b6
            7 -> R.string.b0
            else -> R.string.be
        }
    }

    @StringRes
    fun getHealthName(): Int {
        return when (health) {
            2 -> R.string.b8
            3 -> R.string.b9
            4 -> R.string.ba
            5 -> R.string.b_
            else -> R.string.be
        }
    }

    override fun toString(): String {
        val jsonObject = JSONObject()
        runCatching {
            jsonObject.put(StringDecoder.decode("", ""), status)
            jsonObject.put(StringDecoder.decode("", ""), health)
            jsonObject.put(StringDecoder.decode("", ""), AppContext.get().getString(getHealthName()))
            jsonObject.put(StringDecoder.decode("", ""), plugType)
            jsonObject.put(StringDecoder.decode("", ""), AppContext.get().getString(getPlugTypeName()))
            jsonObject.put(StringDecoder.decode("", ""), temperature)
            jsonObject.put(StringDecoder.decode("", ""), current)
            jsonObject.put(StringDecoder.decode("", ""), technology)
            jsonObject.put(StringDecoder.decode("", ""), level)
            jsonObject.put(StringDecoder.decode("", ""), remainingMinutes)
        }.getOrNull()
        return jsonObject.toString(2)
    }
}
