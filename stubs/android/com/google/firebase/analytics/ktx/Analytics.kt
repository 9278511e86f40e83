/*
 * Stand-in for Firebase Analytics' KTX extension: Firebase.analytics, the (stand-in)
 * FirebaseAnalytics. com.google.firebase.ktx.Firebase itself is the real one.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
