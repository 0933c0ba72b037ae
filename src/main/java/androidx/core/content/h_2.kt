/*
 * Bundles many unrelated library callbacks (media extractors and image decoding, Firebase
 * components and platform info, Facebook feature toggles, AppLovin initialization and ad
 * accessors) into one class that implements all their interfaces. Methods with several behaviors
 * switch on the integer field a, and any value not listed falls into the else branch, so an
 * unlisted value silently selects the last behavior. The class keeps no mutable state of its own;
 * the toggle handlers read and write static fields and queues owned by other classes. Several
 * methods ignore a and always do the same thing.
 */
package androidx.core.content

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import androidx.core.util.a0_2
import androidx.media3.common.g0_2
import androidx.work.impl.model.w_2

import com.jallazo.source.max.MaxAdsProvider
import com.applovin.impl.d3_2
import com.applovin.impl.k3_2
import com.applovin.impl.m3_2
import com.applovin.impl.y4_2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.c1_2
import com.facebook.e0_2
import com.facebook.i0_2
import com.facebook.internal.a1_2
import com.facebook.internal.b1_2
import com.facebook.internal.y_2
import com.facebook.m0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.vungle.ads.internal.util.FileUtility

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One instance per callback; the value of a selects which of the bundled callbacks it runs.
class h_2(@JvmField val a: Int) : a0_2, androidx.media3.common.l_2, androidx.media3.datasource.cache.g_2,
    androidx.media3.common.util.r_2.a_2, androidx.media3.common.util.k_2, androidx.media3.exoplayer.drm.i_2.b_2,
    androidx.media3.exoplayer.image.b_2.a_2, androidx.media3.exoplayer.source.chunk.f_2.a_2,
    androidx.media3.extractor.j_2.a_2.a_3, androidx.media3.extractor.metadata.id3.g_2.a_2, o.a_2,
    AppLovinSdk.SdkInitializationListener, k3_2.a_2, com.google.firebase.components.g_2,
    com.facebook.internal.u_2.a_2, androidx.activity.result.b_2, com.google.firebase.platforminfo.g_2.a_2,
    com.google.firebase.encoders.e_2, com.google.firebase.encoders.g_2, SuccessContinuation<Any?, Void?>,
    FileUtility.ObjectInputStreamProvider {
    /**
     * Does nothing, because the class holds no resources to free.
     */
    override fun release() {
    }

    /**
     * Returns a reflective constructor for an extractor loaded by class name, or null when the
     * FLAC native library reports itself unavailable; failures from Class.forName, getMethod or
     * asSubclass propagate to the caller.
     */
    override fun a(): Constructor<out androidx.media3.extractor.p_2>? {
        // Int.hashCode returns the int itself, so this when compares a directly; the same holds
        // for every other when in this class.
        when (a.hashCode()) {
            17 -> {
                // The FLAC extractor is only offered when its native library is loaded.
                if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                    // The FLAC constructor takes one int argument, while the MIDI one in the else
                    // branch takes none, so callers must pass arguments that match whichever one
                    // is returned.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(androidx.media3.extractor.p_2::class.java).getConstructor(Int::class.javaPrimitiveType)
                } else {
                    return null
                }
            }
            else -> {
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(androidx.media3.extractor.p_2::class.java).getConstructor()
            }
        }
    }

    /**
     * With a equal to 19 this always returns false; otherwise it accepts only two fixed
     * combinations of current, previous and class, and the last argument must match too unless
     * from is 2. For example, (from 2, current 67, previous 79, class 77, zergTag 0) gives true,
     * while the same call with from 1 gives false.
     */
    override fun evaluate(from: Int, current: Int, previous: Int, `class`: Int, zergTag: Int): Boolean {
        when (a.hashCode()) {
            19 -> {
                return false
            }
            else -> {
                return (current == 67 && previous == 79 && `class` == 77 && (zergTag == 77 || from == 2)) || (current == 77 && previous == 76 && `class` == 76 && (zergTag == 84 || from == 2))
            }
        }
    }

    /**
     * Factory for Firebase components; only cases 0, 5 and the else branch use container, while
     * cases 1 to 4 return the same objects no matter which container is passed.
     */
    override fun c(container: com.google.firebase.components.d_2): Any {
        when (a.hashCode()) {
            0 -> {
                return AbtRegistrar.a(container)
            }
            1 -> {
                return ExecutorsRegistrar.a.get()
            }
            2 -> {
                return ExecutorsRegistrar.c.get()
            }
            3 -> {
                return ExecutorsRegistrar.b.get()
            }
            4 -> {
                return com.google.firebase.concurrent.w_2.INSTANCE
            }
            5 -> {
                return FirebaseInstallationsRegistrar.a(container)
            }
            else -> {
                return com.google.firebase.platforminfo.b_2.a(container)
            }
        }
    }

    /**
     * Feature toggle callback: when isEnabled is false only case 1 acts, by clearing its flag, and
     * every other case returns without doing anything.
     */
    override fun f(isEnabled: Boolean) {
        when (a.hashCode()) {
            0 -> {
                if (isEnabled) {
                    // Each guarded block is skipped when o5.c_2.b returns true for its target, and
                    // any Throwable is handed to o5.c_2.a instead of reaching the caller.
                    if (!o5.c_2.b(com.facebook.appevents.integrity.b_2::class.java)) {
                        try {
                            val manager = com.facebook.appevents.integrity.b_2.a
                            if (!o5.c_2.b(manager)) {
                                try {
                                    // When y_2.k or a1_2.g returns null, c keeps its previous
                                    // value, so an older map can still enable the flag below.
                                    val settings = y_2.k(e0_2.b(), false)
                                    if (settings != null) {
                                        val featureTypeMaps = a1_2.g(settings.s)
                                        if (featureTypeMaps != null) {
                                            com.facebook.appevents.integrity.b_2.c = featureTypeMaps
                                        }
                                    }
                                } catch (th: Throwable) {
                                    o5.c_2.a(manager, th)
                                }
                            }
                            val featureTypeMaps2 = com.facebook.appevents.integrity.b_2.c
                            // b is set only when the map is non-null and non-empty, and nothing
                            // here sets it back to false.
                            if (featureTypeMaps2 != null && !featureTypeMaps2.isEmpty()) {
                                com.facebook.appevents.integrity.b_2.b = true
                            }
                        } catch (th2: Throwable) {
                            o5.c_2.a(com.facebook.appevents.integrity.b_2::class.java, th2)
                        }
                    }
                }
            }
            1 -> {
                if (isEnabled) {
                    if (!o5.c_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                        try {
                            com.facebook.appevents.codeless.b_2.f.set(true)
                        } catch (th3: Throwable) {
                            o5.c_2.a(com.facebook.appevents.codeless.b_2::class.java, th3)
                        }
                    }
                } else {
                    if (!o5.c_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                        try {
                            com.facebook.appevents.codeless.b_2.f.set(false)
                        } catch (th4: Throwable) {
                            o5.c_2.a(com.facebook.appevents.codeless.b_2::class.java, th4)
                        }
                    }
                }
            }
            2 -> {
                if (isEnabled) {
                    // Holding the lock on n5.a_2.b makes checking and installing d atomic, so two
                    // concurrent enable calls cannot both wrap the default handler.
                    synchronized(n5.a_2.b) {
                        if (c1_2.d()) {
                            n5.a_2.a_3.a()
                        }
                        if (n5.a_2.d != null) {
                            Log.w(n5.a_2.c, "Already enabled!")
                        } else {
                            // The current default handler is passed to the new one before it
                            // replaces it process-wide; a second enable only logs a warning and
                            // keeps the existing chain.
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = n5.a_2(defaultUncaughtExceptionHandler)
                            n5.a_2.d = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    if (com.facebook.internal.u_2.c(com.facebook.internal.u_2.b_2.CrashShield)) {
                        l5.b_2.b = true
                        if (c1_2.d()) {
                            if (!a1_2.y()) {
                                val reportDir = l5.f_2.b()
                                // A null from listFiles is turned into an empty array, so a
                                // missing or unreadable directory simply produces no requests.
                                val listFiles = if (reportDir == null) arrayOf<File>() else reportDir.listFiles(l5.e_2(1)) ?: arrayOf<File>()
                                val arrayList = ArrayList<i0_2>()
                                for (file in listFiles) {
                                    val instrumentData = l5.c_2(file)
                                    // Only files whose data object reports true from b() are sent.
                                    if (instrumentData.b()) {
                                        val jSONObject = JSONObject()
                                        try {
                                            // A JSONException skips just that file and the loop
                                            // goes on with the next one.
                                            jSONObject.put("crash_shield", instrumentData.toString())
                                            // Each request is posted to the path formed from
                                            // e0_2.b() followed by /instruments, with a callback
                                            // built from the same data object.
                                            arrayList.add(i0_2.c_2.h(null, String.format("%s/instruments", e0_2.b()), jSONObject, l5.a_2(instrumentData, 0)))
                                        } catch (unused: JSONException) {
                                        }
                                    }
                                }
                                // The batch is passed to b1_2.e before running on the e0_2.e()
                                // executor, and nothing is sent when the list is empty.
                                if (!arrayList.isEmpty()) {
                                    val requestBatch = m0_2(arrayList)
                                    b1_2.e(requestBatch)
                                    com.facebook.l0_2(requestBatch).executeOnExecutor(e0_2.e(), *arrayOf<Void>())
                                }
                            }
                        }
                        // Set whenever the CrashShield check passes, even when no reports were
                        // found or sent.
                        o5.c_2.b = true
                    }
                    if (com.facebook.internal.u_2.c(com.facebook.internal.u_2.b_2.ThreadCheck)) {
                        // Loads the thread check handler.
                        q5.a_2.a
                    }
                }
            }
            3 -> {
                if (isEnabled) {
                    if (c1_2.d() && !a1_2.y()) {
                        val reportDir = l5.f_2.b()
                        // As in the crash shield branch, a null result from listFiles is
                        // replaced with an empty array, so an unreadable existing directory
                        // yields no reports.
                        val listFiles2: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(l5.e_2(3)) ?: arrayOf<File>()
                        val arrayList2 = ArrayList<p5.a_2>()
                        for (file2 in listFiles2) {
                            val analysisErrorReporting2 = p5.a_2(file2)
                            // Reports missing either b or c are dropped before sorting.
                            if ((analysisErrorReporting2.b != null) && (analysisErrorReporting2.c != null)) {
                                arrayList2.add(analysisErrorReporting2)
                            }
                        }
                        // Sorting happens before the cap below, so the comparator decides which
                        // reports are kept.
                        arrayList2.sortWith(androidx.media3.extractor.metadata.mp4.c_2(7))
                        val jSONArray = JSONArray()
                        var i = 0
                        // At most 1000 reports go into the array; with 1500 valid reports only the
                        // first 1000 after sorting are sent, while the callback still receives the
                        // full list.
                        while (i < arrayList2.size && i < 1000) {
                            jSONArray.put(arrayList2[i])
                            i++
                        }
                        l5.f_2.f("error_reports", jSONArray, l5.a_2(arrayList2, 1))
                    }
                }
            }
            else -> {
                if (isEnabled) {
                    // Locking on the class and using getAndSet means that however many threads
                    // call this, the schedule below starts only once per process.
                    synchronized(m5.c_2::class.java) {
                        if (!o5.c_2.b(m5.c_2::class.java)) {
                            try {
                                // Starts only once.
                                if (!m5.c_2.a.getAndSet(true)) {
                                    if (c1_2.d()) {
                                        m5.c_2.a()
                                    }
                                    if (!o5.c_2.b(m5.a_2::class.java)) {
                                        try {
                                            // Runs m5.a_2.d at once and then again 500 ms after
                                            // each run finishes, so a slow run delays the next one
                                            // instead of overlapping it.
                                            m5.a_2.b.scheduleWithFixedDelay(m5.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (th5: Throwable) {
                                            o5.c_2.a(m5.a_2::class.java, th5)
                                        }
                                    }
                                }
                            } catch (th6: Throwable) {
                                o5.c_2.a(m5.c_2::class.java, th6)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores the configuration and the value of a; logs under the AdsProvider tag and then
     * completes initializationEvents so that waiting code can continue.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        sb.b_2.a.u("AdsProvider")
        sb.b_2.a.h("Max initialized")
        MaxAdsProvider.initializationEvents.complete(Unit)
    }

    /**
     * Casts param to the type each case expects, so a wrong argument throws ClassCastException;
     * the list cast is unchecked and only fails once an element is used. Values 22, 24 and any
     * other unlisted value fall into the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(param: Any?): Any? {
        when (a.hashCode()) {
            21 -> {
                val entries = param as List<w_2.c_2>?
                var arrayList: List<Any?>? = null
                if (entries != null) {
                    // A null list gives null and an empty list gives an empty list, one a() result
                    // per entry in the same order.
                    arrayList = entries.map { it.a() }
                }
                return arrayList
            }
            23 -> {
                return d3_2.i(param as y4_2)
            }
            25 -> {
                return com.applovin.impl.sdk.ad.b_2.y(param as y4_2)
            }
            26 -> {
                return com.applovin.impl.sdk.ad.b_2.w(param as y4_2)
            }
            27 -> {
                return com.applovin.impl.sdk.ad.b_2.v(param as y4_2)
            }
            28 -> {
                return com.applovin.impl.sdk.ad.b_2.u(param as y4_2)
            }
            else -> {
                return com.applovin.impl.sdk.ad.b_2.A(param as y4_2)
            }
        }
    }

    /**
     * Delegates stream creation to FileUtility.a, whatever the value of a.
     */
    override fun provideObjectInputStream(param: InputStream): ObjectInputStream {
        return FileUtility.a(param)
    }

    /**
     * Ignores the previous result and returns an already completed task with a null result, so the
     * chain goes on without passing any value.
     */
    override fun then(param: Any?): Task<Void?> {
        return Tasks.forResult(null)
    }

    /**
     * Returns a string attribute of the device or app, and an empty string when it cannot be
     * found.
     */
    override fun e(context: Context): String? {
        val packageName: String?
        when (a.hashCode()) {
            6 -> {
                val applicationInfo = context.getApplicationInfo()
                if (applicationInfo != null) {
                    val i = applicationInfo.targetSdkVersion
                    // For example, a targetSdkVersion of 34 gives "34".
                    packageName = i.toString()
                } else {
                    packageName = ""
                }
            }
            7 -> {
                val applicationInfo2 = context.getApplicationInfo()
                if (applicationInfo2 != null) {
                    val i2 = applicationInfo2.minSdkVersion
                    packageName = i2.toString()
                } else {
                    packageName = ""
                }
            }
            8 -> {
                val i3 = Build.VERSION.SDK_INT
                // Checks run in order and the first match wins, so a device that reports both the
                // television and watch features gives "tv".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    packageName = "tv"
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    packageName = "watch"
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    packageName = "auto"
                } else if ((i3 >= 26) && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    packageName = "embedded"
                } else {
                    packageName = ""
                }
            }
            else -> {
                // A null installer name, meaning none is recorded, gives an empty string instead
                // of going through FirebaseCommonRegistrar.a.
                val installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName())
                if (installerPackageName != null) {
                    packageName = FirebaseCommonRegistrar.a(installerPackageName)
                } else {
                    packageName = ""
                }
            }
        }
        return packageName
    }

    override fun a(value: Any?): Any? {
        // A null or non-Long value throws before m3_2.b is called.
        return m3_2.b(value as Long)
    }

    /**
     * Decodes only the first length bytes of data. A g0_2 failure is wrapped with both sizes, for
     * example "(data.length = 2048, input length = 1024)", while an IOException is wrapped without
     * a message.
     */
    override fun d(length: Int, data: ByteArray): Bitmap {
        try {
            return androidx.media3.datasource.f_2.a(data, length)
        } catch (e: g0_2) {
            val length2 = data.size
            throw androidx.media3.exoplayer.image.d_2("Could not decode image data with BitmapFactory. (data.length = " + length2 + ", input length = " + length + ")", e)
        } catch (e2: IOException) {
            throw androidx.media3.exoplayer.image.d_2(e2)
        }
    }

    override fun accept(value: Any?) {
        // Any value that is not this dispatcher type throws ClassCastException instead of being
        // skipped.
        val dispatcher = value as androidx.media3.exoplayer.drm.h_2.a_2
        dispatcher.b()
    }

    override fun b(result: Any?) {
        // The result is ignored.
    }
}
