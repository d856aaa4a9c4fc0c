/*
 * A payment result that adds a query-timeout flag, false by default, to BasePayResult.
 */
package cn.pelvidor.lib.common.network.bean

data class PayResult(val isQueryTimeout:Boolean = false) :BasePayResult()
