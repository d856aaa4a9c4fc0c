/*
 * Runs a recurring background job that asks the init service to refresh tokens. startRefreshTask
 * registers a six-hour periodic request under a unique name, first delayed 15 minutes, and
 * stopRefreshTask cancels it by that name. Each run calls refreshToken, then refreshFCToken.
 */
package cn.pelvidor.cashier.retail.pkg.task

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cn.pelvidor.init.export.InitService
import cn.pelvidor.lib.base.log.logI
import com.therouter.TheRouter
import java.util.concurrent.TimeUnit

class RefreshWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val UNIQUE_WORK = "REFRESH_WORK"

        fun startRefreshTask(ctx: Context) {
            val request = PeriodicWorkRequest.Builder(RefreshWorker::class.java, 6, TimeUnit.HOURS)
                .setInitialDelay(15, TimeUnit.MINUTES) // 初始延迟，避免立即运行
                .build()

            // REPLACE cancels any existing periodic request with this name, so each call restarts
            // the schedule, including the initial delay.
            WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(
                UNIQUE_WORK,
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        }

        fun stopRefreshTask(ctx: Context) {
            WorkManager.getInstance(ctx).cancelUniqueWork(UNIQUE_WORK)
        }
    }

    override suspend fun doWork(): Result {
        refreshToken()
        return Result.success()
    }

    private suspend fun refreshToken() {
        logI("refreshToken called: 开始刷新token")
        // If the router returns null, both refresh calls are skipped and doWork still reports
        // success.
        val initService = TheRouter.get(InitService::class.java)
        initService?.refreshToken()
        initService?.refreshFCToken()
    }
}
