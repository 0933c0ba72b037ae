/*
 * Runs one of twenty-two branches chosen by kind, reading its inputs from four untyped slots. Most
 * branches only cast the slots and pass them to a static helper of an ad SDK class. The rest do
 * their work here: kind 10 times a TalkClient request, reports an event describing it, and passes
 * the response on through ThreadUtils. Kinds 11 and 12 query billing details reflectively through
 * a Proxy listener, and kind 13 runs a click prediction model and records its result. Kinds 11 to
 * 13 skip their work when ExceptionGuard marks their class as suppressed, and send any failure
 * they do not swallow to ExceptionGuard.handle.
 */
package androidx.media3.exoplayer.source

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.ImageView
import billing.BillingReflection
import billing.ProductBillingClientWrapper
import billing.SkuBillingClientWrapper
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.h2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.dalberex.sirius.android.core.EventReporter
import com.dalberex.sirius.android.core.talk.TalkClient
import com.dalberex.sirius.android.utils.thread.ThreadUtils
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload
import eventprediction.FeatureExtractor
import eventprediction.PredictionHistory
import eventprediction.ViewClickPredictor
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import models.ModelRunner
import org.json.JSONObject
import requests.RequestCallback
import safety.ExceptionGuard

/**
 * Slot types depend on kind and are checked only by the casts in run. A wrong type throws
 * ClassCastException, and null is accepted only where the cast target is nullable.
 */
