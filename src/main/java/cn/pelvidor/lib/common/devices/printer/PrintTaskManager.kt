package cn.pelvidor.lib.common.devices.printer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class PrintTaskManager() {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * UNLIMITED capacity means send never suspends waiting for space.
     */
    private val taskChannel = Channel<PrintTask>(Channel.UNLIMITED)

    init {
        // 启动协程来处理任务队列
        coroutineScope.launch {
            processTasks()
        }
    }

    fun enqueueTask(task: PrintTask) {
        // Each enqueue sends from its own coroutine, so the caller never blocks.
        coroutineScope.launch {
            taskChannel.send(task)
        }
    }

    private suspend fun processTasks() {
        taskChannel.consumeAsFlow().collect { task ->
            task.execute()
        }
    }

    // 取消所有任务
    fun cancelAllTasks() {
        // Also cancels the consumer launched in init, not only the pending sends.
        coroutineScope.coroutineContext.cancelChildren()
    }
}
