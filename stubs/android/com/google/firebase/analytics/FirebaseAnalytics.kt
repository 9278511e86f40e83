/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics, as no analytics service is reachable here.
 * logEvent writes each event to the log (tag "FirebaseAnalytics") and keeps it in loggedEvents,
 * oldest first, for tests to read.
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {
    /** The events logged in this process: name and a copy of the parameters. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = CopyOnWriteArrayList()

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent $name $params")
        loggedEvents += name to params?.let { Bundle(it) }
    }

    internal companion object {
        private const val TAG = "FirebaseAnalytics"

        val instance = FirebaseAnalytics()
    }
}
