/*
 * Holds order query filters. Every field defaults to null, so callers can set only the criteria
 * they need.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

/**
 * The creation-time bounds and startId are plain strings, so no format is enforced here.
 */
data class OrderQueryReq(
  var orderType:String? = null,
  var payStatusEnum:String? = null,
  var orderNo:String? = null,
  var orderSource:String? = null,
  var queryType:Int? = null,
  var pmSign:String? = null, // 支付方式
  var cashierId:String? = null, // 收银员
  var createTimeBegin:String? = null,
  var createTimeEnd:String? = null,
  var startId:String? = null,
)
