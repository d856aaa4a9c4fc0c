/*
 * Backs the order screen by loading paged order lists, order details and order sources, then
 * publishing them through LiveData, paging events and a SharedFlow. For each list query,
 * shouldUseLocal picks the local repository or the network and rewrites the request to suit. The
 * chosen source is kept in dataType, which pointDetail reads later, so the list should load before
 * a detail is opened. Unpaid share-pay orders get their QR code fetched before the detail is
 * posted. Printing and cancelling act on an order number or on the last posted detail.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife

import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrderEntity
import cn.pelvidor.cashier.retail.pkg.state.OrderSource
import cn.pelvidor.cashier.retail.pkg.entity.SharePayBean
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderListItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderListResp
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.CommonDataConfiguration
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.EnumItemBean
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.GenericRepository
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.OrderRepository
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.queryOrderDetailFromNet
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.queryOrderListFromNet
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.sharePayCancelOrder
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.SharePayRepo
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.GsonHelper

import com.drake.net.scope.AndroidScope
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class OrderViewModel : BaseViewModel() {
    var currentDate: OrderQueryBean? = null
    var currentDevice: OrderQueryBean? = null
    var currentStates: OrderQueryBean? = null
    /**
     * Job of the newest list query. It is cancelled before each new query so that only the latest
     * result posts, and getOrderById launches inside it, so that call does nothing until a list
     * query has run.
     */
    private var scope: AndroidScope? = null
    /**
     * When true, shouldUseLocal sends every query to the local repository whatever its source or
     * date.
     */
    private var isOfflineMode: Boolean = false

    private val repository = OrderRepository()
    /**
     * Records which source answered the last successful list query, and pointDetail uses it to
     * pick where to read a detail. It starts as LOCAL, so a detail opened before any list query is
     * read locally.
     */
    var dataType: DataSourceType = DataSourceType.LOCAL

    val queryDateDatas by lazy {
        mutableListOf(
            OrderQueryBean("今天", DateRangeType.TODAY),
            OrderQueryBean("昨天", DateRangeType.YESTERDAY),
            OrderQueryBean("本周", DateRangeType.THIS_WEEK),
            OrderQueryBean("本月", DateRangeType.THIS_MONTH),
        )
    }
    /**
     * The first two entries are fixed: code "-1" for the current device and null for all devices.
     * getOrderSourceList replaces this list with those two followed by the configured sources.
     */
    var queryDeviceData: List<OrderQueryBean> = mutableListOf(
        OrderQueryBean("当前设备", "-1"),
        OrderQueryBean("全部设备", null)
    )
    /**
     * The order-type filter codes are null for all orders, "1" for payment orders and "2" for
     * return orders.
     */
    val queryOrderDatas by lazy {
        mutableListOf(
            OrderQueryBean("全部订单", null),
            OrderQueryBean("收款订单", "1"),
            OrderQueryBean("退货订单", "2")
        )
    }
    /**
     * Only the local path updates this. Network paging continues by req.startId instead.
     */
    var mPage = 1
    /**
     * Used as both the limit and the offset step for local paging, so page 3 reads rows 40 to 59.
     */
    private val pageSize = 20
    /**
     * True while the running query is a first page. On failure a first page posts a null list,
     * while a later page sends NetFail so the rows already shown stay.
     */
    var refreshTag = true
    val orderDetail = MutableLiveData<OrderDetailEntity>()
    /**
     * Each post holds only the newly loaded page, not the accumulated list. A null value marks a
     * failed first page.
     */
    val mOrderDatas by lazy { MutableLiveData<List<OrderListItem>?>(arrayListOf()) }

    // 当前更新的订单
    val updateOrder by lazy { MutableLiveData<OrderListItem>() }

    // 订单列表分页查询
    fun queryOrderListPaged(
        page: Int = 1,
        req: OrderQueryReq?,
        showLoad: Boolean? = false,
    ) {
        // A null request is ignored, and any query already running keeps going.
        if (req == null) {
            return
        }

        // Cancels the previous query so that a slower, older response cannot post over this one.
        scope?.cancel()
        scope = scopeLife {
            if (showLoad == true) showLoading()
            // shouldUseLocal also rewrites req's source, queryType and pmSign, so this call must
            // come before req is sent.
            if (!shouldUseLocal(req)) {
                // Network paging is cursor based, and a request without startId is treated as the
                // first page.
                refreshTag = req.startId == null
                val result =
                    runCatching { queryOrderListFromNet(req).await() }
                result.onSuccess {
                    if (it.success == true) {
                        val resp = GsonHelper.fromJson<OrderListResp?>(
                            it.data,
                            object : TypeToken<OrderListResp>() {}.type
                        )
                        dataType = DataSourceType.NET
                        mOrderDatas.postValue(resp?.slideList)
                        // Only the value 1 ends paging. Any other value, including null, sends
                        // NetMore.
                        if (resp?.isLastPage == 1) {
                            sendEvent(FlowEvent.NetEnd)
                        } else {
                            sendEvent(FlowEvent.NetMore)
                        }
                    } else {
                        if (refreshTag) {
                            mOrderDatas.postValue(null)
                        } else {
                            sendEvent(FlowEvent.NetFail)
                        }
                        it.message.toastBlack()
                    }
                    hideLoading()
                }
                result.onFailure {
                    // Cancellation is rethrown so that a query replaced by a newer one neither
                    // toasts an error nor posts null over the newer result.
                    if (it is CancellationException) throw it
                    if (refreshTag) {
                        mOrderDatas.postValue(null)
                    } else {
                        sendEvent(FlowEvent.NetFail)
                    }
                    it.errMsg().toastBlack()
                    hideLoading()
                }
            } else {
                logD("本地筛选 page:", req.toGsonString())
                refreshTag = page == 1
                try {
                    // The offset is derived from the page number, for example page 2 gives offset
                    // 20 with limit 20.
                    val list = repository.queryOrderListPaged(req, pageSize, (page - 1) * pageSize)
                    mPage = page
                    dataType = DataSourceType.LOCAL
                    mOrderDatas.postValue(list)
                    // A short page means there are no more rows. A page of exactly 20 sends
                    // NetMore, and the next request then returns fewer rows and ends paging.
                    if (list.size < pageSize) {
                        sendEvent(FlowEvent.NetEnd)
                    } else {
                        sendEvent(FlowEvent.NetMore)
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    logD("订单列表查询", e.message)
                    if (refreshTag) {
                        mOrderDatas.postValue(null)
                    } else {
                        sendEvent(FlowEvent.NetFail)
                    }
                } finally {
                    // Runs on success and failure alike; on cancellation it runs too, before the
                    // exception is rethrown.
                    hideLoading()
                }
            }
        }
    }

    // 更新订单数据
    fun getOrderById(id: String) {
        // Reloads a single order and posts it to updateOrder only when the repository finds it.
        // Because it runs in the list scope, a new list query cancels it.
        scope?.launch {
            repository.getOrderById(id)?.let(updateOrder::postValue)
        }
    }

    /**
     * Chooses local when the source is the LOCAL code and the start time is within 30 days, or
     * when offline mode is on. The local branch clears pmSign "0", maps the source to the
     * HANDHELD_POS code and drops queryType. The network branch sets queryType 0 for an older
     * LOCAL query, also mapping its source to HANDHELD_POS, and sets queryType 1 for any other
     * source.
     */
    private fun shouldUseLocal(queryInfo: OrderQueryReq): Boolean {
        return if (
            (
                    (
                            queryInfo.orderSource == OrderSource.LOCAL.code &&
                                    isWithin30Days(queryInfo.createTimeBegin)
                            ) || isOfflineMode
                    )
        ) {
            if (queryInfo.pmSign == "0") {
                queryInfo.pmSign = null
            }
            queryInfo.orderSource = OrderSource.HANDHELD_POS.code
            queryInfo.queryType = null
            true
        } else {
            if (queryInfo.orderSource == OrderSource.LOCAL.code) {
                queryInfo.queryType = 0
                queryInfo.orderSource = OrderSource.HANDHELD_POS.code
            } else {
                queryInfo.queryType = 1
            }
            false
        }
    }

    private fun isWithin30Days(createTimeBegin: String?): Boolean {
        // A missing start time counts as within range, so such a query from the LOCAL source stays
        // local.
        if (createTimeBegin.isNullOrBlank()) return true
        return try {
            // The text is parsed in the default locale and the device time zone. A parse failure
            // throws into the catch block and yields false.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = formatter.parse(createTimeBegin) ?: return false
            val now = Date()
            // A start 10 days ago gives 864,000,000 ms, which is under the 2,592,000,000 ms limit,
            // so the result is true. A start time in the future gives a negative value and false.
            val diffMillis = now.time - date.time
            // 30 天的毫秒数
            diffMillis >= 0 && diffMillis <= 30L * 24 * 60 * 60 * 1000
        } catch (e: Exception) {
            false
        }
    }

    fun getOrderSourceList() {
        scopeLife {
            // Sources already cached in CommonDataConfiguration are used first, and only when they
            // are absent or empty is the list fetched from GenericRepository. A null name becomes
            // an empty label.
            if (!CommonDataConfiguration.getOrderSources().isNullOrEmpty()) {
                val list = mutableListOf<OrderQueryBean>().apply {
                    add(OrderQueryBean("当前设备", "-1"))
                    add(OrderQueryBean("全部设备", null))
                    CommonDataConfiguration.getOrderSources()?.forEach {
                        add(OrderQueryBean(it.name ?: "", it.code))
                    }
                }
                queryDeviceData = list
            } else {
                val list: List<EnumItemBean> =
                    GenericRepository().queryOrderSourceList()
                val list1 = mutableListOf<OrderQueryBean>().apply {
                    add(OrderQueryBean("当前设备", "-1"))
                    add(OrderQueryBean("全部设备", null))
                    list.forEach {
                        add(OrderQueryBean(it.name ?: "", it.code))
                    }
                }
                queryDeviceData = list1
            }
        }
    }

    // 订单详情
    fun pointDetail(orderNo: String?) {
        // Without an order number, a toast is shown and no loading indicator appears.
        if (orderNo == null) {
            showToast("订单号不能为空")
            return
        }
        showLoading()
        scopeLife {
            // The source follows the last list load, not the order itself, so an order listed from
            // the network is also detailed from the network.
            if (dataType != DataSourceType.LOCAL) {
                val result =
                    runCatching { queryOrderDetailFromNet(orderNo).await() }
                result.onSuccess {
                    if (it.success == true) {
                        val entity = GsonHelper.fromJson(it.data, OrderDetailEntity::class.java)
                        // For an unpaid share-pay order, the detail is posted only after the QR
                        // code request returns. If that request fails, preQCode is null but the
                        // detail is still posted.
                        if (entity.isPayed.not() && entity.isSharePay()) {
                            getSharePayCode(orderNo) {
                                entity.preQCode = it
                                orderDetail.postValue(entity)
                                hideLoading()
                            }
                        } else {
                            orderDetail.postValue(entity)
                            hideLoading()
                        }
                    } else {
                        it.message.toastBlack()
                        hideLoading()
                    }
                }
                result.onFailure {
                    it.errMsg().toastBlack()
                    hideLoading()
                }
            } else {
                // The entity may be null when the order is not stored locally, and null is then
                // posted as it is.
                val entity = repository.queryOrderDetail(orderNo)
                if (entity?.isPayed == false && entity.isSharePay()) {
                    getSharePayCode(orderNo) {
                        entity.preQCode = it
                        orderDetail.postValue(entity)
                    }
                } else {
                    orderDetail.postValue(entity)
                }
                // This hides the loading indicator right away, while getSharePayCode shows and
                // hides its own indicator around the QR request.
                hideLoading()
            }
        }
    }

    // 取消订单
    private val _cancelOrder = MutableSharedFlow<String>()
    val cancelOrder: SharedFlow<String> = _cancelOrder
    fun cancelOrder(orderNo: String) {
        showLoading()
        scopeLife {
            val result = runCatching { sharePayCancelOrder(orderNo).await() }
            result.getOrNull()?.let {
                if (it.success == true) {
                    // The local record is marked cancelled only if it exists locally. The network
                    // cancel has already succeeded at this point either way.
                    if (repository.queryOrderById(orderNo) == true) {
                        repository.cancelOrderInfo(orderNo)
                    }
                    _cancelOrder.emit(orderNo)
                    showToast("订单已取消")
                    hideLoading()
                } else {
                    it.message.toastBlack()
                    hideLoading()
                }
            } ?: run {
                result.exceptionOrNull()?.let {
                    it.errMsg().toastBlack()
                    hideLoading()
                }
            }
        }
    }

    // 获取分享付二维码
    fun getSharePayCode(orderId: String, result: (code: String?) -> Unit) {
        // Calls result with the share URL on success, and with null when the response is
        // unsuccessful or the request throws. Either way, loading is hidden first or alongside.
        showLoading()
        scopeLife {
            val runCatching = runCatching { SharePayRepo().sharePay(orderId).await() }
            runCatching.getOrNull()?.let {
                if (it.success == true) {
                    val res = GsonHelper.fromJson<SharePayBean>(
                        it.data,
                        object : TypeToken<SharePayBean>() {}.type
                    )
                    result.invoke(res.url)
                    hideLoading()
                } else {
                    result.invoke(null)
                    hideLoading()
                }
            } ?: run {
                if (runCatching.exceptionOrNull() != null) {
                    hideLoading()
                    result.invoke(null)
                }
            }
        }
    }

    /**
     * Prints the detail most recently posted to orderDetail, and does nothing if no detail has
     * been loaded.
     */
    fun orderGoPrint() {
        scopeLife {
            logI("print order ${orderDetail.value?.orderNo}")
            orderDetail.value?.let {
                it.receiptPrintByOrderEntity(true)
            }
        }
    }
}
