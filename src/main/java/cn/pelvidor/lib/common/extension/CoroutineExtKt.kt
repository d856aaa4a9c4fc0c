/*
 * Coroutine helpers: a countdown that ticks once a second inside a scope, and a retry wrapper for
 * suspending calls.
 */
package cn.pelvidor.lib.common.extension

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时：每秒回调剩余秒数 total..1，结束回调 onFinish
 */
fun CoroutineScope.countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: (() -> Unit)? = null): Job =
    launch {
        // A total of 3 ticks 3, 2, 1 with a one-second wait after each, so onFinish runs about 3 s
        // after launch; a total of 0 or less finishes at once, and cancelling the job skips
        // onFinish.
        for (i in total downTo 1) {
            onTick(i)
            delay(1000)
        }
        onFinish?.invoke()
    }

fun countDownCoroutines(scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: (() -> Unit)? = null, total: Int): Job =
    scope.countDownCoroutines(total, onTick, onFinish)

/**
 * 失败重试：前 times-1 次失败后等待 delayMillis 再试，最后一次的异常抛出
 */
suspend fun <T> retryCoroutine(times: Int = 3, delayMillis: Long = 1000, block: suspend () -> T): T {
    // With times 3 there are two guarded tries, each followed by a delay on failure, then a third
    // unguarded try whose exception reaches the caller; times of 1 or less makes only that last
    // try.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller stops instead of retrying.
            throw e
        } catch (e: Exception) {
            delay(delayMillis)
        }
    }
    return block()
}
