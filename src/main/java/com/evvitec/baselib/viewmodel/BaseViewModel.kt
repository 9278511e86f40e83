package com.evvitec.baselib.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Counts the loads in progress and the errors of the current load cycle for every screen.
 */
open class BaseViewModel : ViewModel() {

    private val _baseStateFlow = MutableStateFlow(BaseStateFlow())
    val baseStateFlow: StateFlow<BaseStateFlow> = _baseStateFlow.asStateFlow()

    /**
     * Adds flag to the loading count: +1 when a load starts, -1 when it ends.
     */
    fun updateLoading(flag: Int) {
        _baseStateFlow.update {
            // A load starting while nothing is loading begins a new cycle, so the errors of the
            // previous cycle are cleared.
            if (it.loadingCount == 0 && flag > 0) BaseStateFlow(loadingCount = flag)
            else it.copy(loadingCount = it.loadingCount + flag)
        }
    }

    /**
     * Adds flag to the error count of the current load cycle.
     */
    fun updateError(flag: Int) {
        _baseStateFlow.update { it.copy(errorCount = it.errorCount + flag) }
    }
}
