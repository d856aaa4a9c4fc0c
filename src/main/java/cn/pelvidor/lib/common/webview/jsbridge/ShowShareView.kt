/*
 * Carries one raw params string, with no parsing done here.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ShowShareView(val params :String)
