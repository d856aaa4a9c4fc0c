/*
 * Pairs a store id with its name, both as non-null strings.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class StoreYunyingData(val yunying_store_id: String, val yunying_store_name: String)
