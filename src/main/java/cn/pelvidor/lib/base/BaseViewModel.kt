/*
 * Gives view models three streams for a screen to collect (toast text, a loading flag and a queue
 * of FlowEvent values) plus a helper that runs work on the main thread.
 */
package cn.pelvidor.lib.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    // toast 通道
    private val _toastFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * With no replay, a toast emitted while nobody collects is dropped, and tryEmit never
     * suspends, so it drops the message when the buffer is full.
     */
    val toastFlow: SharedFlow<String> get() = _toastFlow

    // loading 状态通道
    private val _loadingState = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)
    /**
     * replay = 1 lets a collector that starts late still receive the last loading flag.
     */
    val loadingState: SharedFlow<Boolean> get() = _loadingState

    // 事件通道
    private val _eventChannel = Channel<FlowEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each event to only one collector, and buffered events wait until
     * someone collects.
     */
    val eventFlow = _eventChannel.receiveAsFlow()


    // 发送toast信息
    fun showToast(message: String) {
        _toastFlow.tryEmit(message)
    }

    // 发送loading事件
    fun showLoading() {
        _loadingState.tryEmit(true)
    }

    // 发送隐藏loading事件
    fun hideLoading() {
        _loadingState.tryEmit(false)
    }

    fun sendEvent(event: FlowEvent){
        viewModelScope.launch {
            _eventChannel.send(event)
        }
    }


    fun launchOnUI(block: suspend CoroutineScope.() -> Unit){
        viewModelScope.launch(Dispatchers.Main) {
            block()
        }
    }


}
