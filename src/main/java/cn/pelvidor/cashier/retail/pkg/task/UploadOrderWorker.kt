/*
 * Uploads locally stored retail orders to the server as a WorkManager coroutine worker, run either
 * every 15 minutes or as a one-off unique job. Each run holds a process-wide mutex, first
 * reconciles orders the DAO reports as unknown by querying their barcode or QR payment result,
 * then posts every order awaiting upload as gzipped, Base64-encoded JSON. Reconciliation either
 * marks the payment flow paid and updates the order status, or deletes the order's rows once the
 * payment reached a final unpaid state.
 */
package cn.pelvidor.cashier.retail.pkg.task

import android.content.Context
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.entity.OrderDTO
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.queryQrPayResult
import cn.pelvidor.lib.base.BaseResponse4
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.common.utils.GzipUtils
import com.drake.channel.sendEvent
import com.drake.net.Post
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UploadOrderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Held for a whole run and shared by every worker instance in the process, so periodic and
         * one-off runs execute one after another instead of overlapping on the same orders.
         */
        private val uploadMutex = Mutex()
        private const val UNIQUE_WORK = "UPLOAD_WORK"
        private const val UNIQUE_SINGLE_WORK = "UNIQUE_SINGLE_WORK"
        fun startUploadTask(ctx: Context) {
            // 15 minutes is WorkManager's minimum periodic interval; REPLACE cancels any periodic
            // job already enqueued under this name.
            val request = PeriodicWorkRequestBuilder<UploadOrderWorker>(15, TimeUnit.MINUTES).build()
            WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(
                UNIQUE_WORK,
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        }

        fun startSingleUploadTask(ctx: Context, call: ((liveData: LiveData<WorkInfo>) -> Unit)? = null) {
            val request = OneTimeWorkRequestBuilder<UploadOrderWorker>().build()
            WorkManager.getInstance(ctx).apply {
                // REPLACE cancels a pending or running one-off upload before enqueuing this one;
                // the mutex still serializes it with a periodic run.
                enqueueUniqueWork(UNIQUE_SINGLE_WORK, ExistingWorkPolicy.REPLACE, request)
                if (call!=null){
                    // The callback receives LiveData tracking only this request, looked up by its
                    // id.
                    getWorkInfoByIdLiveData(request.id).run(call)
                }
            }

        }

        /**
         * Only the periodic job is cancelled; one-off work under the other unique name is left
         * alone.
         */
        fun stopUploadTask(ctx: Context) {
            WorkManager.getInstance(ctx).cancelUniqueWork(UNIQUE_WORK)

        }
    }

    val db by lazy { AppDataBase.database }

    /**
     * Per-order network errors are caught in the stages below, so exceptions reaching here come
     * from database or serialization steps. A failure result means WorkManager does not retry this
     * run.
     */
    override suspend fun doWork() = uploadMutex.withLock {
        try {
            // An empty list becomes null, so reconciliation is skipped.
            val unKnownOrder = db.xOrderDao().checkUnknowOrder().takeIf { it.isNotEmpty() }
            if (null != unKnownOrder) {
                logI("有异常订单${unKnownOrder.size}笔,进入兜底处理")
                checkUnknowOrder(unKnownOrder)
            }
            uploadOrder()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    suspend fun checkUnknowOrder(orders: List<XOrder>) = supervisorScope {
        orders.forEach { order ->
            logI("订单号:${order.orderNo},本地状态:${order.localStatus}")
            val orderFlows = db.xOrderFlowDao().findByOrderNo(order.orderNo)
            // Only the first barcode or QR flow is checked; orders without one are left unchanged
            // by this loop.
            val modFlow = orderFlows.find {
                it.pmSign == PayMode.BARCODE.pmSign || it.pmSign == PayMode.QR.pmSign
            }
            if (null != modFlow) {
                logI("订单号:${order.orderNo},支付流水号:${modFlow.payFlowNo}")
                runCatching {
                    queryQrPayResult(
                        modFlow.payFlowNo,
                        modFlow.traceTime
                    ).await()
                }.onSuccess {
                    // A paid result marks the flow paid with code "1", storing missing provider
                    // fields as empty strings.
                    if (it.paySuccess()) {
                        logI("订单号:${order.orderNo},纠错成功开始上送")
                        db.xOrderDao().run {
                            updatePayStatusCode(
                                id = modFlow.id,
                                payStatusCode = "1",
                                outTradeNo = it.out_trade_no ?: "",
                                payTime = it.terminal_time ?: "",
                                payType = it.pay_type ?: ""
                            )
                            updateStatus(order.orderNo, "1", "2")
                        }
                        // 等待上送至后台
                        return@onSuccess
                    }
                    logE("订单号:${order.orderNo},${it.errorMsg()}")
                    // The flow's payTime lets the result decide whether the payment can no longer
                    // succeed; if not final, the order is left for a later run. Deleting from all
                    // four tables removes the order completely.
                    if (it.isFinalState(modFlow.payTime)) {
                        logI("订单号:${order.orderNo},超时未支付,删除本地数据库")
                        // 删除订单号
                        db.xOrderDao().deleteByOrderNo(order.orderNo)
                        db.xOrderDetailDao().deleteByOrderNo(order.orderNo)
                        db.xOrderDiscountDao().deleteByOrderNo(order.orderNo)
                        db.xOrderFlowDao().deleteByOrderNo(order.orderNo)
                    }
                }.onFailure {
                    // A failed query changes nothing, so the order is queried again on the next
                    // run.
                    logE("订单号:${order.orderNo},查询支付结果失败,${it.errMsg()}")
                }
            }

        }

    }

    suspend fun uploadOrder() = supervisorScope {
        // Each order is sent independently; one failed POST does not stop the rest.
        db.xOrderDao().checkWaitUploadOrder().forEach { order ->
            val orderDetails = db.xOrderDetailDao().findByOrderNo(order.orderNo)
            val orderFlows = db.xOrderFlowDao().findByOrderNo(order.orderNo)
            val discounts = db.xOrderDiscountDao().findByOrderNo(order.orderNo)
            val orderDTO = OrderDTO.createOrderDTO(order, orderDetails, orderFlows, discounts)
            val jsonString = GsonHelper.toJson(orderDTO)
            // NO_WRAP keeps the Base64 payload on a single line with no inserted line breaks.
            val orderDataGzip = Base64.encodeToString(GzipUtils.compress(jsonString), Base64.NO_WRAP)
            runCatching {
                Post<BaseResponse4>(Api.UPLOAD_ORDER) {
                    gson(requestMap(orderDataGzip))
                }.await()
            }.onSuccess {
                // Only an explicit true marks the order; false or null leaves its status so the
                // next run sends it again.
                if (it.success==true) {
                    logI("订单号:${orderDTO.ono},上送成功")
                    db.xOrderDao().updateLocalStatus(order.orderNo, "3")
                    sendEvent(AppEvent.RefreshOrder(order.orderNo))
                }
            }.onFailure {
                logE("订单号:${orderDTO.ono},上送失败,${it.errMsg()}")
            }
        }

    }

    // 上送接口的公共请求参数
    fun requestMap(data: String? = null, apiVer: String = "100"): Map<String, Any?> {
        // Built fresh per call, so each upload gets its own trace_no: a random UUID with its
        // dashes removed, leaving 32 hex characters.
        return mutableMapOf(
            "api_ver" to apiVer,
            "sign_type" to "4",
            "industryId" to "0",
            "terminal_no" to InitCache.terminalNo,
            "trace_no" to UUID.randomUUID().toString().replace("-", ""),
            "user_id" to InitCache.userId,
            "pos_no" to InitCache.posNo,
            "data" to data
        )
    }

}
