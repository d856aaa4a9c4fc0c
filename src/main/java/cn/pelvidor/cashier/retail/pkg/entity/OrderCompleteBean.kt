/*
 * Holds one order with its detail lines, payment flows and discounts, plus a parallel set of
 * update-prefixed fields of the same types. parseOrderCompleteBean fills all of these fields from
 * a single JSON string.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.XOrderDetailAdapter
import cn.pelvidor.lib.base.log.logE

import com.google.gson.GsonBuilder

class OrderCompleteBean {
    var order: XOrder? = null

    var orderDetailNewList: List<XOrderDetail>? = null

    var orderFlowNewList: List<XOrderFlow>? = null

    var discountList: List<XOrderDiscount>? = null

    var updateOrder: XOrder? = null

    var updateOrderDetailNewList: List<XOrderDetail>? = null

    var updateOrderFlowNewList: List<XOrderFlow>? = null

    var updateDiscountList: List<XOrderDiscount>? = null

    companion object {
        /**
         * Returns null for null or empty input, and for any exception thrown while parsing after
         * logging its message and stack trace, so callers only need a null check.
         */
        fun parseOrderCompleteBean(json: String?): OrderCompleteBean? {
            if (json == null || json.isEmpty()) {
                return null
            } else {
                return try {
                    // XOrderDetail entries are deserialized through XOrderDetailAdapter instead of
                    // Gson's default reflection. A new Gson instance is built on every call.
                    val gson = GsonBuilder()
                        .registerTypeAdapter(
                            XOrderDetail::class.java,
                            XOrderDetailAdapter()
                        )
                        .create()

                    // JSON keys that are absent leave the matching properties at their null
                    // defaults.
                    gson.fromJson(json, OrderCompleteBean::class.java)
                } catch (e: Exception) {
                    logE(e.message)
                    e.printStackTrace()
                    null
                }
            }
        }
    }
}
