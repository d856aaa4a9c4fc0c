// Stand-in for Channel (com.drake.channel), which no registry serves: events broadcast to every open subscription, received per lifecycle.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.cancelOn
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class ChannelEvent<T>(val event: T, val tag: String?)

/** Hands each event to every open subscription; each keeps its own unbounded queue, so a receiver that falls behind holds back no other. */
class EventBroadcast {
    private val subscriptions = CopyOnWriteArrayList<Channel<ChannelEvent<Any>>>()
    fun trySend(event: ChannelEvent<Any>) = subscriptions.forEach { it.trySend(event) }
    /** Open until the receiver cancels it (consumeEach does when it ends). */
    fun openSubscription(): ReceiveChannel<ChannelEvent<Any>> =
        Channel<ChannelEvent<Any>>(Channel.UNLIMITED).also { c -> subscriptions += c; c.invokeOnClose { subscriptions -= c } }
}

val broadcastChannel = EventBroadcast()

fun sendEvent(event: Any, tag: String? = null) {
    broadcastChannel.trySend(ChannelEvent(event, tag))
}

@JvmName("sendEventOf")
fun <T : Any> T.sendEvent(tag: String? = null) = sendEvent(this, tag)

/** Main-thread scope cancelled when [owner] reaches [lifeEvent]. */
open class ChannelScope(owner: LifecycleOwner? = null, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    init { cancelOn(owner, lifeEvent, this) }
}

/** Receives events of type [T] (with one of [tags], if given) until [lifeEvent]; its subscription then closes. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = ChannelScope(this, lifeEvent).launch {
    broadcastChannel.openSubscription().consumeEach { e ->
        val event = e.event
        if (event is T && (tags.isEmpty() || e.tag in tags)) block(event)
    }
}
