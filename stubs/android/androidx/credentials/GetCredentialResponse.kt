/*
 * Stand-in for androidx.credentials' GetCredentialResponse: the credential a request got.
 */
package androidx.credentials

class GetCredentialResponse(val credential: Credential)
