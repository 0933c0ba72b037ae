package app.shortcut

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.status.ListHolder
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import config.RemoteConfig

class ToolFilter(activity: FragmentActivity) {
    val activity: Activity = activity
    val repository: ListHolder = RemoteConfig.config

    fun filterTools(tools: List<String>): ArrayList<ShortcutItem> {
        val accepted = ArrayList<ShortcutItem>()
        for (i in tools.indices) {
            // These tools are left out of the list
            if (tools[i] in setOf("bmi", "bmr", "unit_converter", "led_light", "flashlight", "calculator")) {
                continue
            }
            val tool = ShortcutItem.create(activity, tools[i])
            if (tool != null) {
                accepted.add(tool)
            }
        }
        Logger2.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + accepted)
        return accepted
    }

    fun getItems(): List<String> = repository.tools

    fun loadTools(): ArrayList<ShortcutItem> {
        return filterTools(repository.iconRowTools)
    }

    companion object {
        const val stepOne = 1
        const val stepTwo = 2
        const val stepThree = 3
        const val stepFour = 4
        const val stepFive = 5
        const val stepSix = 6
        const val stepSeven = 7
        const val stepEight = 8
        const val stepNine = 9
        const val stepTen = 10
    }
}
