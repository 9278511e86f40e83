/*
 * Stand-in for Google Identity's GoogleIdTokenParsingException: credential data that holds no
 * Google ID token.
 */
package com.google.android.libraries.identity.googleid

class GoogleIdTokenParsingException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
