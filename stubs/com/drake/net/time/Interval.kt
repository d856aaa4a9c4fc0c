// Stand-in for Net's Interval (com.drake.net.time), which no registry serves: counts from start to end on the main thread, one step per period.
package com.drake.net.time

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.cancelOn
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<(Interval, Long) -> Unit>()
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    var count = start
        private set

    /** Called with each count. */
    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers += block }

    /** Called once with the last count after it reaches end. */
    fun finish(block: (Interval, Long) -> Unit) = apply { finishers += block }

    fun life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = apply { cancelOn(owner, event, scope) }

    fun start() = apply {
        job?.cancel()
        count = start
        job = scope.launch {
            delay(unit.toMillis(initialDelay))
            while (true) {
                subscribers.forEach { it(this@Interval, count) }
                if (end in 0..count) break
                delay(unit.toMillis(period))
                count++
            }
            finishers.forEach { it(this@Interval, count) }
        }
    }

    fun stop() {
        job?.cancel()
    }
}
