/*
 * Stand-in for androidx.credentials' GetCredentialRequest: the kinds of credential asked for.
 */
package androidx.credentials

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val credentialOptions = mutableListOf<CredentialOption>()

        fun addCredentialOption(credentialOption: CredentialOption): Builder = apply { credentialOptions += credentialOption }

        fun build(): GetCredentialRequest = GetCredentialRequest(credentialOptions.toList())
    }
}
