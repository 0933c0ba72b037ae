package androidx.media3.exoplayer.audio

import app.clean.ui.ScanRunnable
import app.clean.ui.WhatsAppCleanPage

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
    if (a == 18) {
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
    }
  }
}
