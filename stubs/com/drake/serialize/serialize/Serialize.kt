// Stand-in for Serialize (com.drake.serialize), which no registry serves: property delegates kept as JSON in the MMKV stand-in.
package com.drake.serialize.serialize

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Reads the store on every access. */
inline fun <reified V> serial(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(default, object : TypeToken<V>() {}.type, name, false)

/** Reads the store once, then keeps the value in memory. */
inline fun <reified V> serialLazy(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(default, object : TypeToken<V>() {}.type, name, true)

class SerialDelegate<V>(private val default: V?, private val type: Type, private val name: String?, private val lazy: Boolean) :
    ReadWriteProperty<Any, V> {
    private var loaded = false
    private var value: V? = null

    private fun store(thisRef: Any) = thisRef.javaClass.getAnnotation(SerializeConfig::class.java)
        ?.let { MMKV.mmkvWithID(it.mmapID, it.mode) } ?: MMKV.defaultMMKV()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        if (lazy && loaded) return value as V
        val json = store(thisRef).decodeString(name ?: property.name)
        val v = if (json == null) default else gson.fromJson<V>(json, type)
        if (lazy) { value = v; loaded = true }
        return v as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        if (lazy) { this.value = value; loaded = true }
        val key = name ?: property.name
        if (value == null) store(thisRef).removeValueForKey(key) else store(thisRef).encode(key, gson.toJson(value))
    }

    companion object {
        private val gson = Gson()
    }
}
