package com.applovin.mediation.adapters

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import com.bytedance.sdk.component.adexpress.dynamic.Vqm.ni
import com.bytedance.sdk.openadsdk.CN.rdk.BUe
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.push.FullScreenPermissionHelper
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdq
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzfy
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.o9_2
import com.ironsource.sdk.utils.Logger
import events.EventSource
import listener.DismissListener
import logging.AdLogger
import app.stats2.Stats
import java.util.HashMap
import java.util.Random

/** Shared small helper routines together with a few simple callbacks. */
class b_2 : DismissListener, EventSource.Listener, ComponentRegistrarProcessor {

    /**
     * Each helper does a fixed sequence of two or three calls on its arguments; they are static so
     * Java callers can reach them without an instance.
     */
    companion object {
        @JvmStatic
        fun A(builder: StringBuilder, a: String, b: String, log: IronLog) { builder.append(a); builder.append(b); log.verbose(builder.toString()) }

        @JvmStatic
        fun B(m: ni, name: String): Boolean = TextUtils.equals(m.oef().rdk(), name)

        @JvmStatic
        fun C(logger: zzfy, message: String) { logger.zzay().zzk().zza(message) }

        @JvmStatic
        fun D(logger: zzfy, message: String) { logger.zzay().zzj().zza(message) }

        @JvmStatic
        fun c(max: Int): Int = Random().nextInt(max)

        @JvmStatic
        fun d(size: Int, k: String, v: String): Bundle { val b = Bundle(size); b.putString(k,v); return b }

        @JvmStatic
        fun e(rdkValue: String): BUe { val buE=BUe(); buE.rdk(rdkValue); return buE }

        /**
         * The parcel is recycled after its binder is read, so callers must not touch it after this
         * call.
         */
        @JvmStatic
        fun f(parcel: Parcel): IObjectWrapper { val stub=IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()); parcel.recycle(); return stub }

        /**
         * The list is passed to zzh.zzh before the item at position is read; a position outside
         * the list throws.
         */
        @JvmStatic
        fun g(recipe: zzbl, index: Int, list: List<Any>, position: Int): Any { zzh.zzh(recipe.name, index, list); return list[position] }

        /**
         * The map is updated before decoding, so it changes even if decoding fails.
         */
        @JvmStatic
        fun h(value: Int, map: HashMap<String, Int>, n: String, encoded: String, key: String): String { map[n]=value; return StringDecoder.decode(encoded, key) }

        @JvmStatic
        fun i(ex: Exception, sb: StringBuilder): String { sb.append(ex.message); return sb.toString() }

        @JvmStatic
        fun j(key: String, value: String, sb: StringBuilder, item: Any): String { sb.append(StringDecoder.decode(key, value)); sb.append(item); return sb.toString() }

        @JvmStatic
        fun k(key: String, value: String, sink: AdLogger.Companion, encoded: String, encodedKey: String): String { sink.tag(StringDecoder.decode(key, value)); return StringDecoder.decode(encoded, encodedKey) }

        /**
         * Only the first n arguments are passed to the format; with n larger than the array,
         * copyOf pads with nulls, which format as "null". The value parameter is not used.
         */
        @JvmStatic
        fun l(prefix: Array<Any>, n: Int, key: String, value: String): String { return String.format(key, *prefix.copyOf(n)) }

        /**
         * For id1 = 12, sep = ':' and id2 = 34 the builder holds "12:34".
         */
        @JvmStatic
        fun m(id1: Long, sep: Char, id2: Long): StringBuilder { val sb = StringBuilder(); sb.append(id1); sb.append(sep); sb.append(id2); return sb }

        @JvmStatic
        fun n(throwable: Throwable, t: String): StringBuilder { o9_2.d().a(throwable); return StringBuilder(t) }

        @JvmStatic
        fun o(key: String, value: String): HashMap<String, String> { val m = HashMap<String, String>(); m[key]=value; return m }

        /**
         * Keys and values are shifted by one: k1 gets value, k2 gets v1, k3 gets v2 and k4 gets
         * v3.
         */
        @JvmStatic
        fun p(value: Int, m: HashMap<String, Int>, k1: String, v1: Int, k2: String, v2: Int, k3: String, v3: Int, k4: String) { m[k1]=value; m[k2]=v1; m[k3]=v2; m[k4]=v3 }

        @JvmStatic
        fun q(b: Bundle, k: String) { b.putLong(k, com.google.android.gms.ads.internal.zzv.zzC().currentTimeMillis()) }

        @JvmStatic
        fun r(logger: com.google.android.gms.measurement.internal.zzfy, msg: String) { logger.zzay().zzd().zza(msg) }

        @JvmStatic
        fun s(prefix: String, code: Int, tag: String) { zzdq.zzf(tag, StringBuilder(prefix).append(code).toString()) }

        @JvmStatic
        fun t(value: String, prefix: String, tag: String) { zzdq.zzf(tag, prefix + value) }

        @JvmStatic
        fun u(prefix: String, s: String, a: String, b: String) { Logger.i(b, StringBuilder(prefix).append(s).append(a).toString()) }

        /**
         * The intent is built and filled but never sent or returned.
         */
        @JvmStatic
        fun v(value: String, k: String, extra: String, k2: String, v2: Int) { val intent = Intent(value); intent.putExtra(k, extra); intent.putExtra(k2, v2) }

        @JvmStatic
        fun w(key: String, value: String, stats: Stats, first: String, last: String) { val data = StringDecoder.decode(key, value); stats.track(first, data, last) }

        /**
         * The builder is changed in place before it is logged, so the caller sees the added text.
         */
        @JvmStatic
        fun x(sb: StringBuilder, sep: Char, id2: Long, key: String) { sb.append(sep); sb.append(id2); android.util.Log.d(key, sb.toString()) }

        @JvmStatic
        fun y(sb: StringBuilder, part: String, adapter: GoogleAdManagerMediationAdapter) { sb.append(part); adapter.log(sb.toString()) }

        @JvmStatic
        fun z(sb: StringBuilder, part: String, adapter: GoogleMediationAdapter) { sb.append(part); adapter.log(sb.toString()) }
    }

    override fun processRegistrar(registrar: ComponentRegistrar): MutableList<Component<*>> = registrar.getComponents()

    override fun onEvent() {}

    /**
     * Dismissal resets the shared flag so a later full-screen permission dialog can be shown
     * again.
     */
    override fun onDismiss() { FullScreenPermissionHelper.dialogShown = false }
}
