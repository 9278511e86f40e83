/*
 * Stand-in for the Facebook SDK's FacebookException: a failed sign-in.
 */
package com.facebook

open class FacebookException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
