/*
 * Keeps the local order tables in step with the till and builds signed POST requests to the retail
 * backend for order lists, order details, refunds, payment results, the pending-payment count and
 * order cancellation. OrderRepository reads and writes through the Room DAOs on one AppDataBase
 * instance. It turns list filters into stored codes, loads the four tables behind one order detail
 * in parallel, and wraps paired status updates in transactions. The top-level CoroutineScope
 * functions each build a field map with api_ver, trace_no, sign_type, pos_no and user_id, plus a
 * JSON string under data when there is one. Each then adds key_sign over that map and returns a
 * Deferred that the caller must await.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository

import androidx.room.withTransaction
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.state.OrderSource
import cn.pelvidor.cashier.retail.pkg.state.PayStatus
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.DiscountItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderListItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.PayFlowItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProductItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundListItem
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.mmkv.InitCache
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class OrderRepository {

    /**
     * Fetched once when the repository is created, and used by every method here.
     */
    val db: AppDataBase = AppDataBase.getDatabase()


    /**
     * Passes limit and offset straight to the DAO, so paging depends on the caller moving offset
     * forward, for example offset 40 with limit 20 for the third page. Filters that fall outside
     * the known values are passed to the DAO as null.
     */
    suspend fun queryOrderListPaged(
        req: OrderQueryReq,
        limit: Int,
        offset: Int
    ): List<OrderListItem> {
        // Only "1" and "2" are passed on; any other value, such as "0" or an empty string, becomes
        // null.
        val orderType = when (req.orderType) {
            "1", "2" -> req.orderType
            else -> null
        }

        // Maps the PayStatus key to the code stored on the order row. For example, a request whose
        // payStatusEnum equals PayStatus.NO_PAY.key sends "3". A key matching none of the four
        // cases sends null.
        val payStatus = when (req.payStatusEnum) {
            PayStatus.SUCCESS.key -> "1"
            PayStatus.REFUND_SUCCESS.key -> "2"
            PayStatus.NO_PAY.key -> "3"
            PayStatus.CANCEL.key -> "4"
            else -> null
        }

        // The store id comes from InitCache and not from the request, so each call sends the id of
        // the store currently cached.
        return db.xOrderDao().queryOrderListPaged(
            req.createTimeBegin,
            req.createTimeEnd,
            InitCache.storeId,
            orderType,
            req.cashierId,
            req.pmSign,
            payStatus,
            req.orderSource,
            req.orderNo,
            limit,
            offset
        )

    }


    /**
     * Starts four DAO reads in parallel inside coroutineScope and then builds one
     * OrderDetailEntity from them. It returns null when there is no order row, and also when any
     * step throws.
     */
    suspend fun queryOrderDetail(orderNo: String): OrderDetailEntity? = coroutineScope {
        try {
            // 并发查询多个表
            val oDeferred = async { db.xOrderDao().findByOrderNo(orderNo) }
            val detailDeferred = async { db.xOrderDetailDao().findByOrderNo(orderNo) }
            val flowDeferred = async { db.xOrderFlowDao().findByOrderNo(orderNo) }
            val discountDeferred = async { db.xOrderDiscountDao().findByOrderNo(orderNo) }

            // 等待所有数据加载完成
            val orderD = oDeferred.await()
            // Despite its name, order holds the line rows from the detail DAO; below they become
            // product items.
            val order = detailDeferred.await()
            val flow = flowDeferred.await()
            val disc = discountDeferred.await()

            // This check runs only after all four reads have finished, so the line, flow and
            // discount queries run even for an unknown order number.
            if (orderD == null) return@coroutineScope null

            val realD = OrderDetailEntity().apply {
                this.orderNo = orderD.orderNo
                orderStatus = orderD.orderStatus
                // Uses createDate when orderTime is null or empty.
                orderTime = orderD.orderTime.takeIf { !it.isNullOrEmpty() } ?: orderD.createDate
                amt = orderD.amt
                discAmt = orderD.discAmt

                cashierId = orderD.cashierId
                cashierName = orderD.cashierName
                orderSource = orderD.orderSource
                memo = orderD.memo

                consumerName = orderD.consumerName
                memberNo = orderD.memberNo
                consumerPhone = orderD.consumerPhone
                memberCardNo = orderD.memberCardNo
                memberBalance = orderD.memberBalance
                memberPoints = orderD.memberPoints
                uesPoints = orderD.uesPoints
                givePoints = orderD.givePoints


                paidAmt = orderD.paidAmt
                prodAmt = orderD.prodAmt
                refundStatus = orderD.refundStatus
                refundPaidAmt = orderD.refundPaidAmt
                refundReason = orderD.refundReason
                receiveAmt = orderD.receiveAmt
                refundOrderNo = orderD.refundOrderNo
                // Reads this.orderSource, the value copied a few lines above, so that copy must
                // stay before this line. An unrecognised code falls back to the label "未知".
                orderSourceName = OrderSource.fromCode(orderSource)?.label ?: "未知"

                // Derived only from orderStatus: "0" gives "2", and any other value, including
                // null, gives "1".
                orderType = if (orderD.orderStatus == "0") "2" else "1"

                payStatus = orderD.payStatus
                localStatus = orderD.localStatus
                traceNo = orderD.traceNo
                // An empty store name on the row falls back to the name cached in InitCache.
                storeName = orderD.storeName.takeIf { it.isNotEmpty() } ?: InitCache.storeName
                posNo = orderD.posNo
                storeId = orderD.storeId

                // Discount rows are copied for both refund and sale orders; the row's ruleTagType
                // becomes labelType.
                discDetailList = disc.map { d ->
                    with(d) {
                        DiscountItem(
                            labelText = labelText,
                            labelType = ruleTagType,
                            activityName = activityName,
                            activityId = activityId,
                            discAmt = discAmt,
                            activityType = activityType,
                            productSaleNo = productSaleNo,
                            discountRatio = discountRatio
                        )
                    }
                }.toMutableList()

            }

            // Chooses which lists are filled. A refund order gets refundProdDetailList and
            // refundPayFlowList. Any other order gets prodDetailList and payFlowList, plus a
            // refundProdDetailList built only from lines that carry a refund.
            if(realD.isRefoundOrder) {
                // For a refund order, each line is copied with its sale amounts and quantity as
                // stored.
                realD.refundProdDetailList = order.map { d ->
                    with(d) {
                        ProductItem(
                            prodPaidAmt = prodPaidAmt,
                            prodUnitAmt = prodUnitAmt,
                            productImgUrl = productImgUrl,
                            productName = productName,
                            saleQuantity = salesQuantity,
                            unitName = unitName,
                            prodPrice = prodPrice,
                            weightWay = weightWay,
                            productType = productType,
                            invStatus = invStatus,
                            prodSubtotalAmt = prodSubtotalAmt,
                            originalSubtotalAmt = originalSubtotalAmt,
                            prodSubtotalDiscAmt = prodSubtotalDiscAmt,
                            prodSalesAmt = prodSalesAmt,
                            productSaleNo = productSaleNo
                        )
                    }
                }.toMutableList()

                realD.refundPayFlowList = flow.map { f ->
                    with(f) {
                        PayFlowItem(
                            pmSign = pmSign,
                            payFlowNo = payFlowNo,
                            paidAmt = paidAmt,
                            traceTime = traceTime,
                            refundAmt = refundAmt,
                            payName = payName,
                            id = id,
                            changeAmt = changeAmt,
                            paymentAmt = paymentAmt
                        )
                    }
                }.toMutableList()
            }else {
                realD.prodDetailList = order.map { d ->
                    with(d) {
                        ProductItem(
                            prodPaidAmt = prodPaidAmt,
                            prodUnitAmt = prodUnitAmt,
                            productImgUrl = productImgUrl,
                            productName = productName,
                            saleQuantity = salesQuantity,
                            unitName = unitName,
                            prodPrice = prodPrice,
                            weightWay = weightWay,
                            productType = productType,
                            invStatus = invStatus,
                            prodSubtotalAmt = prodSubtotalAmt,
                            originalSubtotalAmt = originalSubtotalAmt,
                            prodSubtotalDiscAmt = prodSubtotalDiscAmt,
                            prodSalesAmt = prodSalesAmt,
                            productSaleNo = productSaleNo
                        )
                    }
                }.toMutableList()

                // 只保留有退款的商品
                val refundList = mutableListOf<ProductItem>()
                // Builds the refunded-lines list from the same detail rows used for
                // prodDetailList.
                for (d in order) {
                    // Any refundStatus other than "0" counts as refunded, null included; a line
                    // with "1" is kept and one with "0" is skipped.
                    if (d.refundStatus != "0") {
                        refundList.add(with(d) {
                            // Swaps sale figures for refund figures. refundProdPaidAmt becomes the
                            // paid amount and refundQuantity the quantity. refundProdSalesAmt
                            // fills the subtotal, original subtotal and sales amount, and the
                            // discount subtotal is set to an empty string. Only this mapping sets
                            // productId.
                            ProductItem(
                                productId = productId,
                                prodPaidAmt =refundProdPaidAmt,
                                prodUnitAmt = prodUnitAmt,
                                productImgUrl = productImgUrl,
                                productName = productName,
                                saleQuantity = refundQuantity,
                                unitName = unitName,
                                prodPrice = prodPrice,
                                weightWay = weightWay,
                                productType = productType,
                                invStatus = invStatus,
                                prodSubtotalAmt = refundProdSalesAmt,
                                originalSubtotalAmt = refundProdSalesAmt,
                                prodSubtotalDiscAmt = "",
                                prodSalesAmt =refundProdSalesAmt,
                                productSaleNo = productSaleNo
                            )
                        })
                    }
                }
                // Set even when no line qualifies, which leaves an empty list rather than the
                // previous value.
                realD.refundProdDetailList = refundList

                realD.payFlowList = flow.map { f ->
                    with(f) {
                        PayFlowItem(
                            pmSign = pmSign,
                            payFlowNo = payFlowNo,
                            paidAmt = paidAmt,
                            traceTime = traceTime,
                            refundAmt = refundAmt,
                            payName = payName,
                            id = id,
                            changeAmt = changeAmt,
                            paymentAmt = paymentAmt
                        )
                    }
                }.toMutableList()
            }

            realD
        } catch (e: Exception) {
            // The exception is logged and swallowed, so callers receive the same null for a failed
            // read as for a missing order.
            logE(e.message)

            e.printStackTrace()
            null
        }
    }


    /**
     * Returns whatever the DAO's refund query yields for this order number.
     */
    suspend fun getRefundOrder(orderNo: String): List<RefundListItem> {
        return db.xOrderDao().getRefundOrder(orderNo)

    }


    /**
     * Marks flow row id as paid with the external trade number and pay type, and marks the order's
     * payStatus "1". That is the same code that PayStatus.SUCCESS filters on in
     * queryOrderListPaged. Running both in one transaction means either both rows change or
     * neither does.
     */
    suspend fun updateOrderInfo(id: String, orderNo: String, outTradeNo: String, payType: String) {
        db.withTransaction {
            db.xOrderFlowDao().updatePayStatus(id, outTradeNo, payType, "1")
            db.xOrderDao().updatePayStatus(orderNo, "1")
        }
    }

    /**
     * Copies the member balance, points and experience from OrderManager.xOrder onto the stored
     * order with the same order number. If no current order is held, nothing is written.
     */
    suspend fun updateMemberInfo() {
        OrderManager.xOrder?.let {
            db.xOrderDao().updateMemberInfo(
                orgNo = it.orderNo,
                memberBalance = it.memberBalance,
                memberPoints = it.memberPoints,
                uesPoints = it.uesPoints,
                givePoints = it.givePoints,
                giveExp = it.giveExp)
        }
    }

    /**
     * Despite the parameter name, id is looked up as an order number. Only the order table is
     * read, so no lines, flows or discounts are attached.
     */
    suspend fun getOrderById(id: String): OrderListItem? = coroutineScope{
        val orderD = db.xOrderDao().findByOrderNo(id) ?: return@coroutineScope null
        OrderListItem().apply {
            amt = orderD.amt
            discAmt = orderD.discAmt
            posNo = orderD.posNo // 只查询订单表
            orderNo = orderD.orderNo
            memberNo = orderD.memberNo
            orderSource = orderD.orderSource
            orderStatus = orderD.orderStatus
            // Uses createDate directly, without the orderTime fallback that queryOrderDetail
            // applies.
            orderTime = orderD.createDate
            paidAmt = orderD.paidAmt
            orderNo = orderD.orderNo
            prodNum = orderD.prodNum
            storeId = orderD.storeId
            refundStatus = orderD.refundStatus

            localStatus = orderD.localStatus
            payStatus = orderD.payStatus

            // The source name is fixed here rather than looked up through OrderSource.
            orderSourceName = "当前设备"
        }
    }

    /**
     * True when a row with this order number exists; nothing else about the row is checked.
     */
    suspend fun queryOrderById(id: String): Boolean =
        db.xOrderDao().findByOrderNo(id)?.let {
            true
        } ?: false

    /**
     * Sets orderStatus to "5" and writes a fixed refund reason in one transaction, so the status
     * and the reason change together.
     */
    suspend fun cancelOrderInfo(orderNo: String) {
        db.withTransaction {
            db.xOrderDao().updateOrderStatus(orderNo, "5")
            db.xOrderDao().updateRefundReason(orderNo,"商家主动取消订单")
        }
    }


}

