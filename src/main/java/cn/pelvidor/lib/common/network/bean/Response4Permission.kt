/*
 * Holds an optional list of resource strings, null when not supplied.
 */
package cn.pelvidor.lib.common.network.bean

data class Response4Permission(
    val resource_list: List<String>? = null
)
