package androidx.media3.exoplayer.audio

import android.content.Context
import android.os.Bundle

import androidx.room.z0_2

import billing.BillingClientWrapper
import billing.BillingReflection
import billing.BillingStarter
import billing.ProductBillingClient
import billing.PurchaseCallback
import billing.SkuBillingClient

import guard.CrashGuard

import app.clean.ui.ScanRunnable
import app.clean.ui.WhatsAppCleanPage

import com.facebook.h0_2
import com.google.android.gms.common.util.BiConsumer
import com.ironsource.c7_2
import com.ironsource.d5_2
import com.ironsource.dl
import com.ironsource.en
import com.ironsource.rj
import com.ironsource.vg
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

import kotlin.jvm.internal.k1_2

/**
 * A [Runnable] that makes one of several calls, chosen by [a], passing on [b], [c] and [d].
 */
class g_2(
    /** Selects which call [run] makes. */
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : Runnable {

  /**
   * Each cast is checked only at run time, so a code paired with arguments of other types throws
   * here instead of making its call.
   */
  override fun run() {
    // Codes are tested in order; any value outside 0 to 28, negatives included, falls through to
    // the last branch.
    if (a == 0) {
      (b as j_2.a_2).let { eventDispatcher ->
        eventDispatcher.b.d()
      }
    } else if (a == 1) {
      (b as androidx.media3.exoplayer.drm.h_2.a_2).let { eventDispatcher ->
        (c as androidx.media3.exoplayer.drm.h_2).l(
          eventDispatcher.a,
          eventDispatcher.b,
          d as java.lang.Exception?,
        )
      }
    } else if (a == 2) {
      (b as androidx.media3.exoplayer.source.g0_2.a_2).let { eventDispatcher ->
        (c as androidx.media3.exoplayer.source.g0_2).p(
          eventDispatcher.a,
          eventDispatcher.b,
          d as androidx.media3.exoplayer.source.z_2?,
        )
      }
    } else if (a == 3) {
      (b as z0_2).let { z0 -> z0.c.a() }
    } else if (a == 4) {
      com.applovin.impl.adview.a_2.m(
        b as com.applovin.impl.adview.a_2?,
        c as String?,
        d as String?,
      )
    } else if (a == 5) {
      com.applovin.impl.b1_2.b(
        b as com.applovin.impl.b1_2?,
        c as List<Nothing>?,
        d as androidx.browser.customtabs.p_2?,
      )
    } else if (a == 6) {
      com.applovin.impl.b1_2.c(
        b as com.applovin.impl.b1_2?,
        c as com.applovin.impl.sdk.ad.b_2?,
        d as androidx.browser.customtabs.p_2?,
      )
    } else if (a == 7) {
      com.applovin.impl.b8_2.a(
        b as com.applovin.impl.b8_2?,
        c as com.applovin.impl.sdk.network.e_2?,
        d as com.applovin.sdk.AppLovinPostbackListener?,
      )
    } else if (a == 8) {
      com.applovin.impl.g5_2.e(
        b as com.applovin.impl.g5_2?,
        c as com.applovin.impl.u4_2?,
        d as com.applovin.impl.t4_2.a_2?,
      )
    } else if (a == 9) {
      com.applovin.impl.j4_2.d(
        b as com.applovin.impl.j4_2?,
        c as java.util.concurrent.Executor?,
        d as com.applovin.impl.j4_2.b_2?,
      )
    } else if (a == 10) {
      com.applovin.impl.l2_2.H(
        b as com.applovin.mediation.MaxAdReviewListener?,
        c as String?,
        d as com.applovin.mediation.MaxAd?,
      )
    } else if (a == 11) {
      com.applovin.impl.mediation.ads.MaxAdViewImpl.j(
        b as com.applovin.impl.mediation.ads.MaxAdViewImpl?,
        c as com.applovin.impl.mediation.ads.a_2.a_3?,
        d as com.applovin.impl.mediation.d_2.b_2?,
      )
    } else if (a == 12) {
      com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2.b(
        b as com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2?,
        c as String?,
        d as com.applovin.mediation.MaxError?,
      )
    } else if (a == 13) {
      com.applovin.impl.sdk.network.b_2.a(
        b as com.applovin.impl.sdk.network.b_2?,
        c as com.applovin.impl.sdk.network.d_2?,
        d as com.applovin.sdk.AppLovinPostbackListener?,
      )
    } else if (a == 14) {
      com.applovin.impl.v0_2.b(
        b as com.applovin.impl.v0_2?,
        c as com.applovin.impl.r0_2?,
        d as android.app.Activity?,
      )
    } else if (a == 15) {
      com.applovin.impl.v3_2.d(
        b as com.applovin.impl.v3_2?,
        c as String?,
        d as Runnable?,
      )
    } else if (a == 16) {
      com.applovin.impl.v3_2.b(
        b as com.applovin.impl.v3_2?,
        c as android.view.View?,
        d as List<Nothing>?,
      )
    } else if (a == 17) {
      com.applovin.impl.z1_2.a(
        b as com.applovin.impl.z1_2?,
        c as com.applovin.impl.y1_2?,
        d as List<Nothing>?,
      )
    } else if (a == 18) {
      (b as WhatsAppCleanPage).let { task ->
        task.scanner!!.clearApi.clearByCategory(
          c as List<Nothing>?,
        )
        task.scanner!!.clearApi.clearByProfessionalInfo(
          d as List<Nothing>?,
        )
        // Posted only after both clear calls return; a null scanner or handler throws before
        // anything is posted.
        task.handler!!.post(ScanRunnable(task, 1))
      }
    } else if (a == 19) {
      com.dalberex.sirius.android.core.SiriusCore.handleRequest(
        b as com.dalberex.sirius.android.core.SiriusCore?,
        c as com.dalberex.sirius.android.api.ApiRequest?,
        d as com.dalberex.sirius.android.api.ApiCallback?,
      )
    } else if (a == 20) {
      (b as k1_2.h_2<*>).let { task ->
        val billingClientVersion: BillingReflection.ClientVersion = c as BillingReflection.ClientVersion
        // Both casts run before the blocked check, so wrong or null arguments throw even when the
        // query would be skipped.
        val context: Context = d as Context
        // A blocked class skips the query and never builds the callback.
        if (CrashGuard.isBlocked(BillingStarter::class.java)) return@let
        try {
          (task.a as BillingClientWrapper).queryPurchases(
            BillingReflection.ProductType.SUBS,
            PurchaseCallback(billingClientVersion, context, 1),
          )
        } catch (e: Throwable) {
          // Any failure, including one while building the callback, goes to the guard instead of
          // leaving run.
          CrashGuard.handle(BillingStarter::class.java, e)
        }
      }
    } else if (a == 21) {
      (b as SkuBillingClient).let { task ->
        val skuType: BillingReflection.ProductType = c as BillingReflection.ProductType
        val completionHandler: Runnable = d as Runnable
        // Checked before the proxy is built, so a blocked class does no reflective work.
        if (CrashGuard.isBlocked(SkuBillingClient::class.java)) return@let
        try {
          val aClass: Class<*> = task.listenerClass
          // The proxy is made with the listener class's own loader, which must be able to see that
          // interface.
          val dynamicProxy =
            java.lang.reflect.Proxy.newProxyInstance(
              aClass.classLoader,
              arrayOf(aClass),
              task.ListenerHandler(
                skuType,
                completionHandler,
              ),
            )
          val billingClient = task.clientClass
          val method: java.lang.reflect.Method = task.queryMethod
          // A blocked task still makes the reflective call, with a null receiver instead of the
          // client.
          val proxyQueryPurchaseHistory =
            if (CrashGuard.isBlocked(task)) null
            else task.client
          // The raw value of the type is sent here, while product clients send the converted type.
          BillingReflection.invokeMethod(
            billingClient,
            method,
            proxyQueryPurchaseHistory,
            skuType.value,
            dynamicProxy,
          )
        } catch (e: Throwable) {
          CrashGuard.handle(SkuBillingClient::class.java, e)
        }
      }
    } else if (a == 22) {
      (b as ProductBillingClient).let { task ->
        val skuType: BillingReflection.ProductType = c as BillingReflection.ProductType
        val completionHandler: Runnable = d as Runnable
        if (CrashGuard.isBlocked(ProductBillingClient::class.java)) return@let
        try {
          val aClass: Class<*> = task.listenerClass
          // Here the handler gets type and callback as one array instead of two arguments.
          val dynamicProxy =
            java.lang.reflect.Proxy.newProxyInstance(
              aClass.classLoader,
              arrayOf(aClass),
              task.ListenerHandler(
                arrayOf(skuType, completionHandler),
              ),
            )
          val billingClient = task.clientClass
          val method: java.lang.reflect.Method = task.queryMethod
          val proxyQueryPurchaseHistory =
            if (CrashGuard.isBlocked(task)) null
            else task.client
          // The type is converted by the task first, unlike the raw value sent for SKU clients.
          BillingReflection.invokeMethod(
            billingClient,
            method,
            proxyQueryPurchaseHistory,
            task.convertProductType(skuType),
            dynamicProxy,
          )
        } catch (e: Throwable) {
          CrashGuard.handle(ProductBillingClient::class.java, e)
        }
      }
    } else if (a == 23) {
      (b as com.facebook.login.c_2).let { task ->
        val request: com.facebook.login.q_2.e_2 = c as com.facebook.login.q_2.e_2
        val data: Bundle = d as Bundle
        try {
          task.l(data, request)
          // A y_2 from either call reports again with a null bundle and the error; other
          // exceptions leave run.
          task.r(request, data, null)
        } catch (m: com.facebook.y_2) {
          task.r(request, null, m)
        }
      }
    } else if (a == 24) {
      (b as com.facebook.login.c0_2).let { task ->
        val request: com.facebook.login.q_2.e_2 = c as com.facebook.login.q_2.e_2
        val data: Bundle = d as Bundle
        // h0_2 is caught first so its own fields are reported; any other y_2 sends only its
        // message.
        try {
          task.l(data, request)
          task.s(data, request)
        } catch (requestError: h0_2) {
          task.r(request, requestError.b.d, requestError.b.a(), requestError.b.b.toString())
        } catch (m: com.facebook.y_2) {
          task.r(request, null, m.message, null)
        }
      }
    } else if (a == 25) {
      (b as BiConsumer<String, com.google.firebase.remoteconfig.internal.e_2>).let { consumer ->
        consumer.accept(
          c as String?,
          d as com.google.firebase.remoteconfig.internal.e_2?,
        )
      }
    } else if (a == 26) {
      com.ironsource.c7_2.b(
        b as c7_2?,
        c as rj?,
        d as vg?,
      )
    } else if (a == 27) {
      com.ironsource.d5_2.b(
        b as d5_2?,
        c as com.ironsource.mediationsdk.impressionData.ImpressionDataListener?,
        d as com.ironsource.mediationsdk.impressionData.ImpressionData?,
      )
    } else if (a == 28) {
      com.ironsource.dl.e(
        b as dl?,
        c as LevelPlayAdInfo?,
        d as LevelPlayAdError?,
      )
    } else {
      // Reached for every code not matched above, not only 29.
      com.ironsource.en.P(
        b as en?,
        c as com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData?,
        d as com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder?,
      )
    }
  }
}
