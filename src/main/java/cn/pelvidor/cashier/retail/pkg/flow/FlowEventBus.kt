/*
 * Keeps one event bus per event class in a process-wide concurrent map, keyed by qualified class
 * name, and `with` fetches or creates that bus. Each bus holds two shared flows: one that does not
 * replay and one that replays the newest value, which is used for sticky events. Posts emit into
 * one of them, either directly or from a coroutine launched on Dispatchers.Default. Observers
 * collect inside the owner's lifecycleScope, restarting whenever the lifecycle reaches
 * minActiveState. The debounce and timeout variants wrap the non-sticky flow before collection.
 * Clearing only resets the sticky replay cache.
 */
package cn.pelvidor.cashier.retail.pkg.flow

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

/**
 * FlowEventBus 是一个基于 Kotlin Flow 实现的事件总线框架，用于在同一进程内不同组件之间进行松耦合的事件通信。
 * 支持普通事件与粘性事件的发布与订阅，具备简洁易用、支持生命周期绑定等特点。
 *
 * 使用方式如下：
 *
 * 1. 注册事件（订阅者监听事件）：
 *
 * ```kotlin
 * FlowEventBus.with<UserEvent>().observe(this) { event ->
 *     // 处理 UserEvent
 * }
 *
 * FlowEventBus.with<LoginEvent>().observeSticky(this) { event ->
 *     // 处理粘性 LoginEvent（即使事件在订阅前发布）
 * }
 * ```
 *
 * 2. 发布事件（通知所有订阅者）：
 *
 * ```kotlin
 * // 在 ViewModel 或 Activity 中发布事件
 * viewModelScope.launch {
 *     FlowEventBus.with<UserEvent>().post(UserEvent("uid", "Tom"))
 * }
 *
 * // 发布粘性事件（订阅者即使后订阅也能收到最后一次）
 * viewModelScope.launch {
 *     FlowEventBus.with<LoginEvent>().postSticky(LoginEvent(success = true))
 * }
 * ```
 *
 * 3. 事件类定义（必须为 non-null KClass）：
 *
 * ```kotlin
 * data class UserEvent(val userId: String, val name: String)
 * data class LoginEvent(val success: Boolean)
 * ```
 *
 * 特殊能力：
 * - 支持防抖订阅 `observeDebounceFirst`
 * - 支持超时订阅 `observeWithTimeout`
 * - 可清除粘性事件缓存 `clearStickyEvent`
 * - Flow缓冲区提升：解决背压问题，默认支持缓冲区溢出时丢弃旧数据
 */
object FlowEventBus {
    /**
     * Values are typed `out Any` so buses of different T can share one map, which makes the cast
     * in `with` unchecked; a key must only ever be paired with its own class.
     */
    private val eventMap = ConcurrentHashMap<String, EventBus<out Any>>()

    /**
     * 获取或创建指定类型的事件总线
     */
    fun <T : Any> with(eventClass: KClass<T>): EventBus<T> {
        // Throws for local or anonymous classes, because their qualifiedName is null.
        val key = eventClass.qualifiedName!!
        // For a ConcurrentMap, Kotlin's getOrPut uses putIfAbsent, so concurrent callers end up
        // holding the same bus even if the factory runs more than once.
        return eventMap.getOrPut(key) { EventBus<T>() } as EventBus<T>
    }

    inline fun <reified T : Any> with(): EventBus<T> = with(T::class)

