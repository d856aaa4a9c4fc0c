/*
 * Holds a required action_name and action_version, both immutable non-null strings.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ParamsData(
    val action_name: String,
    val action_version: String
)
