package com.evvitec.baselib.viewmodel

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The loading and error counts that drive every screen's loading and error views.
 */
class BaseViewModelTest {

    private val viewModel = BaseViewModel()
    private val state get() = viewModel.baseStateFlow.value

    @Test
    fun failedLoad_thenSuccessfulRetry_clearsTheError() {
        viewModel.updateLoading(+1)
        viewModel.updateError(+1)
        assertFalse(state.isError)
        viewModel.updateLoading(-1)
        assertTrue(state.isError)

        // The retry starts a new load cycle.
        viewModel.updateLoading(+1)
        assertTrue(state.isLoading)
        assertFalse(state.isError)
        viewModel.updateLoading(-1)
        assertFalse(state.isLoading)
        assertFalse(state.isError)
    }

    @Test
    fun parallelLoads_keepTheErrorUntilTheLastOneEnds() {
        viewModel.updateLoading(+1)
        viewModel.updateError(+1)
        // A second load starting while the first still runs belongs to the same cycle.
        viewModel.updateLoading(+1)
        viewModel.updateLoading(-1)
        assertFalse(state.isError)
        viewModel.updateLoading(-1)
        assertTrue(state.isError)
    }
}
