package app.ralvorio

import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppContext
import com.trustlook.sdk.ralvorio.c_2
import com.trustlook.sdk.data.i_2
import java.util.Objects

class RalvoRioConfig(val enabled: Boolean) {
    val appKey: String; val clientHolder: RalvoRioClientHolder

    init {
        appKey = StringDecoder.decode("", "")
        clientHolder = RalvoRioClientHolder()
        val context = AppContext.context
        val builder = c_2.a_2(context)
        val region = i_2.INTL
        Objects.toString(region)
        builder.b = region
        builder.c = 30000
        builder.d = 30000
        clientHolder.client = c_2(builder)
    }
}
