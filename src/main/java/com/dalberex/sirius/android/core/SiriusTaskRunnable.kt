package com.dalberex.sirius.android.core

import com.dalberex.sirius.android.utils.PreferenceStore
import com.dalberex.sirius.android.utils.device.DeviceInfoHolder
import com.dalberex.sirius.android.utils.log.SiriusLog
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs the data SDK's job chosen by taskType (0: merge the caller's properties into the super
 * properties and save them). The payload must have the type its branch casts to, or the cast throws
 * ClassCastException.
 */
class SiriusTaskRunnable(
    val payload: Any,
    val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                // Caller keys are first copied into filtered, so preset keys are dropped before
                // the shared properties are touched.
                val source = payload as JSONObject
                val superPropertiesInfoHolder = DeviceInfoHolder.superProperties
                val filtered = JSONObject()
                val keys = source.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Preset public properties cannot be overridden by the caller
                    if (key in setOf(
                            "#android_id",
                            "#data_from",
                            "#app_platform",
                            "#brand",
                            "#model",
                            "#app_version",
                            "#network_type",
                            "#sirius_data_sdk_version",
                            "#gaid",
                            "#process_id",
                            "#client_local_time",
                            "#time_zones",
                            "#time_zones_offset",
                            "#os",
                            "#os_version",
                            "#os_version_name",
                            "#user_agent",
                            "#system_language",
                            "#screen_width",
                            "#screen_height",
                            "#screen_orientation",
                            "#client_timestamp",
                            "#install_time",
                            "#survival_time",
                            "#app_version_name"
                        )
                    ) {
                        SiriusLog.warn(
                            "SiriusSdk",
                            String.format(Locale.CHINA, "已忽略：key:%s，该公共属性不支持修改", key)
                        )
                        continue
                    }
                    try {
                        // A key whose value cannot be read is skipped without a log entry.
                        filtered.put(key, source.get(key))
                    } catch (ignored: JSONException) {
                    }
                }
                val filteredKeys = filtered.keys()
                // This is the holder's own object, changed in place. A key that already exists has
                // its value replaced.
                val properties = superPropertiesInfoHolder.properties
                while (filteredKeys.hasNext()) {
                    val key = filteredKeys.next()
                    try {
                        // A failing put is logged with its key and value, and the loop goes on, so
                        // the other keys are still merged.
                        properties.put(key, filtered.opt(key))
                    } catch (superPropertiesException: Exception) {
                        SiriusLog.warn(
                            "SiriusSdk",
                            key,
                            filtered.opt(key),
                            "setSuperProperties err: ".plus(superPropertiesException.message)
                        )
                    }
                }
                // The whole merged set is saved, not just this call's keys. Empty input still
                // re-saves the current properties.
                PreferenceStore.save("super_properties", properties.toString())
                SiriusLog.debug("SiriusSdk", "setSuperProperties", properties.toString())
            }

        }
    }

}
