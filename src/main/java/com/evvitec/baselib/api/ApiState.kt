package com.evvitec.baselib.api

/**
 * Outcome of an API call.
 */
sealed class ApiState<out T> {

    data class Success<out T>(val data: T) : ApiState<T>()

    /**
     * A failure can still carry data, e.g. a local copy put in by onFailure.
     */
    data class Failure<out T>(val data: T? = null, val throwable: Throwable? = null) : ApiState<T>()
}
