/*
 * Keeps one shared copy each of the cashier, pay mode, order source and local pay mode lists.
 * Setters store them and getters read them back.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

import cn.pelvidor.lib.common.network.bean.CombinePayMode

object CommonDataConfiguration {
    /**
     * Each list stays null until its setter runs. Each setter replaces the whole list rather than
     * merging.
     */
    internal var cashiers: List<CashierBean>? = null
    internal var payModes: List<EnumItemBean>? = null
    internal var orderSources: List<EnumItemBean>? = null
    /**
     * This list is private, unlike the other three, so it changes only through setLocalPayModes.
     */
    private var payLocalModes: List<CombinePayMode>? = null

    fun setOrderSources(item: List<EnumItemBean>) {
        orderSources = item
    }

    fun getOrderSources(): List<EnumItemBean>? = orderSources

    fun setPayModes(items: List<EnumItemBean>) {
        payModes = items
    }

    fun getPayModes(): List<EnumItemBean>? = payModes

    fun setLocalPayModes(items: List<CombinePayMode>) {
        payLocalModes = items
    }

    fun getPayLocalModes(): List<CombinePayMode>? = payLocalModes

    fun setCashiers(items: List<CashierBean>) {
        cashiers = items
    }

    fun getCashiers(): List<CashierBean>? = cashiers
}
