package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringProperty internal constructor(
	private val store: PreferenceBase,
	private val key: String,
	private val defaultValue: String,
	private val onRead: ((value: String) -> Unit)?,
	private val onWrite: ((value: String) -> Boolean)?
) : ReadWriteProperty<PreferenceBase, String> {

	override operator fun getValue(thisRef: PreferenceBase, property: KProperty<*>): String {
		return (store.prefs.getString(key.ifEmpty(){ property.name }, defaultValue) ?: defaultValue).also { onRead?.invoke(it) }
	}

	override operator fun setValue(thisRef: PreferenceBase, property: KProperty<*>, value: String) {
		if (onWrite?.invoke(value) != false) store.prefs.edit().putString(key.ifEmpty(){ property.name }, value).apply()
	}

}
