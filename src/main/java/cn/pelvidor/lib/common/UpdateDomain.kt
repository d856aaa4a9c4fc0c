/*
 * Checks for app updates through the SDK's UpdateDataSource. Each entry point first returns early
 * when isN8() is true. checkUpdate either starts a manual update, or fetches recent data on IO and
 * calls the callback on Main only when the update list is non-empty. checkUpdateAuto limits
 * SDK-driven updates through the shared checkTime.
 */
package cn.pelvidor.lib.common

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import com.taobao.update.datasource.UpdateDataSource
import com.taobao.update.datasource.local.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateDomain {
    @Volatile
    var checkTime: Long = 0L
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, so there are two hours between automatic starts.
     */
    const val delayTime: Long = 2 * 60 * 60 * 1000L

    /** 检查更新
     * @param isManual 是否手动更新 默认 false
     * @param onUpdateAvailable 自动检查时发现可用更新的回调，在主线程执行页面跳转等UI操作
     */
    suspend fun checkUpdate(isManual: Boolean = false, onUpdateAvailable: (() -> Unit)? = null) {
        logI("checkUpdate() called with: isManual = $isManual")

        if (shouldSkipUpdate()) {
            if (isManual) toastBlack("当前已是最新版本")
            return
        }

        if (isManual) {
            // 手动更新
            try {
                UpdateDataSource.getInstance().startManualUpdate(false)
            } catch (e: Exception) {
                logE("Manual update failed", e)
                toastBlack("检查更新失败，请稍后重试")
            }
        } else {
            // 自动更新：在 IO 线程检查是否有可用更新
            withContext(Dispatchers.IO) {
                try {
                    // 调用 APK 更新 SDK，检查更新（不关心回调，只判断是否有可用更新）
                    val recentData = UpdateDataSource.getInstance().getRecentData(true)
                    logI("recentData = ${recentData.toGsonString()}")
                    // If recentData or its data is null, the callback is skipped. Data of another
                    // type makes the cast throw, and the catch below only logs that.
                    val remoteBundle = recentData?.data as UpdateInfo?
                    remoteBundle?.updateList?.let { list ->
                        if (list.isNotEmpty()) {
                            withContext(Dispatchers.Main) {
                                onUpdateAvailable?.invoke()
                            }
                        }
                    }
                } catch (e: Exception) {
                    logE("Auto update check failed", e)
                }
            }
        }
    }

    /** 快速自动检查更新 */
    fun checkUpdateAuto() {
        logI("checkUpdateAuto() called")

        if (shouldSkipUpdate()) return

        // With checkTime = T, a call at T + 1 hour does nothing and a call at T + 7,200,001 ms
        // starts an update.
        if (checkTime == 0L || System.currentTimeMillis() - checkTime > delayTime) {
            UpdateDataSource.getInstance().startUpdate(false)
            // The time is stamped only after startUpdate returns, so if startUpdate throws,
            // checkTime is left unchanged and the next call tries again.
            checkTime = System.currentTimeMillis()
        }
    }

    /** 判断是否应该跳过更新检查 */
    private fun shouldSkipUpdate(): Boolean = isN8().apply {
        if (this) logD("N8 device detected, skipping update check")
    }
}
