/*
 * Purges old retail data from the local Room database as a WorkManager job. startDeleteTask
 * enqueues one run under a fixed unique name, and doWork then calls deleteProducts. That method
 * applies three cutoffs to product, order and shift tables inside a single transaction: seven
 * days, thirty days and six months back. Orders and shifts are cleaned in two steps: the parent
 * DAO deletes rows and returns their keys, and those keys drive deletion in the child tables.
 */
package cn.pelvidor.cashier.retail.pkg.task

import android.content.Context
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeleteTaskWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    // 懒加载并复用数据库实例，避免每次都重新获取
    private val db: AppDataBase by lazy { AppDataBase.getDatabase() }

    companion object {
        private const val UNIQUE_WORK = "PRODUCT_DELETE_WORK"

        /**
         * 启动任务：使用一次性 WorkRequest（就绪即执行一次）
         */
        fun startDeleteTask(ctx: Context) {
            // With REPLACE, calling this while an earlier request is pending or running cancels
            // that one and enqueues this new request.
            val request = OneTimeWorkRequest.Builder(DeleteTaskWorker::class.java).build()
            WorkManager.getInstance(ctx).enqueueUniqueWork(
                UNIQUE_WORK,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

    override suspend fun doWork(): Result {
        // Exceptions thrown during deletion are not caught here, so WorkManager records that run
        // as failed; otherwise the result is success.
        deleteProducts()
        // 这里返回 success
        return Result.success()
    }

    private suspend fun deleteProducts() {
        val nowSevenDays = getSevenDaysAgoDate()
        // All DAO calls share one transaction, so if any step throws, every deletion is rolled
        // back together.
        db.withTransaction {
            // 产品相关表（使用同一时间变量）
            db.xProductDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductCategoryDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductCategoryRelationDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductBrandDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductCodeDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductContactDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductExtraDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductImageDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductUnitDao().deleteItemsWithStatus99(nowSevenDays)
            db.xProductStoreRelationDao().deleteItemsWithStatus99(nowSevenDays)

            // 订单相关：先删除订单主表并获取被删除订单的 orderNo，再批量删除关联表
            val orderNos = db.xOrderDao().deleteAndGetDeletedOrderNos(getThirtyDaysAgoDate())
            // orderNos holds only keys of rows just removed from the main order table, so child
            // rows are matched by order number, not by their own dates.
            db.xOrderDetailDao().deleteItemsWithThirtyDay(orderNos)
            db.xOrderFlowDao().deleteItemsWithThirtyDay(orderNos)
            db.xOrderDiscountDao().deleteItemsWithThirtyDay(orderNos)

            // 班次相关：先删班次主表并获取被删除的 shiftNo，再删关联表
            val halfYearAgo = getHalfYearAgoDate()
            // Unlike the other two cutoffs, halfYearAgo is an epoch-millisecond string rather than
            // a formatted date.
            val shiftNos = db.xShiftLogDao().deleteAndGetDeletedShiftNos(halfYearAgo)
            db.xShiftItemDao().deleteItemsHalfYearAgo(shiftNos)
            db.xShiftFlowDao().deleteItemsHalfYearAgo(shiftNos)
        }
    }

    private fun getSevenDaysAgoDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        // Uses local time, so a run at 13:45:10 gives the date seven days back with the same clock
        // time, "yyyy-MM-dd 13:45:10".
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    private fun getThirtyDaysAgoDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -30)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    private fun getHalfYearAgoDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -6)
        // Zeroing these fields moves the cutoff to local midnight, so every run on the same day
        // yields the same value.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis.toString()
    }
}
