/*
 * Requests runtime permissions and reduces the outcome to one of three codes. launch stores the
 * activity, permissions and callback before launching, because the result lambda reads all three.
 * The per-permission map from the contract is ignored; state is re-checked on the stored activity.
 * The launcher is registered in init, so an instance must be created before the caller reaches
 * STARTED.
 */
package com.evvitec.baselib.utils

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.evvitec.baselib.extension.isPermissionRationale
import com.evvitec.baselib.extension.isPermissionsGranted

class PermissionsResultLauncher(caller: ActivityResultCaller) {

    /**
     * The callback receives exactly one of these codes per finished request.
     */
    companion object {
        const val GRANTED: Int = 1000
        const val DENIED: Int = 2000
        const val EXPLAINED: Int = 3000
    }

    private val launcher: ActivityResultLauncher<Array<String>>

    private lateinit var _activity: AppCompatActivity
    private lateinit var _permissions: Array<String>
    private lateinit var _callback: ActivityResultCallback<Int>

    init {
        launcher = caller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // A caller made again while the request was showing has launched nothing; its result
            // is dropped.
            if (!::_callback.isInitialized) return@registerForActivityResult
            // Granted is checked first, so EXPLAINED or DENIED is reported only when that check
            // fails.
            if (_activity.isPermissionsGranted(*_permissions)) {
                _callback.onActivityResult(GRANTED)
            } else {
                if(_activity.isPermissionRationale(*_permissions))
                    _callback.onActivityResult(EXPLAINED)
                else {
                    _callback.onActivityResult(DENIED)
                }
            }
        }

    }

    /**
     * Each call overwrites all three fields, so a result is checked against the most recent call's
     * activity and permissions.
     */
    fun launch(activity: AppCompatActivity, permissions: Array<String>, callback: ActivityResultCallback<Int>) {
        _activity = activity
        _permissions = permissions
        _callback = callback
        launcher.launch(permissions)
    }

}
