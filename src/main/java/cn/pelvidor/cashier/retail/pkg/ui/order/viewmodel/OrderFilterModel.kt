/*
 * Holds the option lists and current selections for the order filter screens: order type, pay
 * status, date range, device or order source, pay mode and cashier. The pay-mode and cashier lists
 * are first built from whatever CommonDataConfiguration holds when the model is constructed. The
 * device list starts with only its two fixed entries. The three loader methods then rebuild these
 * lists, from the cache or else from GenericRepository inside scopeLife. Every rebuilt list keeps
 * its fixed leading entries, with the "全部" item or device pair first. orderQueryReq carries the
 * combined conditions separately from the per-field selections.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel

import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.retail.pkg.state.PayStatus
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.CashierBean
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.CommonDataConfiguration
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.EnumItemBean
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.GenericRepository
import cn.pelvidor.lib.base.BaseViewModel

class OrderFilterModel : BaseViewModel() {
    //订单筛选 -订单类型
    val queryOrderDatas: List<OrderQueryBean> by lazy {
        // The lazy delegate builds this list once, on first read; keys run "0" to "2" in display
        // order.
        mutableListOf<OrderQueryBean>().apply {
            add(OrderQueryBean("全部", "0"))
            add(OrderQueryBean("收款订单", "1"))
            add(OrderQueryBean("退货订单", "2"))
        }
    }

    //订单筛选 -支付状态
    var currentPayState: OrderQueryBean? = null
    var currentOrderStates: OrderQueryBean? = null
    val queryPayStateDatas: List<OrderQueryBean> by lazy {
        mutableListOf<OrderQueryBean>().apply {
            // Labels and keys come straight from PayStatus, so reordering these adds changes the
            // on-screen order.
            add(OrderQueryBean(PayStatus.ALL.label, PayStatus.ALL.key))
            add(OrderQueryBean(PayStatus.SUCCESS.label, PayStatus.SUCCESS.key))
            add(OrderQueryBean(PayStatus.REFUND_SUCCESS.label, PayStatus.REFUND_SUCCESS.key))
            add(OrderQueryBean(PayStatus.NO_PAY.label, PayStatus.NO_PAY.key))
            add(OrderQueryBean(PayStatus.CANCEL.label, PayStatus.CANCEL.key))
        }
    }

    //订单筛选 -时间
    var currentDate: OrderQueryBean? = null
    val queryDateDatas: List<OrderQueryBean> by lazy {
        mutableListOf<OrderQueryBean>().apply {
            add(OrderQueryBean("今天", DateRangeType.TODAY))
            add(OrderQueryBean("昨天", DateRangeType.YESTERDAY))
            add(OrderQueryBean("本周", DateRangeType.THIS_WEEK))
            add(OrderQueryBean("本月", DateRangeType.THIS_MONTH))
        }
    }

    //订单筛选-设备列表
    var currentDevice: OrderQueryBean? = null
    /**
     * The key "-1" entry and the null-key entry always lead this list; getOrderSourceList rebuilds
     * it with the same pair before appending sources.
     */
    var queryDeviceData = mutableListOf<OrderQueryBean>().apply {
        add(OrderQueryBean("当前设备", "-1"))
        add(OrderQueryBean("全部设备", null))
    }

    //订单筛选-支付方式
    var payModels = mutableListOf<EnumItemBean>().apply {
        // If payModes is still null at construction, the list holds only this "全部" entry with code
        // "0" until getPayModes replaces it.
        add(EnumItemBean("0", "全部"))
        CommonDataConfiguration.payModes?.forEach {
            add(EnumItemBean(it.code, it.name))
        }
    }
    var currentPayMode: EnumItemBean? = null

    //订单筛选-收银员列表
    var cashierBeans = mutableListOf<CashierBean>().apply {
        // The leading entry has a null second value; cached cashiers are then added unchanged.
        add(CashierBean("全部", null))
        CommonDataConfiguration.cashiers?.forEach {
            add(it)
        }
    }
    var currentCashier: CashierBean? = null

    //所有的筛选条件都保存在这里
    var orderQueryReq: OrderQueryReq? = null

    //获取订单来源
    fun getOrderSourceList() {
        val orderSources = CommonDataConfiguration.orderSources
        // A null or empty cache triggers a repository fetch; otherwise the list is rebuilt from
        // the cached sources.
        if(orderSources.isNullOrEmpty()){
            scopeLife {
                val GenericRepository = GenericRepository()
                val orderSource = GenericRepository.queryOrderSourceList()
                // A new list object is assigned rather than the old one mutated, so references
                // read earlier keep the old entries.
                queryDeviceData = mutableListOf<OrderQueryBean>().apply {
                    add(OrderQueryBean("当前设备", "-1"))
                    add(OrderQueryBean("全部设备", null))
                    orderSource.forEach {
                        // A null source name becomes an empty label, while its code is passed
                        // through as is.
                        add(OrderQueryBean(it.name ?: "", it.code))
                    }
                }
            }
        }else{
            queryDeviceData = mutableListOf<OrderQueryBean>().apply {
                add(OrderQueryBean("当前设备", "-1"))
                add(OrderQueryBean("全部设备", null))
                CommonDataConfiguration.orderSources?.forEach {
                    add(OrderQueryBean(it.name ?: "", it.code))
                }
            }
        }
    }

    //获取支付方式
    fun getPayModes() {
        scopeLife {
            val payModes = CommonDataConfiguration.payModes
            // Same cache-then-repository pattern as getOrderSourceList, but here the cache check
            // also runs inside scopeLife.
            if(payModes.isNullOrEmpty()){
                val GenericRepository = GenericRepository()
                val pmSignList = GenericRepository.queryPmSignList()
                payModels = mutableListOf<EnumItemBean>().apply {
                    add(EnumItemBean("0", "全部"))
                    pmSignList.forEach {
                        add(EnumItemBean(it.code, it.name))
                    }
                }
            }else{
                payModels = mutableListOf<EnumItemBean>().apply {
                    add(EnumItemBean("0", "全部"))
                    CommonDataConfiguration.payModes?.forEach {
                        add(EnumItemBean(it.code, it.name))
                    }
                }
            }
        }
    }

    //获取收银员列表
    fun getCashiers() {
        scopeLife {
            val payModes = CommonDataConfiguration.cashiers
            // Despite its name, this local holds the cashier cache. Only an empty or null cache
            // leads to a rebuild; otherwise cashierBeans keeps the list built at construction.
            if(payModes.isNullOrEmpty()) {
                val GenericRepository = GenericRepository()
                val cashierList = GenericRepository.queryCashierList()
                cashierBeans = mutableListOf<CashierBean>().apply {
                    add(CashierBean("全部", null))
                    // Repository results are appended in the order returned, after the leading
                    // "全部" entry.
                    addAll(cashierList)
                }
            }
        }
    }
}
