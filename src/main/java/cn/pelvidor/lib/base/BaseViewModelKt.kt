/*
 * Runs the block in the owner's lifecycle scope each time it reaches STARTED, and cancels it when
 * the owner falls below STARTED.
 */
@file:JvmName("BaseViewModelKt")

package cn.pelvidor.lib.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LifecycleOwner.launchWhenStarted( block: suspend CoroutineScope.() -> Unit){
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED){
            block()
        }
    }
}
