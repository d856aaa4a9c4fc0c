// Stand-in for Channel (com.drake.channel), which no registry serves: events on one broadcast channel, received per lifecycle.
@file:OptIn(ObsoleteCoroutinesApi::class)

package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.cancelOn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class ChannelEvent<T>(val event: T, val tag: String?)

val broadcastChannel = BroadcastChannel<ChannelEvent<Any>>(Channel.BUFFERED)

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

/** Receives events of type [T] (with one of [tags], if given) until [lifeEvent]; its subscription then closes, so it holds back no later event. */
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
