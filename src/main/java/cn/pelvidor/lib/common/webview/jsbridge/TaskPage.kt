/*
 * Names a page through a single non-null page_name string.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class TaskPage(val page_name: String)
