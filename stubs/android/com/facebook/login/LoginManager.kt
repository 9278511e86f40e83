/*
 * Stand-in for the Facebook SDK's LoginManager, as no Facebook sign-in service is reachable here.
 * It signs in the account that the Java system property stub.facebook.user names (a Facebook user
 * id), with no sign-in screen: on the main looper it sets the current AccessToken (so started
 * AccessTokenTrackers hear of it) and then calls the FacebookCallback registered under the given
 * CallbackManager with onSuccess. With the property unset the sign-in is cancelled (onCancel).
 */
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LoginManager private constructor() {
    private val callbacks = ConcurrentHashMap<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        callbacks.remove(callbackManager)
    }

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        val userId = System.getProperty(USER_PROPERTY)?.takeIf { it.isNotBlank() }
        Handler(Looper.getMainLooper()).post {
            val callback = callbacks[callbackManager]
            if (userId == null) {
                callback?.onCancel()
                return@post
            }
            val accessToken = AccessToken(UUID.randomUUID().toString(), userId, permissions.toSet())
            AccessToken.setCurrentAccessToken(accessToken)
            callback?.onSuccess(LoginResult(accessToken, permissions.toSet()))
        }
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    companion object {
        private const val USER_PROPERTY = "stub.facebook.user"

        private val loginManager by lazy { LoginManager() }

        @JvmStatic
        fun getInstance(): LoginManager = loginManager
    }
}
