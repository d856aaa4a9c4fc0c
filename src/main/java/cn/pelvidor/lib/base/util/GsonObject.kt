/*
 * Wraps one Gson built with default settings to turn objects into JSON and back, returning null
 * for absent input.
 */
package cn.pelvidor.lib.base.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

///////////////////////////////////////////////////////////////////////////
// 对象序列化与反序列化
///////////////////////////////////////////////////////////////////////////
object GsonObject {
    private val gson: Gson = GsonBuilder().create()
    fun serialize(any: Any): String {
        return gson.toJson(any)
    }

    fun <T> deSerialize(string: String?, clazz: Class<T>): T? {
        return if (string == null) {
            null
        } else {
            gson.fromJson<T>(string, clazz)
        }
    }

    fun <T> deserializeList(string: String?, clazz: Class<out Array<T>>): MutableList<T>? {
        // Blank, literal "null" and empty-array strings all yield null rather than an empty list,
        // so callers must handle null.
        return if (string == null || string == "" || string == "null" || string == "[]") {
            null
        } else {
            val list = mutableListOf<T>()
            val objects = gson.fromJson(string, clazz)
            list.addAll(objects!!)
            list
        }
    }
}
