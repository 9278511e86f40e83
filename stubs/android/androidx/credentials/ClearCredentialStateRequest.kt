/*
 * Stand-in for androidx.credentials' ClearCredentialStateRequest: a sign-out of the credential
 * providers.
 */
package androidx.credentials

class ClearCredentialStateRequest
