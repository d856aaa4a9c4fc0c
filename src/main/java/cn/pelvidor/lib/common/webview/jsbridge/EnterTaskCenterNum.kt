/*
 * Data class wrapping one read-only String, not a numeric type.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class EnterTaskCenterNum(val task_in_count: String) {

}
