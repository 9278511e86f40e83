/*
 * Picks photos or videos and always reports a List<Uri> through one stored callback. Both
 * launchers are registered in the constructor, so an instance must exist before the caller reaches
 * STARTED. launch stores the callback and picks the launcher by maxItems. Only the latest callback
 * is kept, so a second launch before the first result replaces the first callback.
 */
package com.evvitec.baselib.utils

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.evvitec.baselib.data.PickVisualMediaMultipleRequest
import com.evvitec.baselib.extension.isNullOrEmpty

class MediaMultipleResultLauncher(caller: ActivityResultCaller) {

    private val getMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            // The single picker yields one nullable Uri, so it is wrapped to share the List<Uri>
            // callback. A caller made again while the picker was open has no callback.
            if (::_callback.isInitialized) _callback.onActivityResult(
                if (it.isNullOrEmpty()) {
                    // The library's single picker returns null when nothing is picked; that
                    // becomes an empty list.
                    emptyList()
                } else {
                    listOf(it!!)
                }
            )
        }
    private val getMediaMultiple: ActivityResultLauncher<PickVisualMediaMultipleRequest> =
        caller.registerForActivityResult(PickVisualMediaMultiple()) {
            if (::_callback.isInitialized) _callback.onActivityResult(it)
        }

    private lateinit var _callback: ActivityResultCallback<List<Uri>>

    fun launch(request: PickVisualMediaMultipleRequest, callback: ActivityResultCallback<List<Uri>>) {
        _callback = callback
        // For example maxItems 0 or 1 opens the single picker, while 5 goes to
        // PickVisualMediaMultiple with the full request.
        if (request.maxItems <= 1) {
            getMedia.launch(PickVisualMediaRequest(request.mediaType))
        } else {
            getMediaMultiple.launch(request)
        }
    }

}
