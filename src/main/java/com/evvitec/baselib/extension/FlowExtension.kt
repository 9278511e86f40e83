package com.evvitec.baselib.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

/**
 * Collects the latest value while lifecycleOwner is at least in state; collection stops below it
 * and starts again when the state is reached again. A value is handled once: the value a
 * collection starts with is skipped when it is the one handled last.
 */
fun <T> Flow<T>.collectLatestWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        var handled: Any? = NotHandled
        lifecycleOwner.repeatOnLifecycle(state) {
            val last = handled
            withIndex().collectLatest { (index, value) ->
                if (index > 0 || value !== last) {
                    action(value)
                    handled = value
                }
            }
        }
    }
}

private object NotHandled
