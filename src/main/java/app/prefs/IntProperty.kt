package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntProperty internal constructor(
    val store: PreferenceBase,
    val key: String,
    val defaultValue: Int,
    val onRead: ((value: Int) -> Unit)?,
    val onWrite: ((value: Int) -> Boolean)?
) : ReadWriteProperty<PreferenceBase, Int> {

    override operator fun getValue(thisRef: PreferenceBase, property: KProperty<*>): Int {
        return store.prefs.getInt(key.ifEmpty(){ property.name }, defaultValue).also { onRead?.invoke(it) }
    }

    override operator fun setValue(thisRef: PreferenceBase, property: KProperty<*>, value: Int) {
        if (onWrite?.invoke(value) != false) store.prefs.edit().putInt(key.ifEmpty(){ property.name }, value).apply()
    }
}
