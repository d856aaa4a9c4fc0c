/*
 * Holds the sign-in status and day, both as strings rather than numbers.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class TaskSignIn(val signin_status: String,val signin_day : String)
