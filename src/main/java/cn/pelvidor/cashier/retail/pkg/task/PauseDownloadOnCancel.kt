/*
 * Callback taking a throwable that pauses the given download task and ignores any exception pause
 * throws. The throwable's value is never read.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.liulishuo.filedownloader.BaseDownloadTask
import kotlinx.coroutines.CoroutineScope

private class PauseDownloadOnCancel(private val scope: CoroutineScope, private val downloadTask: BaseDownloadTask) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        runCatching {
            downloadTask.pause()
        }
    }
}
