/*
 * Stand-in for the Google API Client's GoogleIdToken: a parsed Google ID token (a JSON Web
 * Signature), read with google-http-client's real JsonWebSignature parser.
 */
package com.google.api.client.googleapis.auth.oauth2

import com.google.api.client.json.JsonFactory
import com.google.api.client.json.webtoken.JsonWebSignature
import com.google.api.client.json.webtoken.JsonWebToken

class GoogleIdToken(
    header: JsonWebSignature.Header,
    payload: JsonWebToken.Payload,
    signatureBytes: ByteArray,
    signedContentBytes: ByteArray,
) : JsonWebSignature(header, payload, signatureBytes, signedContentBytes) {
    companion object {
        @JvmStatic
        fun parse(jsonFactory: JsonFactory, idTokenString: String): GoogleIdToken {
            val jws = JsonWebSignature.parser(jsonFactory).parse(idTokenString)
            return GoogleIdToken(jws.header, jws.payload, jws.signatureBytes, jws.signedContentBytes)
        }
    }
}
