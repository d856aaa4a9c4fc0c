/*
 * Carries five sharing fields, where only local_image may be null and the other four are required.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ShareData (val image: String, val title: String, val text: String, val linkurl:String, val local_image:String?)
