package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanProperty internal constructor(
	private val store: PreferenceBase,
	private val key: String,
	private val defaultValue: Boolean,
	private val onRead: ((value: Boolean) -> Unit)?,
	private val onWrite: ((value: Boolean) -> Boolean)?
) : ReadWriteProperty<PreferenceBase, Boolean> {

	override operator fun getValue(thisRef: PreferenceBase, property: KProperty<*>): Boolean {
		return store.prefs.getBoolean(key.ifEmpty(){ property.name }, defaultValue).also { onRead?.invoke(it) }
	}

	override operator fun setValue(thisRef: PreferenceBase, property: KProperty<*>, value: Boolean) {
		if (onWrite?.invoke(value) != false) store.prefs.edit().putBoolean(key.ifEmpty(){ property.name }, value).apply()
	}
}
