/*
 * Data class holding one mutable Int; equality compares that value.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ApplyType(var apply_type: Int)
