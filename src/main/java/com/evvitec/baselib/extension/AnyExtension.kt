package com.evvitec.baselib.extension

import android.util.Log

private const val TAG = "baselib"

/**
 * The value, or default when it is null.
 */
infix fun <T> T?.getOrDefault(default: T): T = this ?: default

/**
 * True for null and for an empty CharSequence, Collection, Map or Array.
 */
fun Any?.isNullOrEmpty(): Boolean = when (this) {
    null -> true
    is CharSequence -> isEmpty()
    is Collection<*> -> isEmpty()
    is Map<*, *> -> isEmpty()
    is Array<*> -> isEmpty()
    else -> false
}

/**
 * True when this text or any of the others is null or empty.
 */
fun CharSequence?.isNullOrEmpty(vararg others: CharSequence?): Boolean =
    this == null || isEmpty() || others.any { it == null || it.isEmpty() }

/**
 * True when any of the values is null or empty.
 *
 * Kept as a top-level function without a receiver: a call isNullOrEmpty(x) inside a scope with an
 * implicit receiver, such as ArrayList().apply {}, must test x and not the receiver.
 */
fun isNullOrEmpty(vararg values: Any?): Boolean = values.any { it.isNullOrEmpty() }

/**
 * Maps each element in order, leaving out null results.
 */
inline fun <T, R : Any> Iterable<T>.listBy(transform: (T) -> R?): List<R> = mapNotNull(transform)

/**
 * Replaces the contents of this list with newList; null leaves it empty.
 */
fun <T> MutableList<T>.refresh(newList: Collection<T>?) {
    clear()
    newList?.let { addAll(it) }
}

/**
 * Debug log; a Throwable is logged with its stack trace.
 */
fun debugPrint(message: Any?) {
    if (message is Throwable) Log.d(TAG, message.message, message) else Log.d(TAG, message.toString())
}

/**
 * Error-level debug log under the given tag.
 */
fun debugPrintE(tag: String, message: String?) {
    Log.e(tag, message.toString())
}
