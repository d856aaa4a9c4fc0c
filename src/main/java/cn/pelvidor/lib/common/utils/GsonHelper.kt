package cn.pelvidor.lib.common.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Gson 序列化与反序列化
 */
object GsonHelper {
    private val gson = Gson()

    /** Text that is not JSON (toGsonString writes "it is null" for null) reads as null. */
    fun <T> fromJson(data: String?, clazz: Class<T>): T = gson.fromJson(parse(data), clazz)

    fun <T> fromJson(data: String?, type: Type): T = gson.fromJson(parse(data), type)

    /** The text parsed once, or null where it is not JSON. */
    private fun parse(data: String?): JsonElement? = data?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }

    fun <T> fromJsonToList(data: String?, clazz: Class<Array<T>>): MutableList<T> =
        gson.fromJson(data, clazz)?.toMutableList() ?: mutableListOf()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun toJson(any: Any?, type: Type): String = gson.toJson(any, type)
}
