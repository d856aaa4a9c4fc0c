/*
 * Turns download callbacks into a coroutine result: the waiting continuation resumes with true on
 * completion and with false on error.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI

import com.liulishuo.filedownloader.BaseDownloadTask

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DownloadListener(private val type: ProductWorker.ProductType, private val continuation: Continuation<Boolean>) : SimpleDownloadListener() {
    override fun completed(task: BaseDownloadTask) {
        logI("${type.label} 下载完成")
        continuation.resume(true)
    }

    /**
     * Retries leave the continuation pending, so only completed or error ends the wait. The logged
     * count comes from the task, not from the retryingTimes argument.
     */
    override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
        logE("${type.label} 下载失败 Retry:${task?.retryingTimes}次")
    }

    override fun error(task: BaseDownloadTask, e: Throwable?) {
        logE("${type.label} 下载失败 Error:${e?.message}")
        continuation.resume(false)
    }
}
