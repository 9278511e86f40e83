package com.evvitec.baselib.data

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Input of PickVisualMediaMultiple: which media to offer and how many items may be picked.
 */
data class PickVisualMediaMultipleRequest(
    val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    val maxItems: Int
)
