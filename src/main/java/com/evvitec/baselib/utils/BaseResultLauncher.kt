package com.evvitec.baselib.utils

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * The launcher registers at construction, so this must be created before the caller reaches
 * STARTED.
 */
class BaseResultLauncher<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<I, O>) {

    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract) {
        // A caller made again while the launched activity was open has no callback; its result is
        // dropped.
        if (::_callback.isInitialized) _callback.onActivityResult(it)
    }
    private lateinit var _callback: ActivityResultCallback<O>

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        // Each launch replaces the callback; only the latest one gets the result.
        _callback = callback
        launcher.launch(input)
    }

}
