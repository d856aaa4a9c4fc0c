/*
 * Download listener that turns a download's outcome into a Boolean for a suspended coroutine.
 * completed resumes it with true and error resumes it with false, while retry, paused and warn
 * only write a log under the worker's promotion tag.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.lib.base.log.PromotionLog
import com.liulishuo.filedownloader.BaseDownloadTask
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class ScriptDownloadListener(
        private val cont: CancellableContinuation<Boolean>,
        private val worker: ConfigureDownloadWorker
) : SimpleDownloadListener() {

    override fun completed(task: BaseDownloadTask) {
        // A continuation may be resumed only once, so the isActive check keeps a late or repeated
        // callback, or one that arrives after cancellation, from throwing.
        if (cont.isActive) {
            cont.resume(true)
        }
    }

    override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
        // The count is read from task, not from the retryingTimes parameter, so a null task logs
        // null.
        PromotionLog.e("促销JS脚本下载失败 Retry:${task?.retryingTimes}次", tag = worker.PROMOTION_TAG)
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        PromotionLog.e("促销JS脚本下载失败 Error:${e?.message}", tag = worker.PROMOTION_TAG)
        if (cont.isActive)
            cont.resume(false)
    }

    /**
     * Pausing does not resume the continuation, so the waiting coroutine stays suspended until a
     * later completion, error or cancellation.
     */
    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        PromotionLog.e("促销JS脚本下载已暂停: ${task?.url}", tag = worker.PROMOTION_TAG)
    }

    override fun warn(task: BaseDownloadTask?) {
        PromotionLog.e("促销JS脚本下载告警: ${task?.url}", tag = worker.PROMOTION_TAG)
    }

}
