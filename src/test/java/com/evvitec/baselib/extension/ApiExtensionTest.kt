package com.evvitec.baselib.extension

import com.evvitec.baselib.api.ApiState
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * safeApiCall, onSuccess and onFailure chained as the repositories chain them: refresh the cache on
 * success, fall back to it on failure.
 */
class ApiExtensionTest {

    @Test
    fun failedCall_handsTheCachedDataOnInItsFailure() = runBlocking {
        var cached: List<String>? = null
        val state = safeApiCall<List<String>> { throw IOException("offline") }
            .onSuccess { cached = it }
            .onFailure { listOf("cached") }

        assertTrue(state is ApiState.Failure)
        assertEquals(listOf("cached"), (state as ApiState.Failure).data)
        assertTrue(state.throwable is IOException)
        assertNull(cached)
    }

    @Test
    fun successfulCall_refreshesTheCacheAndSkipsTheFallback() = runBlocking {
        var cached: List<String>? = null
        var isFallbackRead = false
        val state = safeApiCall { listOf("fresh") }
            .onSuccess { cached = it }
            .onFailure { isFallbackRead = true; null }

        assertEquals(ApiState.Success(listOf("fresh")), state)
        assertEquals(listOf("fresh"), cached)
        assertTrue(!isFallbackRead)
    }
}
