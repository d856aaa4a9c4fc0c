/*
 * Backs an order-detail screen. It loads one order and its refund list, either from the local
 * repository or from the server depending on orderType, and publishes them through LiveData. It
 * can also poll an online payment, record a successful one locally and upload it, cancel a
 * share-pay order (announced on a SharedFlow), fetch a share-pay URL, reconcile local pay status
 * with the server, and reprint the loaded order. orderNo and orderType are shared state that
 * callers set before calling the loaders, and printing reads whatever order detail was last
 * posted.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.entity.SharePayBean
import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrderEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.PayFlowItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundListItem
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.OrderRepository
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.getRefundOrderFromNet
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.queryOrderDetailFromNet
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.sharePayCancelOrder
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.uploadOfflineOrderPaySuccess
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.SharePayRepo
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.OnlinePayUtils
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.defaultErrorMsg
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Every asynchronous method launches its work through scopeLife, and each method that calls
 * showLoading hides it again on each exit path it takes.
 */
class OrderDetailViewModel : BaseViewModel() {

    internal var orderNo: String? = null
    /**
     * Only DataSourceType.LOCAL reads from the repository; any other value, including null, takes
     * the network path.
     */
    internal var orderType: DataSourceType? = null

    internal val repository = OrderRepository()

    internal var payModes: List<CombinePayMode>? = null

