/*
 * Holds the firstShow value as a single non-null string.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ShowFirstBean(val firstShow: String)
