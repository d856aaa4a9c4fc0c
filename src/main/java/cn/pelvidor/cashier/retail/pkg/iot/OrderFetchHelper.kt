/*
 * Keeps local order data in step with remote order state. syncOrder fetches an order's complete
 * info, saves the order with its detail and flow lists, then posts a refresh event; failures are
 * logged and returned in the Result. syncShareOrder finds the order's share-mode payment flow and
 * rewrites order and flow status by the incoming status code.
 */
package cn.pelvidor.cashier.retail.pkg.iot

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.entity.OrderCompleteBean
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.queryOrderCompleteInfo
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.network.bean.PayMode
import com.drake.channel.sendEvent
import kotlinx.coroutines.coroutineScope

object OrderFetchHelper {

    suspend fun syncOrder(orderNo: String): Result<BaseResponse3> = coroutineScope {
        val result = runCatching {
            val response = queryOrderCompleteInfo(orderNo).await()
            response
        }
        // A response whose success is not true still yields a success Result; it is only logged
        // here.
        result.onSuccess { response ->
            if (response.success != true) {
                logD(response.message)
                return@onSuccess
            }
            // A null data payload skips both the save and the refresh event.
            val obj = response.data ?: return@onSuccess
            val orderCompleteBean = OrderCompleteBean.parseOrderCompleteBean(obj)
            orderCompleteBean?.order?.let { order ->
                if (order.modifyDate.isNullOrEmpty()) order.modifyDate = order.createDate ?: ""
                AppDataBase.database.xOrderSyncDao()
                    .saveOrderComplete(order, orderCompleteBean.orderDetailNewList ?: arrayListOf(), orderCompleteBean.orderFlowNewList ?: arrayListOf())
            }
            // Sent even when parsing yields no order and nothing was saved.
            sendEvent(AppEvent.RefreshOrder(orderNo))
        }

        result.exceptionOrNull()?.let {
            logD(it.message)
        }

        result

    }

    suspend fun syncShareOrder(order: ShareOrderBean) {
        coroutineScope {
            // Without an order number nothing can be matched, so the update is dropped.
            val orderNo = order.orderNo ?: return@coroutineScope
            try {
                logD("-----", order.toGsonString())
                val flowList =
                    AppDataBase.database.xOrderFlowDao().findByOrderNo(orderNo).filter {
                        it.pmSign == PayMode.SHARE.pmSign
                    }
                // Only the first share-mode flow is used; null skips every flow write below.
                val flowId = flowList.firstOrNull()?.id
                logD("-----", flowId ?: "flowId null")
                // Any other status leaves local data untouched.
                when (order.orderStatus) {
                    "5" -> {
                        logD("----syncShareOrder CANCELED ")
                        // The order status is written even when no share flow exists.
                        AppDataBase.database.xOrderDao().updateOrderStatus(orderNo, "5")
                        flowId?.run {
                            AppDataBase.database.xOrderFlowDao().updatePayStatusCode(this, "2")
                        }
                    }
                    "4" -> {
                        logD("----syncShareOrder COMPLETED ")
                        // Completion needs payType, payTime and a share flow; otherwise nothing is
                        // written.
                        if (order.payType != null && order.payTime != null) {
                            flowId?.run {
                                AppDataBase.database.xOrderDao().shareOrderComplete(
                                    orderNo,
                                    orderNo,
                                    order.payType!!,
                                    order.payTime!!,
                                    this
                                )
                            }
                        }
                    }
                    else -> {

                    }
                }

            } catch (e: Exception) {
                // Logged and swallowed, so callers can't tell failure from a skipped update.
                logD("----" + e.message)
            }

        }
    }
}
