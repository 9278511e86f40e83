package com.evvitec.baselib.application

import android.app.Activity
import android.app.Application
import androidx.activity.SystemBarStyle

/**
 * Base application of an app built on this library; each app names its home screen and its
 * status-bar style here.
 */
abstract class MainApplication : Application() {

    /**
     * The activity the app starts from.
     */
    abstract fun getHomeActivity(): Class<out Activity>

    /**
     * Status-bar style every BaseActivity applies unless it overrides setEnableEdgeToEdge.
     */
    abstract fun getStatusBarStyle(): SystemBarStyle
}
