/*
 * Runs one of several deferred tasks chosen by kind, reading its inputs from five untyped
 * constructor slots. Kind 0 flushes and releases an AudioTrack, posts an outcome to a listener
 * through a Handler and decrements a counter shared under the lock t_2.d. Kind 1 applies an update
 * request to work stored under a unique name. Kind 4 fetches a JSON key document over HTTP and
 * wakes a thread waiting on a Condition. The remaining kinds only forward their slots to static
 * methods, so the creator must fill the slots in the order the chosen kind casts them.
 */
package androidx.media3.exoplayer.audio

import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.work.impl.i0_2
import androidx.work.impl.o0_2
import com.applovin.impl.a1_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.w2_2
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.model.AdPayload
import com.vungle.ads.internal.util.PathProvider
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import openid.OpenIdKeyFetcher
import org.json.JSONObject
import tasks.Action

/**
 * Slot types depend on kind and are checked only by the casts in run: a value of the wrong type
 * throws ClassCastException there, and null passes only where the cast target is nullable.
 */
class r_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val audioTrack = first as AudioTrack
                val listener = second as k_2.d_2?
                val handler = third as Handler
                val trackConfig = fourth as k_2.a_2?
                val released = fifth as androidx.media3.common.util.i_2
                // The listener is notified and the release counter updated whether or not releasing failed.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } catch (t: Throwable) {
                    if (listener != null && handler.looper.thread.isAlive) {
                        // The failure path passes 1 to s_2 and the success path below passes 0.
                        // The post is skipped when the handler's looper thread has died, because a
                        // message posted there would never be delivered.
                        handler.post(s_2(listener, trackConfig, 1))
                    }
                    released.d()
                    synchronized(t_2.d) {
                        // Every kind 0 task shares this counter. Only the decrement that reaches
                        // zero shuts down t_2.e and clears it. The check must stay inside the
                        // synchronized block, so that two tasks cannot both act on the same count.
                        t_2.f--
                        if (t_2.f == 0) {
                            t_2.e.shutdown()
                            t_2.e = null
                        }
                    }
                    // The error is rethrown only after the listener and counter are handled, so it
                    // still reaches whatever runs this Runnable.
                    throw t
                }
                if (listener != null && handler.looper.thread.isAlive) {
                    handler.post(s_2(listener, trackConfig, 0))
                }
                released.d()
                synchronized(t_2.d) {
                    t_2.f--
                    if (t_2.f == 0) {
                        t_2.e.shutdown()
                        t_2.e = null
                    }
                }
            }
            1 -> {
                val workManager = first as i0_2
                val name = second as String
                val operation = third as androidx.work.impl.o_2
                val enqueueNew = fourth as Action
                val workRequest = fifth as androidx.work.e0_2
                val workSpecDao = workManager.c.x()
                // n(name) returns every id and state pair stored under the name. An update is
                // attempted only for zero or one entries. For example, a chain of three entries
                // fails the operation and changes nothing.
                val idAndStates = workSpecDao.n(name)
                if (idAndStates.size > 1) {
                    operation.a(
                        androidx.work.t_2.b_2.a_2(
                            UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                        )
                    )
                } else {
                    val current = idAndStates.firstOrNull() as androidx.work.impl.model.w_2.b_2?
                    if (current == null) {
                        enqueueNew.invoke()
                    } else {
                        val id = current.a
                        val workSpec = workSpecDao.i(id)
                        if (workSpec == null) {
                            operation.a(
                                androidx.work.t_2.b_2.a_2(
                                    IllegalStateException("WorkSpec with $id, that matches a name \"$name\", wasn't found")
                                )
                            )
                        } else if (!workSpec.d()) {
                            // This branch is reached when workSpec.d() is false. The stored spec
                            // is left untouched and the operation is failed.
                            operation.a(
                                androidx.work.t_2.b_2.a_2(
                                    UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                                )
                            )
                        } else if (current.b == androidx.work.b0_2.a_2.CANCELLED) {
                            // A cancelled entry is not updated in place. Its row is deleted first,
                            // so the new request can take the name through enqueueNew.
                            workSpecDao.delete(id)
                            enqueueNew.invoke()
                        } else {
                            val updatedSpec = androidx.work.impl.model.w_2.b(
                                workRequest.b, current.a,
                                null, null, null, 0, 0L, 0, 1048574
                            )
                            // Any Throwable from o0_2.a is reported through operation rather than
                            // propagated. As a result, every branch ends either by signalling
                            // operation or by calling enqueueNew.
                            try {
                                val processor = workManager.f
                                val workDatabase = workManager.c
                                val configuration = workManager.b
                                val schedulers = workManager.e
                                o0_2.a(processor, workDatabase, configuration, schedulers, updatedSpec, workRequest.c)
                                operation.a(androidx.work.t_2.a)
                            } catch (t: Throwable) {
                                operation.a(androidx.work.t_2.b_2.a_2(t))
                            }
                        }
                    }
                }
            }
            2 -> {
                // Kinds 2, 3 and the default do no work here. They cast the slots in order and
                // pass them to one static method.
                a1_2.a(
                    first as a1_2?,
                    second as View?,
                    third as FrameLayout?,
                    fourth as ViewTreeObserver?,
                    fifth as ViewTreeObserver.OnGlobalLayoutListener?
                )
            }
            3 -> {
                MediationServiceImpl.a(
                    first as MediationServiceImpl?,
                    second as w2_2?,
                    third as com.applovin.impl.mediation.g_2?,
                    fourth as Activity?,
                    fifth as com.applovin.impl.mediation.ads.a_2.a_3?
                )
            }
            4 -> {
                val openIdKeyUrl = first as URL
                @Suppress("UNCHECKED_CAST")
                val result = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock: Lock = fourth as ReentrantLock
                val condition = fifth as Condition
                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    try {
                        val text = connection.inputStream.bufferedReader(Charsets.UTF_8).readText()
                        connection.inputStream.close()
                        // optString yields an empty string when kid is absent. So result.element
                        // stays null only when the fetch or the parse failed.
                        result.element = JSONObject(text).optString(kid)
                    } catch (e: Exception) {
                        // The exception is logged at debug level and swallowed, which leaves
                        // result.element unchanged.
                        Log.d(OpenIdKeyFetcher.javaClass.name, e.message ?: "Error getting public key")
                    }
                } finally {
                    connection.disconnect()
                    // Wake the thread waiting for the key, whether or not it was found.
                    lock.lock()
                    try {
                        // signal wakes at most one waiter and requires the caller to hold lock,
                        // which is why it sits between lock and unlock.
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            else -> {
                MraidJsLoader.a(
                    first as MraidJsLoader.DownloadResultListener?,
                    second as AdPayload?,
                    third as PathProvider?,
                    fourth as Downloader?,
                    fifth as VungleThreadPoolExecutor?
                )
            }
        }
    }
}
