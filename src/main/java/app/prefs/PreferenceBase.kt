package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.ralrobex.expert.lib.utils.AppContext

@SuppressLint("ApplySharedPref")
open class PreferenceBase internal constructor(name: String) {

	internal val prefs: SharedPreferences = AppContext.context.getSharedPreferences(name, Context.MODE_PRIVATE)

	@Suppress("unused")
	companion object {
		fun PreferenceBase.booleanPref(defaultValue: Boolean = false, key: String = "",
									   onRead: ((value: Boolean) -> Unit)? = null,
									   onWrite: ((value: Boolean) -> Boolean)? = null) : BooleanProperty {
			return BooleanProperty(this, key, defaultValue, onRead, onWrite)
		}

		fun PreferenceBase.stringPref(defaultValue: String = "", key: String = "",
									  onRead: ((value: String) -> Unit)? = null,
									  onWrite: ((value: String) -> Boolean)? = null) : StringProperty {
			return StringProperty(this, key, defaultValue, onRead, onWrite)
		}

		fun PreferenceBase.floatPref(defaultValue: Float = 0f, key: String = "",
									 onRead: ((value: Float) -> Unit)? = null,
									 onWrite: ((value: Float) -> Boolean)? = null) : FloatPrefDelegate {
			return FloatPrefDelegate(this, key, defaultValue, onRead, onWrite)
		}

		fun PreferenceBase.intPref(defaultValue: Int = 0, key: String = "",
								   onRead: ((value: Int) -> Unit)? = null,
								   onWrite: ((value: Int) -> Boolean)? = null) : IntProperty {
			return IntProperty(this,key, defaultValue, onRead, onWrite)


		}

		fun PreferenceBase.longPref(key: String = "",
									onRead: ((value: Long) -> Unit)? = null,
									onWrite: ((value: Long) -> Boolean)? = null) : LongPrefDelegate {
			return LongPrefDelegate(this, key, 0L, onRead, onWrite)
		}


	}
}
