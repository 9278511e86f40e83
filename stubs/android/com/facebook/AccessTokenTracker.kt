/*
 * Stand-in for the Facebook SDK's AccessTokenTracker: while tracking, hears each change of the
 * current AccessToken on the main looper, with the old and the new token.
 */
package com.facebook

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

abstract class AccessTokenTracker {
    var isTracking = false
        private set

    protected abstract fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?)

    fun startTracking() {
        isTracking = true
        trackers.add(this)
    }

    fun stopTracking() {
        isTracking = false
        trackers.remove(this)
    }

    internal companion object {
        private val trackers = CopyOnWriteArraySet<AccessTokenTracker>()

        fun notifyChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
            Handler(Looper.getMainLooper()).post {
                trackers.forEach { it.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken) }
            }
        }
    }
}
