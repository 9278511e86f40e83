/*
 * Contract that opens a multi-select picker for images, videos or both and returns the chosen
 * URIs. createIntent tries, in order, the platform photo picker, a system-only fallback picker
 * resolved by action, a Google Play services picker, and finally ACTION_OPEN_DOCUMENT with
 * multiple selection. The request's mediaType is turned into a MIME type, where null means images
 * and videos together. parseResult keeps the result's data URI and ClipData URIs in order without
 * duplicates, and ignores any result that is not RESULT_OK.
 */
package com.evvitec.baselib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.evvitec.baselib.data.PickVisualMediaMultipleRequest
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty

class PickVisualMediaMultiple: ActivityResultContract<PickVisualMediaMultipleRequest, List<Uri>>() {

    override fun createIntent(context: Context, input: PickVisualMediaMultipleRequest): Intent {
        val mimeType = getVisualMimeType(input.mediaType)
        val maxItems = input.maxItems
        return if (isSystemPickerAvailable()) {
            // The platform picker has its own maximum, so the request is clamped; if the limit
            // were 100, maxItems 200 would send 100. The other paths pass maxItems unchanged.
            val pickerMax = MediaStore.getPickImagesMaxLimit()
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = mimeType
                putExtra(
                    MediaStore.EXTRA_PICK_IMAGES_MAX,
                    if (maxItems > pickerMax)
                        pickerMax
                    else
                        maxItems
                )
            }
        } else if (isSystemFallbackPickerAvailable(context)) {
            // Resolution is done again here; checkNotNull throws IllegalStateException if it now
            // finds nothing.
            val info = checkNotNull(getSystemFallbackPicker(context)).activityInfo
            Intent("androidx.activity.result.contract.action.PICK_IMAGES").apply {
                type = mimeType
                // setClassName targets the resolved system component directly instead of letting
                // the system choose.
                setClassName(info.packageName, info.name)
                putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_MAX", maxItems)
            }
        } else if (isGmsPickerAvailable(context)) {
            val info = checkNotNull(getGmsPicker(context)).activityInfo
            // No type is set on this intent, so the requested media type is not applied on this
            // path.
            Intent("com.google.android.gms.provider.action.PICK_IMAGES").setClassName(info.packageName, info.name).apply {
                putExtra("com.google.android.gms.provider.extra.PICK_IMAGES_MAX", maxItems)
            }
        } else {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                if (!mimeType.isNullOrEmpty()) {
                    type = mimeType
                } else {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                }
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // Any other result code, such as a cancel, discards the intent even if one was returned.
        val data = if (resultCode != Activity.RESULT_OK) null else intent
        return data?.getClipDataUris().getOrDefault(emptyList())
    }

    private fun isSystemPickerAvailable(): Boolean {
        // Android 13 and later always have the photo picker; on R and S it exists only with SDK
        // extension version 2 or higher.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
        }
    }

    private fun isSystemFallbackPickerAvailable(context: Context): Boolean {
        return !getSystemFallbackPicker(context).isNullOrEmpty()
    }

    /**
     * MATCH_SYSTEM_ONLY limits resolution to system-installed apps, so an ordinary app declaring
     * this action is not chosen.
     */
    private fun getSystemFallbackPicker(context: Context): ResolveInfo? =
        context.packageManager.resolveActivity(
            Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
            PackageManager.MATCH_DEFAULT_ONLY or
                    PackageManager.MATCH_SYSTEM_ONLY
        )

    private fun isGmsPickerAvailable(context: Context): Boolean {
        return !getGmsPicker(context).isNullOrEmpty()
    }

    private fun getGmsPicker(context: Context): ResolveInfo? =
        context.packageManager.resolveActivity(
            Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
            PackageManager.MATCH_DEFAULT_ONLY or
                PackageManager.MATCH_SYSTEM_ONLY
        )

    /**
     * Exhaustive over the library's VisualMediaType; SingleMimeType passes the caller's string
     * through unchecked.
     */
    private fun getVisualMimeType(input: ActivityResultContracts.PickVisualMedia.VisualMediaType): String? {
        return when (input) {
            is ActivityResultContracts.PickVisualMedia.ImageOnly -> "image/*"
            is ActivityResultContracts.PickVisualMedia.VideoOnly -> "video/*"
            is ActivityResultContracts.PickVisualMedia.ImageAndVideo -> null
            is ActivityResultContracts.PickVisualMedia.SingleMimeType -> input.mimeType
        }
    }

    /**
     * Intent.data goes in first, then ClipData items by index; for data A and clip items [A, B]
     * the result is [A, B].
     */
    private fun Intent.getClipDataUris(): List<Uri> {
        // Use a LinkedHashSet to maintain any ordering that may be
        // present in the ClipData
        val resultSet = LinkedHashSet<Uri>()
        data?.let { data -> resultSet.add(data) }
        val clipData = clipData
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri
                if (uri != null) {
                    resultSet.add(uri)
                }
            }
        }
        return ArrayList(resultSet)
    }

}
