package androidx.core.view.inputmethod

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.view.i1_2
import androidx.media3.common.util.k_2
import androidx.media3.common.util.r0_2
import androidx.media3.exoplayer.trackselection.l_2
import androidx.media3.extractor.x_2
import com.applovin.impl.y4_2
import com.ralrobex.expert.app.LauncherActivity
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.fc.ui.result.ResultActivity
import com.ralrobex.expert.app.dialog.FiveStarDialog
import com.ralrobex.expert.app.main.MainActivity
import com.ralrobex.expert.ultra.battlefield6.R
import com.facebook.appevents.internal.i_2
import com.facebook.internal.f0_2
import com.facebook.internal.g0_2
import com.facebook.login.LoginFragment
import com.facebook.login.q_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.collect.x3_2
import com.vungle.ads.internal.platform.AndroidPlatform
import com.jallazo.ConsentResult
import app.databinding.MainPageBinding
import logging.AdLogger
import app.stats2.Stats
import kotlinx.coroutines.CompletableDeferred
import okhttp3.s_2
import org.json.JSONObject
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

class d_2 (
    val target: Any?,
    /** Which original-callback signature `target` is implementing.  */
    val kind: kotlin.Int,
) :
    g_2.b_2,
    androidx.media3.exoplayer.trackselection.d_2.j_2.a_2,
    l_2.a_2,
    androidx.media3.extractor.e_2.d_2,
    k_2<androidx.media3.extractor.text.c_2>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    o.a_2,
    com.applovin.impl.sdk.c_2.b_2,
    androidx.activity.result.b_2<Boolean>,
    FiveStarDialog.RatingListener,
    com.google.android.material.navigation.g_2.c_2,
    i_2.a_2 ,
    com.facebook.gamingservices.cloudgaming.f_2.a_2 ,
    q_2.d_2,
    f0_2.b_2,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.e_2, com.google.firebase.remoteconfig.internal.g_2.a_2> ,
    OnSuccessListener<AppSetIdInfo?> ,
    s_2.c_2
{
    override fun a() {
        when (kind) {
            13 -> {
                val notification = target as com.facebook.gamingservices.b_2
            }

            14 -> {
                val notification = target as com.facebook.gamingservices.d_2
            }

            else -> {
                val notification = target as com.facebook.gamingservices.f_2
            }
        }
    }

    override fun b(p0: Boolean) {
        val it = target as LauncherActivity
        val isAdValid = p0

        AdLogger.tag(LauncherActivity.TAG)
        AdLogger.i(StringDecoder.decode("","")+isAdValid)
        Stats.getInstance().report(StringDecoder.decode("",""), StringDecoder.decode("",""))
        it.beginBusiness()
    }

    override fun c(p0: okhttp3.f_2): s_2 {
        val requestuest = target as s_2
        return requestuest
    }

    override fun d(p0: File) {
        val slaves = target as List<d5.c_2.b_2>

        // Weights file layout: little-endian int header length, JSON shape header, then float data per tensor
        val weights: HashMap<String, d5.a_2>? = run parse@{
            if (!o5.c_2.b(d5.e_2::class.java)) {
                try {
                    val stream = FileInputStream(p0)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.getInt()
                        var offset = jsonLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val result = HashMap<String, d5.a_2>()
                            for (key in keys) {
                                if (key != null) {
                                    val shapeArray = json.getJSONArray(key)
                                    val shapeLength = shapeArray.length()
                                    val shape = IntArray(shapeLength)
                                    var count = 1
                                    for (i in 0 until shapeLength) {
                                        shape[i] = shapeArray.getInt(i)
                                        count *= shape[i]
                                    }
                                    val byteCount = count * 4
                                    val end = offset + byteCount
                                    if (end > available) {
                                        return@parse null
                                    }
                                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                    data.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = d5.a_2(shape)
                                    data.asFloatBuffer().get(tensor.c, 0, count)
                                    result[key] = tensor
                                    offset = end
                                }
                            }
                            return@parse result
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    o5.c_2.a(d5.e_2::class.java, e)
                }
            }
            null
        }

        val renamed: HashMap<String, d5.a_2>? = run rename@{
            if (weights != null) {
                val result = HashMap<String, d5.a_2>()
                val mapping: Map<String, String>? = if (!o5.c_2.b(d5.b_2::class.java)) {
                    try {
                        d5.b_2.n
                    } catch (e: Throwable) {
                        o5.c_2.a(d5.b_2::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for ((key, value) in weights) {
                    var name = key
                    if (mapping!!.containsKey(key)) {
                        name = mapping[key] ?: return@rename null
                    }
                    result[name] = value
                }
                return@rename result
            }
            null
        }

        val model: d5.b_2? = if (renamed != null) {
            try {
                d5.b_2(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (it in slaves) {
                val key = it.a + '_' + it.d + "_rule"
                d5.c_2.b_2.a_2.b(it.c, key, androidx.media3.exoplayer.analytics.c_2(16, it, model))
            }
        }
    }

    override fun e(p0: Long): Long {
        val extractor = target as x_2
        val j = extractor.e
        return r0_2.j(p0 * j / 1000000L, 0L, extractor.j - 1L)
    }

    override fun f(p0: h_2, p1: kotlin.Int, p2: Bundle?): Boolean {
        val targetView = target as View
        var opts = p2
        if ((Build.VERSION.SDK_INT >= 25) && ((p1 and 1) != 0)) {
            try {
                p0.a.c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            opts = (if ((p2 == null)) Bundle() else Bundle(p2))
            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO", p0.a.a() as Parcelable?
            )
        }

        val clip = ClipData(
            p0.a.description,
            ClipData.Item(p0.a.b())
        )

        val payloadBuilder = androidx.core.view.c_2.b_2(clip, 2)
        payloadBuilder.d(p0.a.d())
        payloadBuilder.b(opts)
        val payload: androidx.core.view.c_2 = payloadBuilder.a()
        return i1_2.t(targetView, payload) == null
    }

    override fun g(p0: MenuItem) {
        val targetView = target as MainActivity
        when (p0.getItemId()) {
            R.id.b0 -> {
                val binding = targetView.binding!! as MainPageBinding
                binding.viewPager.currentItem = 0
            }

            R.id.bb -> {
                val binding = targetView.binding!! as MainPageBinding
                binding.viewPager.currentItem = targetView.secondTabIndex
            }
        }
    }

    override fun onRatingSelected() {
        val it = target as ResultActivity
        it.savedFlag = true
    }

    override fun j(p0: q_2.f_2) {
        val logginFragment = target as LoginFragment
        logginFragment.b = null
        val resultCode: Int = if (p0.a == q_2.f_2.a_2.CANCEL) Activity.RESULT_CANCELED else Activity.RESULT_OK

        val data = Bundle()
        data.putParcelable("com.facebook.LoginFragment:Result", p0)

        val resultIntent = Intent()
        resultIntent.putExtras(data)

        val fragmentActivity = logginFragment.activity
        if (logginFragment.isAdded() && fragmentActivity != null) {
            fragmentActivity.setResult(resultCode, resultIntent)
            fragmentActivity.finish()
        }
    }

    override fun onConsentInfoUpdateFailure(p0: FormError?) {
        @Suppress("UNCHECKED_CAST")
        val it = target as CompletableDeferred<ConsentResult>
        val consentError = if (p0 == null) {
            ConsentResult(0, "")
        } else {
            ConsentResult(p0.errorCode, p0.message)
        }
        AdLogger.tag("AdsProvider")
        AdLogger.i("EEA.requestConsentInfoUpdate $consentError")
        it.complete(consentError)
    }

    override fun then(p0: com.google.firebase.remoteconfig.internal.e_2?): Task<com.google.firebase.remoteconfig.internal.g_2.a_2> {
        val auros = target as com.google.firebase.remoteconfig.internal.g_2.a_2
        return Tasks.forResult(auros)
    }

    override fun a(p0: com.applovin.impl.sdk.c_2.a_2) {
        val applovin = target as com.applovin.impl.sdk.d_2
        com.applovin.impl.sdk.d_2.d(applovin,p0)
    }

    override fun accept(p0: androidx.media3.extractor.text.c_2?) {
        when (kind) {
            4 -> {
                val ra = target as androidx.media3.extractor.text.l_2
                androidx.media3.extractor.text.l_2.b(ra,p0)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val fdf = target as x3_2.a_2<androidx.media3.extractor.text.c_2>
                fdf.g(p0)
            }
        }
    }

    override fun apply(p0: Any?): Any? {
        val ra = target as o.a_2
        return com.applovin.impl.sdk.ad.b_2.F(ra,p0 as y4_2)
    }

    override fun h(p0: g0_2) {
        val loginButton = target as com.facebook.login.widget.e_2
        com.facebook.login.widget.e_2.a(loginButton, p0)
    }

    override fun onSuccess(p0: AppSetIdInfo?) {
        val amazonPlatform = target as AndroidPlatform
        AndroidPlatform.a(amazonPlatform,p0)
    }
}
