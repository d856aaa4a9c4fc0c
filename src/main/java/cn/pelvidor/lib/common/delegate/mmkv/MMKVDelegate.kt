package cn.pelvidor.lib.common.delegate.mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property stored under [key]; reads [default] while unset.
 */
fun MMKV.string(key: String, default: String) = object : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = decodeString(key, default) ?: default
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        encode(key, value)
    }
}
