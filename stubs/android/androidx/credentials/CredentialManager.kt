/*
 * Stand-in for androidx.credentials' CredentialManager with Google sign-in behind it, as no Google
 * account service is reachable here. It answers a GetGoogleIdOption for the account that the Java
 * system property stub.google.user names (the account's subject id) with a Google ID token: a JWT
 * (issuer accounts.google.com, audience the option's serverClientId, subject the account, valid for
 * one hour) signed with HMAC-SHA256 under the fixed key the stand-in GoogleIdTokenVerifier checks.
 * With filterByAuthorizedAccounts only an account that has already signed in to that client in this
 * process is offered, else TYPE_NO_CREDENTIAL. With the property unset, a filtered request gets
 * TYPE_NO_CREDENTIAL and an unfiltered one TYPE_USER_CANCELED (the account chooser has no account to
 * offer, so it can only be dismissed).
 */
package androidx.credentials

import android.content.Context
import androidx.core.os.bundleOf
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.json.webtoken.JsonWebSignature
import com.google.api.client.json.webtoken.JsonWebToken
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class CredentialManager private constructor() {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
            ?: throw GetCredentialException(TYPE_NO_CREDENTIAL, "No provider offers the requested credentials")
        val account = System.getProperty(USER_PROPERTY)?.takeIf { it.isNotBlank() }
        val authorization = "${option.serverClientId} $account"
        when {
            option.filterByAuthorizedAccounts && (account == null || authorization !in authorizedAccounts) ->
                throw GetCredentialException(TYPE_NO_CREDENTIAL, "No authorized Google account")

            account == null -> throw GetCredentialException(TYPE_USER_CANCELED, "No Google account to choose")
        }
        authorizedAccounts += authorization
        val data = bundleOf(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN to createIdToken(account!!, option.serverClientId))
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }

    /** Signing out keeps the accounts' authorization, so there is nothing to clear here. */
    suspend fun clearCredentialState(request: ClearCredentialStateRequest) {}

    private fun createIdToken(account: String, serverClientId: String): String {
        val jsonFactory = GsonFactory.getDefaultInstance()
        val now = System.currentTimeMillis() / 1000
        val header = JsonWebSignature.Header().setAlgorithm("HS256").setType("JWT")
        val payload = JsonWebToken.Payload()
            .setIssuer("https://accounts.google.com")
            .setAudience(serverClientId)
            .setSubject(account)
            .setIssuedAtTimeSeconds(now)
            .setExpirationTimeSeconds(now + 3600)
        val base64 = Base64.getUrlEncoder().withoutPadding()
        val content = base64.encodeToString(jsonFactory.toByteArray(header)) + "." +
            base64.encodeToString(jsonFactory.toByteArray(payload))
        return content + "." + base64.encodeToString(GoogleIdTokenVerifier.sign(content.toByteArray()))
    }

    companion object {
        private const val USER_PROPERTY = "stub.google.user"
        private const val TYPE_NO_CREDENTIAL = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
        private const val TYPE_USER_CANCELED = "android.credentials.GetCredentialException.TYPE_USER_CANCELED"

        /** "serverClientId account" of each account that has signed in to that client in this process. */
        private val authorizedAccounts = ConcurrentHashMap.newKeySet<String>()

        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager()
    }
}
