/*
 * Holds stateless static helpers that fill bundles, maps and string builders, format text, log or
 * report values through StringDecoder, AdLogger and Stats, and pick random numbers, plus a
 * listener whose dismiss callback clears FullScreenPermissionHelper.dialogShown. Each helper works
 * only on its arguments, and x can extend a builder that m returned.
 */
package com.applovin.mediation.adapters

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.app.push.FullScreenPermissionHelper
import events.EventSource
import listener.DismissListener
import logging.AdLogger
import app.stats2.Stats
import java.util.HashMap
import java.util.Random

/** Shared small helper routines together with a few simple callbacks. */
class b_2 : DismissListener, EventSource.Listener {

    companion object {

        @JvmStatic
        fun c(max: Int): Int = Random().nextInt(max)

        @JvmStatic
        fun d(size: Int, k: String, v: String): Bundle { val b = Bundle(size); b.putString(k,v); return b }

        @JvmStatic
        fun h(value: Int, map: HashMap<String, Int>, n: String, encoded: String, key: String): String { map[n]=value; return StringDecoder.decode(encoded, key) }

        @JvmStatic
        fun i(ex: Exception, sb: StringBuilder): String { sb.append(ex.message); return sb.toString() }

        @JvmStatic
        fun j(key: String, value: String, sb: StringBuilder, item: Any): String { sb.append(StringDecoder.decode(key, value)); sb.append(item); return sb.toString() }

        @JvmStatic
        fun k(key: String, value: String, sink: AdLogger.Companion, encoded: String, encodedKey: String): String { sink.tag(StringDecoder.decode(key, value)); return StringDecoder.decode(encoded, encodedKey) }

        @JvmStatic
        fun l(prefix: Array<Any>, n: Int, key: String, value: String): String { return String.format(key, *prefix.copyOf(n)) }

        @JvmStatic
        fun m(id1: Long, sep: Char, id2: Long): StringBuilder { val sb = StringBuilder(); sb.append(id1); sb.append(sep); sb.append(id2); return sb }

        @JvmStatic
        fun o(key: String, value: String): HashMap<String, String> { val m = HashMap<String, String>(); m[key]=value; return m }

        @JvmStatic
        fun p(value: Int, m: HashMap<String, Int>, k1: String, v1: Int, k2: String, v2: Int, k3: String, v3: Int, k4: String) { m[k1]=value; m[k2]=v1; m[k3]=v2; m[k4]=v3 }

        @JvmStatic
        fun v(value: String, k: String, extra: String, k2: String, v2: Int) { val intent = Intent(value); intent.putExtra(k, extra); intent.putExtra(k2, v2) }

        @JvmStatic
        fun w(key: String, value: String, stats: Stats, first: String, last: String) { val data = StringDecoder.decode(key, value); stats.reportWithExtra(first, data, last) }

        @JvmStatic
        fun x(sb: StringBuilder, sep: Char, id2: Long, key: String) { sb.append(sep); sb.append(id2); android.util.Log.d(key, sb.toString()) }
    }

    override fun onEvent() {}

    /**
     * Dismissal sets the shared flag back to false.
     */
    override fun onDismiss() { FullScreenPermissionHelper.dialogShown = false }
}