class f0_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listenerAndHandler = first as g0_2.a_2
                val dispatcher = second as g0_2
                dispatcher.c(listenerAndHandler.a, third as c0_2.b_2?, fourth as z_2?)
            }
            // Kinds 1 to 9, 14 to 20 and the default contain no logic of their own. Each casts the
            // four slots and forwards them to one static method, so the slot order must match that
            // method's parameters.
            1 -> {
                com.applovin.impl.b1_2.a(
                    first as com.applovin.impl.b1_2?,
                    second as com.applovin.impl.adview.a_2?,
                    third as Activity?,
                    fourth as String?
                )
            }
            2 -> {
                com.applovin.impl.f_2.a(
                    first as com.applovin.impl.f_2?,
                    second as com.applovin.impl.f_2.b_2?,
                    third as String?,
                    fourth as String?
                )
            }
            3 -> {
                // Kind 3 is the forwarding case whose argument order differs from its slot order.
                // The ViewGroup from the second slot is passed last, after the Context and the
                // observer.
                val group = second as ViewGroup?
                h2.a(
                    first as h2?,
                    third as Context?,
                    fourth as AppLovinFullscreenAdViewObserver?,
                    group
                )
            }
            4 -> {
                l2_2.w(
                    first as AppLovinAdViewEventListener?,
                    second as AppLovinAd?,
                    third as AppLovinAdView?,
                    fourth as AppLovinAdViewDisplayErrorCode?
                )
            }
            5 -> {
                MaxFullscreenAdImpl.d(
                    first as MaxFullscreenAdImpl?,
                    second as Activity?,
                    third as Context?,
                    fourth as com.applovin.impl.mediation.d_2.b_2?
                )
            }
            6 -> {
                MaxFullscreenAdImpl.b(
                    first as MaxFullscreenAdImpl?,
                    second as String?,
                    third as String?,
                    fourth as Activity?
                )
            }
            7 -> {
                com.applovin.impl.sdk.c_2.a(
                    first as com.applovin.impl.sdk.c_2?,
                    second as File?,
                    third as com.applovin.impl.sdk.c_2.c_3?,
                    fourth as com.applovin.impl.sdk.c_2.a_2?
                )
            }
            8 -> {
                ImageViewUtils.h(
                    first as com.applovin.impl.sdk.j_2?,
                    second as String?,
                    third as ImageView?,
                    fourth as Uri?
                )
            }
            9 -> {
                z1_2.b(
                    first as z1_2?,
                    second as String?,
                    third as y1_2?,
                    fourth as JSONObject?
                )
            }
            10 -> {
                val url = first as String?
                val body = second as JSONObject?
                val requestKey = third as String?
                val callback = fourth as RequestCallback?
                val startTime = SystemClock.elapsedRealtime()
                val response = TalkClient.request(url, body)
                val duration = SystemClock.elapsedRealtime() - startTime
                val event = JSONObject()
                val httpCode = response.httpCode
                // Response details are only reported for successful HTTP calls.
                val failed = httpCode != 200
                try {
                    event.put("#url", url)
                    // A null request key is written as an empty string, so the field is still
                    // present.
                    event.put("#request_key_parameter", requestKey ?: "")
                    event.put("#try_time", duration)
                    // A negative code is written as an empty string. For example, -1 gives ""
                    // here, and because -1 is also not 200, every response field below is empty as
                    // well.
                    event.put("#http_code", if (httpCode >= 0) httpCode.toString() else "")
                    event.put("#http_msg", response.httpMessage)
                    event.put("#response_code", if (failed) "" else response.responseCode.toString())
                    event.put("#response_msg", if (failed) "" else response.responseMessage)
                    event.put("#response_request_id", if (!failed) response.requestId else "")
                } catch (e: Exception) {
                }
                // A JSONException from any put is swallowed. The event is still reported with
                // whichever fields were added before the failure.
                EventReporter.getInstance().report("#InterfaceRequest", event)
                // The callback is not invoked on this thread. It is handed, together with the
                // response, to a new runnable run through ThreadUtils.execute, and only after the
                // event has been reported.
                ThreadUtils.execute(androidx.constraintlayout.motion.widget.f0_2(25, callback, response))
            }
            11 -> {
                val wrapper = first as SkuBillingClientWrapper
                val completionHandler = second as Runnable
                val skuType = third as BillingReflection.ProductType
                @Suppress("UNCHECKED_CAST")
                val skuIds = fourth as List<String>
                // When the wrapper class is suppressed, the whole query is skipped and
                // completionHandler is never passed on.
                if (!ExceptionGuard.isSuppressed(SkuBillingClientWrapper::class.java)) {
                    try {
                        val listenerClass = wrapper.skuDetailsListenerClass
                        // A dynamic Proxy implements the listener interface, which is held only as
                        // a Class object. Its calls go to a SkuDetailsResponseHandler that holds
                        // completionHandler.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.SkuDetailsResponseHandler(completionHandler)
                        )
                        val params = wrapper.paramsFactory.create(skuType, skuIds)
                        val billingClientClass = wrapper.billingClientClass
                        val queryMethod = wrapper.querySkuDetailsMethod
                        var billingClient: Any? = null
                        // Reading billingClient is guarded per wrapper instance. If that instance
                        // is suppressed or the read throws, billingClient stays null and
                        // invokeMethod is still called with a null receiver.
                        if (!ExceptionGuard.isSuppressed(wrapper)) {
                            try {
                                billingClient = wrapper.billingClient
                            } catch (t: Throwable) {
                                ExceptionGuard.handle(wrapper, t)
                            }
                        }
                        BillingReflection.invokeMethod(billingClientClass, queryMethod, billingClient, params, listener)
                    } catch (t: Throwable) {
                        // Any other failure, including one thrown by the reflective call itself,
                        // is handed to ExceptionGuard under the wrapper class.
                        ExceptionGuard.handle(SkuBillingClientWrapper::class.java, t)
                    }
                }
            }
            12 -> {
                val wrapper = first as ProductBillingClientWrapper
                val completionHandler = second as Runnable
                val productType = third as BillingReflection.ProductType
                @Suppress("UNCHECKED_CAST")
                val productIds = fourth as List<String>
                if (!ExceptionGuard.isSuppressed(ProductBillingClientWrapper::class.java)) {
                    try {
                        val listenerClass = wrapper.productDetailsListenerClass
                        // This follows the same flow as kind 11 with the product details listener,
                        // except that completionHandler is wrapped in a one-element array for
                        // ProductDetailsResponseHandler.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.ProductDetailsResponseHandler(arrayOf<Any?>(completionHandler))
                        )
                        val params = wrapper.buildQueryProductDetailsParams(productType, productIds)
                        // When params is null, no query is made. The proxy listener is then
                        // created but never passed on, and completionHandler is not run from here.
                        if (params != null) {
                            val billingClientClass = wrapper.billingClientClass
                            val queryMethod = wrapper.queryProductDetailsMethod
                            var billingClient: Any? = null
                            if (!ExceptionGuard.isSuppressed(wrapper)) {
                                try {
                                    billingClient = wrapper.billingClient
                                } catch (t: Throwable) {
                                    ExceptionGuard.handle(wrapper, t)
                                }
                            }
                            BillingReflection.invokeMethod(billingClientClass, queryMethod, billingClient, params, listener)
                        }
                    } catch (t: Throwable) {
                        ExceptionGuard.handle(ProductBillingClientWrapper::class.java, t)
                    }
                }
            }
            13 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val predictor = third as ViewClickPredictor
                val pathId = fourth as String
                if (!ExceptionGuard.isSuppressed(ViewClickPredictor::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the device's default locale, then
                            // fed to both feature extractors.
                            val appName = com.facebook.internal.a1_2.n(com.facebook.e0_2.a())
                                .lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)
                            val textFeature = FeatureExtractor.getTextFeature(buttonText, predictor.screenName, appName)
                            // Without dense features nothing is predicted or recorded. The text
                            // feature is still computed but goes unused.
                            if (denseFeatures != null) {
                                val predictions = ModelRunner.predict(
                                    ModelRunner.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is used, matching the single input
                                    // row passed to predict. An empty result would throw an
                                    // IndexOutOfBoundsException, which the inner catch swallows.
                                    val prediction = predictions[0]
                                    PredictionHistory.add(pathId, prediction)
                                    // Every prediction, "other" included, is stored in
                                    // PredictionHistory under pathId. Only labels other than
                                    // "other" are acted on.
                                    if (prediction != "other") {
                                        ViewClickPredictor.Companion.handlePrediction(prediction, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t: Throwable) {
                        // The inner catch swallows ordinary exceptions. Only Errors and other
                        // throwables that are not Exceptions reach ExceptionGuard here.
                        ExceptionGuard.handle(ViewClickPredictor::class.java, t)
                    }
                }
            }
            14 -> {
                MintegralMediationAdapter.a(
                    first as MintegralMediationAdapter?,
                    second as Map<*, *>?,
                    third as Context?,
                    fourth as InitializationCompleteCallback?
                )
            }
            15 -> {
                IronSourceNativeAdAdapter.a(
                    first as IronSourceNativeAdAdapter?,
                    second as JSONObject?,
                    third as NativeAdSmashListener?,
                    fourth as String?
                )
            }
            16 -> {
                LevelPlayNativeAd.f(
                    first as LevelPlayNativeAd?,
                    second as AdapterNativeAdData?,
                    third as AdapterNativeAdViewBinder?,
                    fourth as AdInfo?
                )
            }
            17 -> {
                xr.b(
                    first as Context?,
                    second as qr?,
                    third as rr?,
                    fourth as Context?
                )
            }
            18 -> {
                VungleInitializer.d(
                    first as Context?,
                    second as String?,
                    third as VungleInitializer?,
                    fourth as kotlin.g0_2?
                )
            }
            19 -> {
                `BaseAdLoader$assetDownloadListener$1`.a(
                    first as File?,
                    second as `BaseAdLoader$assetDownloadListener$1`?,
                    third as DownloadRequest?,
                    fourth as BaseAdLoader?
                )
            }
            20 -> {
                `MraidJsLoader$downloadJs$1$2`.b(
                    first as AssetDownloadListener.DownloadError?,
                    second as DownloadRequest?,
                    third as AdPayload?,
                    fourth as File?
                )
            }
            else -> {
                // The default branch takes every kind above 20 and any negative value. It forwards
                // three File slots and a payload.
                `MraidJsLoader$downloadJs$1$2`.a(
                    first as File?,
                    second as File?,
                    third as AdPayload?,
                    fourth as File?
                )
            }
        }
    }
}
