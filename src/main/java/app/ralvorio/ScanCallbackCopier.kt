package app.ralvorio

import com.trustlook.sdk.ralvorio.k_2
import com.trustlook.sdk.data.b_2

class ScanCallbackCopier(callback: RalvoRioCallback) : k_2() {
    val delegate: k_2 = callback

    override fun a() { delegate.a() }
    override fun b(code: Int, message: String?) { delegate.b(code, message) }
    override fun c(list: List<b_2>) {
        runCatching { delegate.c(list.map { it }) }.onFailure { delegate.c(emptyList()) }
    }
    override fun d(index: Int, count: Int, item: b_2) { delegate.d(index, count, item) }
    override fun e() { delegate.e() }
}
