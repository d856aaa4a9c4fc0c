/*
 * Wraps an optional ProductPermission that stays null when not supplied.
 */
package cn.pelvidor.lib.common.network.bean

data class Response4BasicPermission(
    val productPermission: ProductPermission? = null
)
