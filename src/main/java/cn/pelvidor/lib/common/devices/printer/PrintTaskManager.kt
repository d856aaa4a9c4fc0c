/*
 * Runs print tasks one at a time, in enqueue order, on an IO coroutine that is started at
 * construction and consumes an unlimited channel.
 */
package cn.pelvidor.lib.common.devices.printer

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class PrintTaskManager() {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val taskChannel = Channel<PrintTask>(Channel.UNLIMITED)

    init {
        // 启动协程来处理任务队列
        coroutineScope.launch {
            processTasks()
        }
    }

    fun enqueueTask(task: PrintTask) {
        // The channel is unlimited, so trySend never blocks the caller and keeps enqueue order.
        taskChannel.trySend(task)
    }

    /**
     * Collection ends only by cancellation, which also cancels the channel, so tasks enqueued
     * afterwards are never run.
     */
    private suspend fun processTasks() {
        taskChannel.consumeAsFlow().collect { task ->
            try {
                task.execute()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 取消所有任务
    fun cancelAllTasks() {
        // Cancels the consumer launched in init.
        coroutineScope.coroutineContext.cancelChildren()
    }
}
