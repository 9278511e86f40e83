/*
 * Stand-in for the Facebook SDK's AccessToken: the token of the account signed in through the
 * (stand-in) LoginManager. Setting the current token tells every started AccessTokenTracker of the
 * change, on the main looper.
 */
package com.facebook

class AccessToken(
    val token: String,
    val userId: String,
    val permissions: Set<String>,
) {
    companion object {
        @Volatile
        private var currentAccessToken: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = currentAccessToken

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            val oldAccessToken = currentAccessToken
            if (oldAccessToken === accessToken) return
            currentAccessToken = accessToken
            AccessTokenTracker.notifyChanged(oldAccessToken, accessToken)
        }
    }
}
