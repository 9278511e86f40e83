/*
 * Stand-in for androidx.credentials' Credential: a credential of some type, its data in a Bundle.
 */
package androidx.credentials

import android.os.Bundle

abstract class Credential(val type: String, val data: Bundle)
