/*
 * Stand-in for the Facebook SDK's CallbackManager: the handle a FacebookCallback is registered under
 * with the (stand-in) LoginManager. Sign-in needs no activity result here, so it has no members.
 */
package com.facebook

interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {}
    }
}