/**
 * 查询订单列表
 */
fun CoroutineScope.queryOrderListFromNet(orderQueryReq: OrderQueryReq): Deferred<BaseResponse3> {
    logD("queryOrderListFromNet: ${RetailApi.QUERY_ORDER_LIST}")
    // The Post call from the Net library starts the request in this scope and returns its
    // Deferred, and nothing here awaits it.
    return Post<BaseResponse3>(RetailApi.QUERY_ORDER_LIST) {
        // The whole query request is serialised to a JSON string and sent as the value of data,
        // not as a nested object.
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to orderQueryReq.toGsonString()
            ).apply {
                // Assigned last because the signature is computed from this map together with the
                // POS access token; any new field must be put into the map before this assignment.
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 获订单明细
 * @param orderNo 订单号
 */
fun CoroutineScope.queryOrderDetailFromNet(orderNo: String): Deferred<BaseResponse3> {
    // The single-key map is serialised on its own, so data is sent as a JSON string holding
    // orderNo.
    val dataMap = hashMapOf("orderNo" to orderNo)
    logD("queryOrderDetailFromNet: ${RetailApi.GET_ORDER_DETAIL}")
    return Post<BaseResponse3>(RetailApi.GET_ORDER_DETAIL) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 获取退款单详情
 */
fun CoroutineScope.getRefundInfoFromNet(orderNo: String): Deferred<BaseResponse3> {
    // Sends the same single-field payload as the order-detail request, to the refund-info
    // endpoint.
    val dataMap = hashMapOf("orderNo" to orderNo)
    logD("getRefundInfoFromNet: ${RetailApi.GET_REFUND_INFO}")
    return Post<BaseResponse3>(RetailApi.GET_REFUND_INFO) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 获取退款单
 */
fun CoroutineScope.getRefundOrderFromNet(orderNo: String): Deferred<BaseResponse3> {
    // Same single-field payload again, sent to the refund-order endpoint.
    val dataMap = hashMapOf("orderNo" to orderNo)
    logD("getRefundOrderFromNet: ${RetailApi.GET_REFUND_ORDER}")
    return Post<BaseResponse3>(RetailApi.GET_REFUND_ORDER) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.loginInfo?.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 查询订单完成信息
 * @param orderNo
 */
fun CoroutineScope.queryOrderCompleteInfo(orderNo: String): Deferred<BaseResponse3> {
    val dataMap = hashMapOf("orderNo" to orderNo)
    // Unlike the three requests above, user_id here comes from InitCache.userId rather than from
    // the login info, and no debug log is written.
    return Post<BaseResponse3>(RetailApi.ORDERDETAIL) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 线下支付成功
 * @param outTradeNo
 * @param payFlowNo
 * @param payTime
 * @param paymentAmt
 * @param pmSign
 * @param pmSignName
 */
fun CoroutineScope.uploadOfflineOrderPaySuccess(
    orderNo: String,
    outTradeNo: String,
    payFlowNo: String,
    payTime: String,
    payType: String,
    paymentAmt: String,
    pmSign: String,
    pmSignName: String
): Deferred<BaseResponse3> {
    // Typed as a map of Any because it mixes a plain string with a list. The list always holds
    // exactly one payment flow built from the arguments.
    val dataMap = hashMapOf<String, Any>(
        "orderNo" to orderNo,
        "payFlowInfoList" to listOf(
            hashMapOf(
                "outTradeNo" to outTradeNo,
                "payFlowNo" to payFlowNo,
                "payTime" to payTime,
                "payType" to payType,
                "paymentAmt" to paymentAmt,
                "pmSign" to pmSign,
                "pmSignName" to pmSignName,
            )
        )
    )
    // The payment-flow list is serialised inside data, so the signature covers it as part of that
    // string.
    return Post<BaseResponse3>(RetailApi.ORDER_COMPLETE) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 查询待支付订单数量
 */
fun CoroutineScope.pendingPayCount(): Deferred<BaseResponse3> {
    // There is no data field, so the signature covers only the five fixed fields.
    return Post<BaseResponse3>(RetailApi.PENDING_PAY_COUNT) {
        gson(
            mutableMapOf(
                "api_ver" to "131",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}

/**
 * 拉单场景取消订单
 * @param orderNo
 */
fun CoroutineScope.sharePayCancelOrder(orderNo: String): Deferred<BaseResponse3> {
    val dataMap = hashMapOf("orderNo" to orderNo)
    // Sends api_ver "132", while every other request here sends "131".
    return Post<BaseResponse3>(RetailApi.SHARE_CANCEL_ORDER) {
        gson(
            mutableMapOf(
                "api_ver" to "132",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "data" to dataMap.toGsonString()
            ).apply {
                this["key_sign"] =
                    RequestParamUtil.alphabetOrderSign(this, AESUtils.posAccessToken())
            },
        )
    }
}
