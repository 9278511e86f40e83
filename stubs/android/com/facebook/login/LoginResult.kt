/*
 * Stand-in for the Facebook SDK's LoginResult: the token and permissions a sign-in granted.
 */
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(
    val accessToken: AccessToken,
    val recentlyGrantedPermissions: Set<String>,
)
