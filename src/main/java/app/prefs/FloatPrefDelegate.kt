package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPrefDelegate internal constructor(
    private val store: PreferenceBase,
    private val key: String,
    private val defaultValue: Float,
    private val onRead: ((value: Float) -> Unit)?,
    private val onWrite: ((value: Float) -> Boolean)?
) : ReadWriteProperty<PreferenceBase, Float> {

    override operator fun getValue(thisRef: PreferenceBase, property: KProperty<*>): Float {
        return store.prefs.getFloat(key.ifEmpty(){ property.name }, defaultValue).also { onRead?.invoke(it) }
    }

    override operator fun setValue(thisRef: PreferenceBase, property: KProperty<*>, value: Float) {
        if (onWrite?.invoke(value) != false) store.prefs.edit().putFloat(key.ifEmpty(){ property.name }, value).apply()
    }
}
