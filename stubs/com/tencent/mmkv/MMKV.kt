// Stand-in for MMKV (com.tencent.mmkv), whose native library the JVM can't load: a key-value store on SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

class MMKV private constructor(private val sp: SharedPreferences) {
    fun encode(key: String, value: String?): Boolean = sp.edit().putString(key, value).commit()
    fun encode(key: String, value: Long): Boolean = sp.edit().putLong(key, value).commit()
    fun decodeString(key: String, defaultValue: String? = null): String? = sp.getString(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long = 0): Long = sp.getLong(key, defaultValue)
    fun containsKey(key: String): Boolean = sp.contains(key)
    fun removeValueForKey(key: String) { sp.edit().remove(key).commit() }

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        /**
         * The mode argument is ignored in this stub, unlike MMKV, where MULTI_PROCESS_MODE lets
         * several processes share one store.
         */
        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(mmapID: String, mode: Int = SINGLE_PROCESS_MODE): MMKV =
            MMKV(Utils.getApp().getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")
    }
}
