package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringSetPrefDelegate internal constructor(
    val store: PreferenceBase,
    val key: String,
    val defaultValue: Set<String>,
    val onRead: ((value: Set<String>) -> Unit)?,
    val onWrite: ((value: Set<String>) -> Boolean)?
) : ReadWriteProperty<PreferenceBase, Set<String>> {

    override operator fun getValue(thisRef: PreferenceBase, property: KProperty<*>): Set<String> {
        return store.prefs.getStringSet(key.ifEmpty(){ property.name }, defaultValue)!!.also { onRead?.invoke(it) }
    }

    override operator fun setValue(thisRef: PreferenceBase, property: KProperty<*>, value: Set<String>) {
        if (onWrite?.invoke(value) != false) store.prefs.edit().putStringSet(key.ifEmpty(){ property.name }, value).apply()
    }
}
