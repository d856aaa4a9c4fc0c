// Stand-in for Net's AndroidScope (com.drake.net.scope), which no registry serves: a coroutine scope ended by a lifecycle event, with catch/finally hooks.
package com.drake.net.scope

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Cancels [scope] when [owner] reaches [event]; the observer is added on the main thread. */
fun cancelOn(owner: LifecycleOwner?, event: Lifecycle.Event, scope: CoroutineScope) {
    owner ?: return
    val add = Runnable { owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) scope.cancel() }) }
    if (Looper.myLooper() == Looper.getMainLooper()) add.run() else Handler(Looper.getMainLooper()).post(add)
}

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private var onFinally: (AndroidScope.(Throwable?) -> Unit)? = null

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> handleError(e) }

    init { cancelOn(lifecycleOwner, lifeEvent, this) }

    /** Launches [block]; finally runs when it ends (null on success). */
    fun start(block: suspend CoroutineScope.() -> Unit): AndroidScope = apply {
        launch(block = block).invokeOnCompletion { onFinally?.invoke(this, it) }
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope = apply { onCatch = block }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope = apply { onFinally = block }

    open fun handleError(e: Throwable) {
        onCatch?.invoke(this, e) ?: e.printStackTrace()
    }
}
