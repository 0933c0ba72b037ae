package app.model2

import android.graphics.drawable.Drawable
import androidx.media3.common.util.g_2
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.AppInfo

class AppItem(
    val name: String,
    val icon: Drawable,
    val subtitle: String
) {
    val key: String = AppInfo.sortKey(name)

    var enabled: Boolean = true

    override fun toString(): String {
        return g_2.k(
            StringBuilder().append(StringDecoder.decode("", "")).append(name)
                .append(StringDecoder.decode("", "")).append(icon)
                .append(StringDecoder.decode("", "")).append(subtitle)
                .append(StringDecoder.decode("", "")).append(enabled)
                .append(StringDecoder.decode("", "")), key, ')'
        )
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppItem) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (subtitle != other.subtitle) return false
        if (enabled != other.enabled) return false
        if (key != other.key) return false

        return true
    }
}
