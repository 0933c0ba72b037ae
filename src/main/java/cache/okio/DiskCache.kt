package cache.okio

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.Timeout

internal class DiskCache{
    companion object {
        val cacheHeader = "OkHttp cache v1\n".encodeUtf8()
        val dirtyHeader = "OkHttp DIRTY :(\n".encodeUtf8()
    }



    inner class FailingSource: Source {
        override fun close() {

        }
        override fun read(sink: Buffer, byteCount: Long): Long {
           error("Check failed.")
        }

        override fun timeout(): Timeout{
            return Timeout()
        }

    }
}
