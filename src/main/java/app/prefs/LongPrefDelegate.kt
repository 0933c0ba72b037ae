package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPrefDelegate internal constructor(
    val store: PreferenceBase,
    val key: String,
    val defaultValue: Long,
    val onRead: ((value: Long) -> Unit)?,
    val onWrite: ((value: Long) -> Boolean)?
) : ReadWriteProperty<PreferenceBase?, Long> {

    override operator fun getValue(thisRef: PreferenceBase?, property: KProperty<*>): Long {
        return store.prefs.getLong(key.ifEmpty(){ property.name }, defaultValue).also { onRead?.invoke(it) }
    }

    override operator fun setValue(thisRef: PreferenceBase?, property: KProperty<*>, value: Long) {
        if (onWrite?.invoke(value) != false) store.prefs.edit().putLong(key.ifEmpty(){ property.name }, value).apply()
    }
}
