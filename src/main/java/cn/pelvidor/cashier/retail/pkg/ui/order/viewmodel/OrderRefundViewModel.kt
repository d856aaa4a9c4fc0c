/*
 * Loads the refund details of one order, submits a refund and mirrors the result into the local
 * database. setOrderType must run first: it stores orderNo and orderType, which the refund path
 * reads later, and it fetches refund info into orderDetail. refundOrder sends the request under a
 * newly generated refund number. On success it writes the returned records directly; if that fails
 * it re-queries the orders and saves them instead. On a network error it polls the server for the
 * refund order. Every successful path ends in onRefundSuccess, which prints if enabled and emits a
 * success event.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.retail.pkg.entity.OrderCompleteBean
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrderEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundInfoEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.api.orderRefundFromNet
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundInfoReq
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.OrderRepository
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.getRefundInfoFromNet
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.queryOrderCompleteInfo
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class OrderRefundViewModel : BaseViewModel() {

    var orderNo: String? = null
    var orderType: DataSourceType? = null
    private val repository = OrderRepository()
    /**
     * Read once from XCache when the view model is created, so a later change to the setting does
     * not affect this instance.
     */
    var needPrint = XCache.printRefundTicker

    /**
     * Filled only by getRefundInfoDetail, and only when the server reports success; failures leave
     * the last value in place.
     */
    val orderDetail = MutableLiveData<RefundInfoEntity>()

    fun setOrderType(orderNo: String, type: DataSourceType?) {
        this.orderNo = orderNo
        this.orderType = type
        scopeLife {
            if (type == DataSourceType.LOCAL) {
                getRefundInfoDetail()
            } else {
                // A remote order that also exists in the local table is switched to LOCAL, so
                // refundOrder will later refresh the original order's local copy as well.
                if (repository.queryOrderById(orderNo)) {
                    logD("当前orderNo:$orderNo,本地存在该订单")
                    orderType = DataSourceType.LOCAL
                }
                getRefundInfoDetail()
            }
        }
    }

    private fun getRefundInfoDetail() {
        // With no order number the method shows a toast and returns before showLoading, so no
        // loading state is left open.
        val orderNo = this.orderNo ?: run {
            showToast("订单号不能为空")
            return
        }
        logD("退款原订单号", orderNo)
        showLoading()
        scopeLife {
            runCatching {
                logD("获取线上订单信息")
                // Re-reads the property instead of the local copy; setOrderType assigns it before
                // calling, so it is non-null here.
                getRefundInfoFromNet(this@OrderRefundViewModel.orderNo!!).await()
            }.onSuccess { response ->
                if (response.success == true) {
                    val detail: RefundInfoEntity = GsonHelper.fromJson(response.data, RefundInfoEntity::class.java)
                    orderDetail.postValue(detail)
                    hideLoading()
                } else {
                    toastBlack(response.message)
                    hideLoading()
                }
            }.onFailure {
                toastBlack(it.message)
                hideLoading()
            }
        }
    }

    /**
     * 退款请求
     */
    fun refundOrder(infoReq: RefundInfoReq) {
        scopeLife {
            showLoading()
            // A fresh refund number on every call, so two submissions never share a refund order
            // number.
            val newRefundOrderNo = IdWorkerUtils.generateOrderNo()
            logD("生成的退款单号:$newRefundOrderNo")

            infoReq.refundOrderNo = newRefundOrderNo
            infoReq.orderSource = 4
            infoReq.returnOrderData = "1"
            // Captured before the request, so a later setOrderType call cannot change how this
            // refund's result is stored.
            val isLocalOrder = orderType == DataSourceType.LOCAL

            runCatching {
                orderRefundFromNet(infoReq).await()
            }.onSuccess { response ->
                if (response.success == true) {
                    // Writes the refund records carried in response.data; false means parsing, a
                    // missing order or the database write failed.
                    val orderSynced = saveServerData(infoReq,newRefundOrderNo,this@OrderRefundViewModel,isLocalOrder,response.data)
                    if (!orderSynced) {
                        // When direct storage fails, the orders are fetched again by number and
                        // saved, and failures are only logged.
                        fallbackSave(isLocalOrder,this@OrderRefundViewModel,infoReq,newRefundOrderNo)
                    }
                    // Runs even if both storage attempts failed; the print step then finds no
                    // local detail and skips printing.
                    onRefundSuccess(this@OrderRefundViewModel, newRefundOrderNo)
                } else {
                    toastBlack(response.message)
                    hideLoading()
                }
            }.onFailure { e ->
                startPollingOrderDetail(newRefundOrderNo) { orderNo ->
                    scopeLife {
                        if (isLocalOrder) {
                            val originalOrderSynced = getOrder(infoReq.orderNo, false)
                            if (!originalOrderSynced) {
                                logD("退款核单成功后刷新原单失败，原单号=${infoReq.orderNo}，退款单号=$newRefundOrderNo")
                            }
                        }
                        onRefundSuccess(this@OrderRefundViewModel, orderNo)
                    }
                }
                // The error toast appears at once while polling runs in the background with
                // loading still shown.
                toastBlack(e.errMsg())
            }
        }
    }

    private suspend fun saveServerData(
        infoReq: RefundInfoReq,
        newRefundOrderNo: String,
        model: OrderRefundViewModel,
        isLocalOrder: Boolean,
        data: String?
    ): Boolean {
        val orderCompleteBean = OrderCompleteBean.parseOrderCompleteBean(data)
        if (orderCompleteBean == null) {
            logD("退款返回数据解析失败，原单号=${infoReq.orderNo}，退款单号=$newRefundOrderNo")
            return false
        }

        val newXOrder = orderCompleteBean.order
        if (newXOrder == null) {
            logD("退款返回数据缺少订单，原单号=${infoReq.orderNo}，退款单号=$newRefundOrderNo")
            return false
        }

        return try {
            newXOrder.shiftNo = InitCache.shiftNo
            val db = model.repository.db
            // updateOrder, the changed original order, is passed only for LOCAL orders; the update
            // lists are passed in every case.
            db.xOrderSyncDao().saveServerRefund(
                refundOrder = newXOrder,
                refundDetailList = orderCompleteBean.orderDetailNewList.orEmpty(),
                refundFlowList = orderCompleteBean.orderFlowNewList.orEmpty(),
                refundDiscountList = orderCompleteBean.discountList.orEmpty(),
                updateOrder = orderCompleteBean.updateOrder.takeIf { isLocalOrder },
                updateDetailList = orderCompleteBean.updateOrderDetailNewList.orEmpty(),
                updateFlowList = orderCompleteBean.updateOrderFlowNewList.orEmpty(),
                updateDiscountList = orderCompleteBean.updateDiscountList.orEmpty()
            )
            true
        } catch (e: Throwable) {
            logD("退款数据入库失败，原单号=${infoReq.orderNo}，退款单号=$newRefundOrderNo，原因=${e.errMsg()}")
            false
        }
    }

    private suspend fun fallbackSave(
        isLocalOrder: Boolean,
        model: OrderRefundViewModel,
        infoReq: RefundInfoReq,
        newRefundOrderNo: String
    ) {
        // Only a locally stored original is refreshed, because a remote one has no local row to
        // update.
        if (isLocalOrder) {
            val originalOrderSynced = model.getOrder(infoReq.orderNo, false)
            if (!originalOrderSynced) {
                logD("退款成功后刷新原单失败，原单号=${infoReq.orderNo}，退款单号=$newRefundOrderNo")
            }
        }

        // The refund order is saved with isRefundOrder true, so getOrder stamps it with the
        // current shift number.
        val refundOrderSynced = model.getOrder(newRefundOrderNo, true)
        if (!refundOrderSynced) {
            logD("退款成功后同步退款单失败，原单号=${infoReq.orderNo}，退款单号=$newRefundOrderNo")
        }
    }

    private suspend fun onRefundSuccess(model: OrderRefundViewModel, newRefundOrderNo: String?) {
        // A null number skips printing but still sends the success event and hides loading.
        newRefundOrderNo?.let { doPrint(model, it) }
        model.sendEvent(FlowEvent.Success())
        model.hideLoading()
    }

    private suspend fun doPrint(model: OrderRefundViewModel, newRefundOrderNo: String?) {
        if (!model.needPrint) return
        // Prints from the locally stored detail, so it relies on the refund order having been
        // saved first; a missing row yields null and printData returns.
        model.printData(model.repository.queryOrderDetail(newRefundOrderNo.orEmpty()))
    }

    /**
     * 根据订单号和订单类型,去获取订单信息
     * @param order 订单号
     * @param isRefundOrder 是否属于退款单
     * @return 是否同步订单成功
     */
    private suspend fun getOrder(order: String, isRefundOrder: Boolean) = coroutineScope {
        var orderSync = false
        logD("查询订单退款详情，订单号=$order，是否退款单=$isRefundOrder")
        try {
            val response = queryOrderCompleteInfo(order).await()
            if (response.success == true && !response.data.isNullOrEmpty()) {
                logD("退款查单数据入库，订单号=$order，是否退款单=$isRefundOrder")
                // Unparseable data returns false at once; a parsed bean without an order saves
                // nothing but still reaches orderSync = true.
                val orderCompleteBean = OrderCompleteBean.parseOrderCompleteBean(response.data) ?: return@coroutineScope false
                orderCompleteBean.order?.let { xOrder ->
                    if (isRefundOrder) {
                        xOrder.shiftNo = InitCache.shiftNo
                    } else {
                        // An existing original order keeps the shift number of its local row,
                        // while refund orders take the current shift.
                        repository.db.xOrderDao().findByOrderNo(xOrder.orderNo)?.let {
                            xOrder.shiftNo = it.shiftNo
                        }
                    }
                    val db = repository.db
                    db.xOrderSyncDao().saveOrderComplete(
                        xOrder,
                        orderCompleteBean.orderDetailNewList ?: arrayListOf(),
                        orderCompleteBean.orderFlowNewList ?: arrayListOf(),
                        orderCompleteBean.discountList
                    )
                }
                orderSync = true
            } else {
                logD("退款查单失败或数据为空，订单号=$order，是否退款单=$isRefundOrder，原因=${response.message}")
                return@coroutineScope orderSync
            }
        } catch (e: Exception) {
            logD("退款查单或入库异常，订单号=$order，是否退款单=$isRefundOrder，原因=${e.errMsg()}")
            e.printStackTrace()
        }
        // Exceptions from the query or the save are logged and leave this false.
        orderSync
    }

    /**
     * 打印订单
     */
    private fun printData(res: OrderDetailEntity?) {
        // A null detail means nothing was found locally, so no print job is started.
        if (res == null) return
        scopeLife {
            receiptPrintByOrderEntity(res)
        }
    }

    /**
     * 退款轮询
     */
    private fun startPollingOrderDetail(
        mRefundOrderNo: String,
        callback: ((String) -> Unit)? = null
    ) {
        scopeLife {
            var newOrderNo = mRefundOrderNo
            // Up to ten attempts with a 2000 ms delay after each failure, for example attempts at
            // 0, 2 … 18 s, giving up at about 20 s.
            repeat(10) {
                logD("查单号:$newOrderNo")
                val orderSync = getOrder(newOrderNo, true)
                if (orderSync) {
                    callback?.invoke(newOrderNo)
                    // Stops the loop after the first stored refund order, so the callback runs at
                    // most once.
                    return@scopeLife
                }
                delay(2000)
            }
            // Reached only after ten failed attempts; loading is hidden and a tip is shown, but no
            // success event is sent.
            hideLoading()
            showToast(string(R.string.common_refund_check_tip_simple))
        }
    }
}