    class EventBus<T : Any> {
        // With replay 0, a value posted while nobody is collecting is lost. The 32-slot buffer
        // with DROP_OLDEST means emit never suspends, and a collector lagging by more than 32
        // values loses the oldest ones.
        private val _events = MutableSharedFlow<T>(
            replay = 0,
            extraBufferCapacity = 32,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // The newest value is replayed to every new collector, including each repeatOnLifecycle
        // restart, so sticky observers get the last event again after, for example, STOPPED
        // followed by STARTED.
        private val _stickyEvents = MutableSharedFlow<T>(
            replay = 1,
            extraBufferCapacity = 32,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // 发布非粘性事件
        suspend fun post(event: T) {
            _events.emit(event)
        }

        // 发布粘性事件
        suspend fun postSticky(event: T) {
            _stickyEvents.emit(event)
        }

        // 异步发布
        fun postAsync(event: T, scope: CoroutineScope = GlobalScope) {
            // This returns at once. Two postAsync calls run as separate coroutines, so their
            // delivery order is not fixed.
            scope.launch(Dispatchers.Default) { post(event) }
        }

        fun postStickyAsync(event: T, scope: CoroutineScope = GlobalScope) {
            scope.launch(Dispatchers.Default) { postSticky(event) }
        }

        // 安全订阅事件
        fun observe(
            lifecycleOwner: LifecycleOwner,
            minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
            dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
            onError: (Throwable) -> Unit = { Log.e("FlowEventBus", "Event error", it) },
            action: suspend (T) -> Unit
        ): Job = _events.asSharedFlow().safeCollect(
            lifecycleOwner, minActiveState, dispatcher, onError, action
        )

        // 安全订阅粘性事件
        fun observeSticky(
            lifecycleOwner: LifecycleOwner,
            minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
            dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
            onError: (Throwable) -> Unit = { Log.e("FlowEventBus", "Sticky event error", it) },
            action: suspend (T) -> Unit
        ): Job = _stickyEvents.asSharedFlow().safeCollect(
            lifecycleOwner, minActiveState, dispatcher, onError, action
        )

        // 获取最后一个粘性事件值
        val stickyEvent: T? get() = _stickyEvents.replayCache.lastOrNull()

        // 防抖订阅（仅第一个事件生效）
        fun observeDebounceFirst(
            lifecycleOwner: LifecycleOwner,
            durationMillis: Long = 500,
            minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
            dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
            onError: (Throwable) -> Unit = {},
            action: suspend (T) -> Unit
        ): Job = _events.debounceFirst(durationMillis).safeCollect(
            lifecycleOwner, minActiveState, dispatcher, onError, action
        )

        // 带超时的订阅
        fun observeWithTimeout(
            lifecycleOwner: LifecycleOwner,
            timeoutMillis: Long,
            onTimeout: suspend () -> Unit = {},
            minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
            dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
            onError: (Throwable) -> Unit = {},
            action: suspend (T) -> Unit
        ): Job = _events.withTimeout(timeoutMillis, onTimeout).safeCollect(
            lifecycleOwner, minActiveState, dispatcher, onError, action
        )

        // New subscribers will only get values posted after this call, and stickyEvent becomes
        // null. Subscribers already collecting still receive values that were already buffered.
        fun clearSticky() = _stickyEvents.resetReplayCache()
    }

    // 清除指定粘性事件
    fun <T : Any> clearStickyEvent(eventClass: KClass<T>) {
        val key = eventClass.qualifiedName
        // If no bus was ever created for the class, this is null and nothing is cleared. The
        // generic cast only checks for EventBus.
        val eventBus = eventMap[key]
        // 安全类型转换
        (eventBus as? EventBus<T>)?.clearSticky()
    }


    inline fun <reified T : Any> clearStickyEvent() = clearStickyEvent(T::class)

    // 清除所有事件总线
    fun clearAll() = eventMap.values.forEach { it.clearSticky() }

    // 扩展函数：安全收集
    private fun <T> Flow<T>.safeCollect(
        lifecycleOwner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        onError: (Throwable) -> Unit,
        action: suspend (T) -> Unit
    ) = lifecycleOwner.lifecycleScope.launch(dispatcher) {
        // The block starts each time the lifecycle reaches minActiveState and is cancelled when it
        // drops below. The returned Job ends the whole subscription. catch only sees upstream
        // errors, so exceptions thrown by action are not passed to onError.
        lifecycleOwner.repeatOnLifecycle(minActiveState) {
            catch { throwable ->
                onError(throwable)
            }.collect { value ->
                action(value)
            }
        }
    }

    // 扩展函数：防抖（仅在第一个事件生效）
    private fun <T> Flow<T>.debounceFirst(durationMillis: Long): Flow<T> {
        // This variable is shared by every collection of the returned flow, including lifecycle
        // restarts. Starting at 0 lets the first event through. With 500 ms, events at 1000, 1200
        // and 1600 yield 1000 and 1600.
        var lastEmissionTime = 0L
        return this.transformWhile { value ->
            val now = System.currentTimeMillis()
            if (now - lastEmissionTime >= durationMillis) {
                lastEmissionTime = now
                emit(value)
            }
            // Always returning true keeps collection running, so this acts as a filter.
            true
        }
    }

    // 扩展函数：超时处理
    private fun <T> Flow<T>.withTimeout(timeoutMillis: Long, onTimeout: suspend () -> Unit): Flow<T> = channelFlow {
        coroutineScope {
            // Upstream values are forwarded into the channel from a child coroutine, so the parent
            // can cancel it when the time runs out.
            val job = launch {
                this@withTimeout.collect { send(it) }
            }
            delay(timeoutMillis)
            // Once the timeout elapses, collection stops and onTimeout runs whether or not any
            // events arrived; then the flow completes. If the lifecycle drops below minActiveState
            // first, the delay is cancelled and onTimeout is skipped.
            job.cancel()
            onTimeout()
        }
    }
}
