package app.facebook.events

import android.util.Log
import annotations.Marker
import com.facebook.e0_2
import com.facebook.internal.a1_2
import com.facebook.internal.y_2
import guard.CrashGuard
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

@Marker
object RestrictiveRuleStore {
    val TAG = RestrictiveRuleStore::class.java.canonicalName

    var loaded = false

    private val rules: MutableList<Rule> = mutableListOf()
    val processEventNames: MutableSet<String> = CopyOnWriteArraySet()

    fun getMatchedRuleType(eventName: String, functionName: String): String? {
        if (CrashGuard.isObjectCrashing(this)) {
            return null
        }
        try {
            // Create a local reference of the rules
            val localRules = ArrayList(rules)
            for (rule in localRules) {
                if (eventName == rule.eventName) {
                    for (key in rule.restrictiveParams.keys) {
                        if (functionName == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
        return null
    }

    fun loadRules() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings = y_2.k(e0_2.b(), false)?: return

            val restrictiveParams = appSettings.o
            if (restrictiveParams == null || restrictiveParams.isEmpty()) {
                return
            }
            // Each key maps to an object with an optional "restrictive_param" object
            // and an optional "process_event_name" entry
            val restrictiveParamJson = JSONObject(restrictiveParams)
            rules.clear()
            processEventNames.clear()
            for (key in restrictiveParamJson.keys()) {
                val gk = restrictiveParamJson.getJSONObject(key) ?: continue

                val paramJsonObj = gk.optJSONObject("restrictive_param")
                val rule = Rule(key, HashMap())
                if (paramJsonObj != null) {
                    rule.restrictiveParams = a1_2.j(paramJsonObj)
                    rules.add(rule)
                }
                if (gk.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    class Rule(val eventName: String, var restrictiveParams: Map<String, String>)
}
