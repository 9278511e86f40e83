package com.evvitec.baselib.extension

import com.evvitec.baselib.api.ApiState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs apiCall; its result becomes Success, and an exception other than cancellation becomes
 * Failure.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiState<T> = try {
    ApiState.Success(apiCall())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ApiState.Failure(throwable = e)
}

/**
 * Runs action with the data of a Success.
 */
inline fun <T> ApiState<T>.onSuccess(action: (data: T) -> Unit): ApiState<T> {
    if (this is ApiState.Success) action(data)
    return this
}

/**
 * A Failure gets the data of fallback, e.g. a local copy; a Success is passed on unchanged.
 */
inline fun <T> ApiState<T>.onFailure(fallback: () -> T?): ApiState<T> =
    if (this is ApiState.Failure) ApiState.Failure(fallback(), throwable) else this
