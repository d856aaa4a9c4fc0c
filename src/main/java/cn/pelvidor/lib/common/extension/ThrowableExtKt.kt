/*
 * Runs error handlers but skips coroutine cancellation, so a cancelled job is not reported as a
 * failure.
 */
package cn.pelvidor.lib.common.extension

import com.drake.net.scope.AndroidScope
import java.util.concurrent.CancellationException

/**
 *
 *
 * Throwable 相关的扩展函数
 *
 *
 * **/

/**
 * 排除掉取消的异常捕获
 *
 * **/
fun Throwable.runExcludeCancellation(action: (Throwable) -> Unit = {}) {
    if (this !is CancellationException) {
        action(this)
    }
}

fun AndroidScope.catchExcludeCancellation(action: (Throwable) -> Unit = {}) {
    // Only errors that are not cancellations reach action.
    this.catch {
        if (it !is CancellationException) {
            action(it)
        }
    }
}
