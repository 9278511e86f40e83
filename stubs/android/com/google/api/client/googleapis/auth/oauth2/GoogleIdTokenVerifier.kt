/*
 * Stand-in for the Google API Client's GoogleIdTokenVerifier, whose real key check needs Google's
 * key server. verify parses the token with the given JsonFactory and returns it only when it is
 * signed (HMAC-SHA256) with the fixed key of the stand-in CredentialManager's tokens, comes from
 * accounts.google.com, is for one of the audiences set and is within its issue and expiry times
 * (5 minutes' skew); else null. The transport is not used.
 */
package com.google.api.client.googleapis.auth.oauth2

import com.google.api.client.http.HttpTransport
import com.google.api.client.json.JsonFactory
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class GoogleIdTokenVerifier private constructor(
    private val jsonFactory: JsonFactory,
    private val audience: Collection<String>?,
) {
    fun verify(idTokenString: String): GoogleIdToken? =
        GoogleIdToken.parse(jsonFactory, idTokenString).takeIf { verify(it) }

    fun verify(idToken: GoogleIdToken): Boolean {
        val payload = idToken.payload
        val now = System.currentTimeMillis() / 1000
        val issuedAt = payload.issuedAtTimeSeconds ?: return false
        val expiresAt = payload.expirationTimeSeconds ?: return false
        return idToken.header.algorithm == "HS256" &&
            MessageDigest.isEqual(sign(idToken.signedContentBytes), idToken.signatureBytes) &&
            payload.issuer in ISSUERS &&
            (audience == null || payload.audienceAsList.any { it in audience }) &&
            issuedAt - SKEW_SECONDS <= now && now <= expiresAt + SKEW_SECONDS
    }

    class Builder(transport: HttpTransport, private val jsonFactory: JsonFactory) {
        private var audience: Collection<String>? = null

        fun setAudience(audience: Collection<String>?): Builder = apply { this.audience = audience }

        fun build(): GoogleIdTokenVerifier = GoogleIdTokenVerifier(jsonFactory, audience)
    }

    companion object {
        private val ISSUERS = setOf("accounts.google.com", "https://accounts.google.com")
        private const val SKEW_SECONDS = 300L
        private val KEY = SecretKeySpec("stand-in Google ID token key".toByteArray(), "HmacSHA256")

        /** The signature of the stand-in's ID tokens, shared with the stand-in CredentialManager. */
        internal fun sign(content: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA256").apply { init(KEY) }.doFinal(content)
    }
}
