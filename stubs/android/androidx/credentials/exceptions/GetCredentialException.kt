/*
 * Stand-in for androidx.credentials' GetCredentialException: why a credential request failed, by
 * type string (for example "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL").
 */
package androidx.credentials.exceptions

open class GetCredentialException(val type: String, val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString())
