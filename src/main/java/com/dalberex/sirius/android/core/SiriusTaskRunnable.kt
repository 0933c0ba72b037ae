package com.dalberex.sirius.android.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dalberex.sirius.android.utils.PreferenceStore
import com.dalberex.sirius.android.utils.device.DeviceInfoHolder
import com.dalberex.sirius.android.utils.log.SiriusLog
import com.facebook.appevents.o_2
import com.facebook.e0_2
import com.facebook.i0_2
import com.facebook.internal.a0_2
import com.facebook.internal.t_2
import com.facebook.internal.w_2
import com.facebook.internal.y_2
import com.facebook.login.DeviceAuthDialog
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several unrelated jobs chosen by taskType. The payload must have the type its branch
 * casts to, or the cast throws ClassCastException. Any taskType not listed, including negatives,
 * falls to the final branch.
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

            1 -> {
                val reason = payload as o_2
                // The call runs only when o5.c_2.b returns false for this class. Any Throwable
                // goes to o5.c_2.a instead of escaping run(). Branches 3, 4, 5 and 11 follow the
                // same pattern.
                if (!o5.c_2.b(com.facebook.appevents.g_2::class.java)) {
                    try {
                        com.facebook.appevents.g_2.d(reason)
                    } catch (e: Throwable) {
                        o5.c_2.a(com.facebook.appevents.g_2::class.java, e)
                    }
                }
            }

            2 -> com.facebook.appevents.cloudbridge.f_2.a(payload as i0_2)

            3 -> {
                val appId = payload as String
                if (!o5.c_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                    try {
                        val bundle = Bundle()
                        val context: Context = e0_2.a()
                        val identifiers = com.facebook.internal.c_2.a_2.a(context)
                        val extInfo = JSONArray()
                        // Each extinfo slot keeps a fixed position. Missing values become "" and
                        // are never left out, so later entries do not shift.
                        extInfo.put(Build.MODEL ?: "")
                        if (identifiers != null && identifiers.a() != null) {
                            extInfo.put(identifiers.a())
                        } else {
                            extInfo.put("")
                        }
                        extInfo.put("0")
                        extInfo.put(if (com.facebook.appevents.internal.c_2.c()) "1" else "0")
                        var currentLocale: Locale? = null
                        try {
                            // Falls back to Locale.getDefault() if reading the configuration
                            // throws or gives null. The result has the form "en_US".
                            currentLocale = e0_2.a().resources.configuration.locale
                        } catch (ignored: Exception) {
                        }
                        val locale: Locale = currentLocale ?: Locale.getDefault()
                        extInfo.put(locale.language + "_" + locale.country)
                        bundle.putString("device_session_id", com.facebook.appevents.codeless.b_2.a())
                        bundle.putString("extinfo", extInfo.toString())
                        // Locale.US keeps the format independent of the device locale. For appId
                        // "123" the path is "123/app_indexing_session".
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val response = i0_2.c_2.i(path, bundle, null).c().b
                        val indexingEnabled: AtomicBoolean = com.facebook.appevents.codeless.b_2.g
                        // A null response or a missing field counts as disabled.
                        indexingEnabled.set(
                            response != null && response.optBoolean("is_app_indexing_enabled", false)
                        )
                        if (!indexingEnabled.get()) {
                            com.facebook.appevents.codeless.b_2.e = null
                        } else {
                            com.facebook.appevents.codeless.b_2.d?.c()
                        }
                        // Reset on both outcomes, but skipped if anything above throws.
                        com.facebook.appevents.codeless.b_2.h = false
                    } catch (e: Throwable) {
                        o5.c_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
                    }
                }
            }

            4 -> {
                val indexer = payload as com.facebook.appevents.codeless.c_2
                if (!o5.c_2.b(com.facebook.appevents.codeless.c_2::class.java)) {
                    try {
                        indexer.b()
                    } catch (e: Throwable) {
                        o5.c_2.a(com.facebook.appevents.codeless.c_2::class.java, e)
                    }
                }
            }

            5 -> {
                val task = payload as f5.e_2
                if (!o5.c_2.b(f5.e_2::class.java)) {
                    try {
                        // The inner catch takes every Exception, so only Errors reach o5.c_2.a.
                        try {
                            val activityReference = task.a
                            val rootView: View? =
                                com.facebook.appevents.internal.c_2.b(activityReference.get() as Activity?)
                            // The activity is read again here. If the reference has been cleared,
                            // or no root view is found, the scan is skipped.
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (child in f5.c_2.a(rootView)) {
                                    if (y4.e_2.b(child)) {
                                        continue
                                    }
                                    val text = f5.c_2.d(child)
                                    // Only text 1 to 300 characters long is passed on. Empty and
                                    // longer text is ignored.
                                    if (text.length > 0 && text.length <= 300) {
                                        f5.f_2.a_2.b(child, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (e: Throwable) {
                        o5.c_2.a(f5.e_2::class.java, e)
                    }
                }
            }

            6 -> t_2.f(payload as t_2)
            7 -> (payload as w_2.a_2).a()
            8 -> (payload as y_2.b_2).a()
            9 -> a0_2.a(payload as a0_2)
            10 -> (payload as DeviceAuthDialog).i()

            11 -> {
                val button = payload as com.facebook.login.widget.h_2
                if (!o5.c_2.b(com.facebook.login.widget.h_2::class.java)) {
                    try {
                        button.a()
                    } catch (e: Throwable) {
                        o5.c_2.a(com.facebook.login.widget.h_2::class.java, e)
                    }
                }
            }

            12 -> (payload as com.google.firebase.installations.f_2).b(false)
            13 -> IronSourceThreadManager.c(payload as CountDownLatch)
            14 -> LevelPlayNativeAd.d(payload as LevelPlayNativeAd)
            else -> when (taskType) {
                15 -> BaseAd.a(payload as BaseAd)
                16 -> BaseAdLoader.a(payload as BaseAdLoader)
                17 -> OMInjector.a(payload as OMInjector)
                else -> UnclosedAdDetector.a(payload as UnclosedAdDetector)
            }
        }
    }

}