    fun getOrderNo(): String? = orderNo

    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
    }

    fun getOrderType(): DataSourceType? = orderType

    fun setOrderType(orderType: DataSourceType?) {
        this.orderType = orderType
    }

    /**
     * Filled by getOrderDetail and read back by orderGoPrint, so printing depends on a detail
     * having been posted first.
     */
    internal val orderDetail: MutableLiveData<OrderDetailEntity> = MutableLiveData()
    internal val refundList: MutableLiveData<List<RefundListItem>> = MutableLiveData()
    fun getRefundList() = refundList

    fun getPayModes(): List<CombinePayMode>? = payModes

    fun setPayModes(payModes: List<CombinePayMode>?) {
        this.payModes = payModes
    }

    /**
     * A null orderNo shows a toast and returns before any loading indicator appears or any
     * coroutine starts.
     */
    fun getOrderDetail() {
        if (orderNo == null) {
            showToast("订单号不能为空")
            return
        }
        showLoading()
        scopeLife {
            if (orderType == DataSourceType.LOCAL) {
                orderDetail.postValue(repository.queryOrderDetail(orderNo!!))
                hideLoading()

            } else {
                // 网络查询
                var res: BaseResponse3
                try {
                    // Any exception from building or awaiting the request is shown as a toast and
                    // ends the coroutine after hiding the loading indicator.
                    res = queryOrderDetailFromNet(orderNo!!).await()
                } catch (e: Throwable) {
                    toastBlack(errMsg(e))
                    hideLoading()
                    return@scopeLife
                }
                // success is compared with true, so a null flag is handled the same as a failure
                // and shows the server message.
                if (res.success == true) {
                    val entity: OrderDetailEntity = GsonHelper.fromJson(
                        res.data,
                        OrderDetailEntity::class.java
                    )
                    orderDetail.postValue(entity)
                    hideLoading()

                } else {
                    toastBlack(res.message)
                    hideLoading()
                }
            }
        }
    }

    /**
     * 查询已退单
     */
    fun getRefundOrder() {
        // Follows the same guard, loading and error pattern as getOrderDetail, but for refunds.
        if (orderNo == null) {
            showToast("订单号不能为空")
            return
        }
        showLoading()
        scopeLife {
            if (orderType == DataSourceType.LOCAL) {
                refundList.postValue(repository.getRefundOrder(orderNo!!))
                hideLoading()

            } else {
                // 网络查询
                var res: BaseResponse3
                try {
                    res = getRefundOrderFromNet(orderNo!!).await()
                } catch (e: Throwable) {
                    toastBlack(errMsg(e))
                    hideLoading()
                    return@scopeLife
                }
                if (res.success == true) {
                    // The TypeToken carries the full generic list type, because a plain class
                    // literal would lose the element type RefundListItem.
                    val refunds = GsonHelper.fromJson<MutableList<RefundListItem>>(res.data, object :
                        TypeToken<MutableList<RefundListItem>>() {}.type)
                    refundList.postValue(refunds)
                    hideLoading()

                } else {
                    toastBlack(res.message)
                    hideLoading()
                }
            }
        }
    }

    private val _payResult = MutableLiveData<PayResult>()
    val payResult = _payResult

    /**
     * Created lazily with this view model, so OnlinePayUtils is only built on the first payment
     * query.
     */
    private val payUtils: OnlinePayUtils by lazy { OnlinePayUtils(this) }

    // 订单已完结刷新
    private val _cancelOrder = MutableSharedFlow<String>()
    /**
     * Emits the number of an order cancelled on the server. It uses a default MutableSharedFlow
     * with no replay, so only collectors active at that moment receive it.
     */
    val cancelOrder: SharedFlow<String> = _cancelOrder

    fun queryPay(pay: PayFlowItem, orderNo: String? = null) {
        scopeLife {
            // Suspends until the polling callback delivers a result. orderNo is deliberately null
            // for the poller; the method's own orderNo is passed only to handleResult.
            val result: PayResult = suspendCoroutine { continuation ->
                payUtils.queryIntervalIsPaying(
                    pay.traceTime,
                    pay.payFlowNo,
                    orderNo = null, repeatCount = Int.MAX_VALUE
                ) {
                    continuation.resume(it)
                }
            }
            // Passing closeQueryScope as the closeQuery callback lets handleResult stop polling
            // only once it has finished its own work.
            handleResult(result, pay, orderNo) { payUtils.closeQueryScope() }
        }
    }

    /**
     * A failed result is posted without closing the query. A success that lacks orderNo, pay.id or
     * out_trade_no is posted without being saved. Otherwise the payment is written locally,
     * uploaded, and then posted whatever the upload outcome, so payResult is posted on every path.
     */
    fun handleResult(result: PayResult, pay: PayFlowItem, orderNo: String? = null, closeQuery: () -> Unit) {
        scopeLife {
            if (!result.isSuccess()) {
                _payResult.postValue(result)
                return@scopeLife
            }
            if (orderNo == null || pay.id == null || result.out_trade_no == null) {
                closeQuery()
                _payResult.postValue(result)
                return@scopeLife
            }

            // 更新数据
            val outTradeNo = result.out_trade_no ?: ""
            // The local record is updated before the upload, so it reflects the payment even if
            // the upload below throws or fails.
            repository.updateOrderInfo(pay.id ?: "", orderNo, outTradeNo, result.pay_type ?: "")


            // 调接口
            val res = try {
                uploadOfflineOrderPaySuccess(
                    orderNo,
                    outTradeNo = outTradeNo,
                    pay.payFlowNo.orEmpty(),
                    payTime = result.end_time.orEmpty(),
                    result.pay_type.orEmpty(),
                    pay.paymentAmt.orEmpty(),
                    pay.pmSign.orEmpty(),
                    pay.payName.orEmpty()
                ).await()
            } catch (e: Throwable) {
                // Upload exceptions are only logged; the caller still receives the successful
                // payment result.
                logE("uploadOfflineOrderPaySuccess 上送异常, orderNo=$orderNo, error:$e")

                closeQuery()
                _payResult.postValue(result)
                return@scopeLife
            }

            // The upload outcome is only logged, and both branches continue to close the query and
            // post the result.
            if (res.success == true) {
                logI("uploadOfflineOrderPaySuccess 上送成功, orderNo=$orderNo")

            } else {
                logE("uploadOfflineOrderPaySuccess 上送失败, orderNo=$orderNo, error:${res.message}")
            }
            closeQuery()
            _payResult.postValue(result)
        }
    }


    // 本地更新本地订单列表
    fun updateMemberInfo(
        orderGivePoints: String? = null,
        orderGiveExperience: String? = null,
        newBalance: String? = null
    ) {
        scopeLife {
            // Nothing happens if no order number is set or if the local database has no order with
            // that number.
            val localOrderNo = orderNo ?: return@scopeLife
            AppDataBase.database.xOrderDao().run {
                val order = findByOrderNo(orderNo = localOrderNo) ?: return@scopeLife
                // New points are the stored points minus the points used plus the points given;
                // for example, 100 − 30 + 5 gives 75. toInt discards any fraction, so 75.9 would
                // be stored as 75.
                val localPoints = order.memberPoints.toSafeBigDecimal()
                // 然后减去已使用的积分，再加新积分
                val newPoints = localPoints.subtract(order.uesPoints.toSafeBigDecimal())
                    .add(orderGivePoints.toSafeBigDecimal())
                updateMemberInfo(
                    orgNo = localOrderNo,
                    memberBalance = newBalance ?: order.memberBalance,
                    memberPoints = newPoints.toInt().toString(),
                    uesPoints = order.uesPoints,
                    givePoints = orderGivePoints.empty2Str("0"),
                    giveExp = orderGiveExperience.empty2Str("0")
                )
            }
        }
    }


    /**
     * The server cancel runs first. On success the local copy is updated if it exists, a toast is
     * shown and the order number is emitted to cancelOrder; otherwise the error is shown as a
     * toast.
     */
    fun cancelOrder(orderNo: String) {
        showLoading()
        scopeLife {
            val res = try {
                sharePayCancelOrder(orderNo).await()
            } catch (e: Throwable) {
                showToast(errMsg(e))
                hideLoading()
                return@scopeLife
            }

            if (res.success == true) {
                // 如果查询到订单，就更新本地的数据
                if (repository.queryOrderById(orderNo)) {
                    repository.cancelOrderInfo(orderNo)
                }
                showToast("订单已取消")
                _cancelOrder.emit(orderNo)
                hideLoading()
                return@scopeLife
            }
            showToast(res.message.defaultErrorMsg())
            hideLoading()
        }
    }

    /**
     * The callback receives the share-pay URL on success, and null on an exception or an
     * unsuccessful response, with no toast in either case.
     */
    fun getSharePayCode(orderId: String, result: (String?) -> Unit) {
        showLoading()
        scopeLife {
            val sharePayRepo = SharePayRepo()
            val res = try {
                sharePayRepo.sharePay(orderId).await()
            } catch (e: Throwable) {
                hideLoading()
                result.invoke(null)
                return@scopeLife
            }

            if (res.success == true) {
                val payBean: SharePayBean = GsonHelper.fromJson<SharePayBean>(data = res.data, object :
                    TypeToken<SharePayBean>() {}.type)
                result.invoke(payBean.url)
                hideLoading()

            } else {
                result.invoke(null)
                hideLoading()
            }
        }
    }

    /**
     * Silently reconciles the local order with the server. Exceptions and unsuccessful responses
     * are ignored, and only a server payStatus of "1" changes local data.
     */
    fun queryOrderInfo(orderId: String, flowId: String?) {
        scopeLife {
            // get order from server
            val res = try {
                queryOrderDetailFromNet(orderId).await()
            } catch (t: Throwable) {
                return@scopeLife
            }
            if (res.success == true) {

                val entity: OrderDetailEntity? = GsonHelper.fromJson(res.data, OrderDetailEntity::class.java)
                // A null parse result fails this check through the safe call, so nothing is
                // written.
                if (entity?.payStatus == "1") {
                    // 已支付
                    val xOrderDao = repository.db.xOrderDao()
                    xOrderDao.updateOrderStatus(entity.orderNo ?: "", "4") // 支付成功
                    xOrderDao.updatePayStatus(entity.orderNo ?: "", "1") // 支付成功
                    // The payment-flow record is only touched when the caller supplies its id.
                    if (flowId != null) {
                        val xOrderFlowDao = repository.db.xOrderFlowDao()
                        xOrderFlowDao.updatePayStatusCode(flowId, "1")
                    }
                }

            }
        }
    }

    fun orderGoPrint() {
        // If no detail has been posted yet, apply is skipped, so only the log line runs and
        // nothing prints.
        scopeLife {
            logI("print order ${orderDetail.value?.orderNo}")
            orderDetail.value?.apply {
                receiptPrintByOrderEntity(this, showReprint = true)
            }
        }
    }

}
