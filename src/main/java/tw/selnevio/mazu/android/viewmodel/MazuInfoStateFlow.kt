/*
 * Pairs a main info response with the time it was produced.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.main.MazuInfoResponse

data class MazuInfoStateFlow(
    val timestamp: Long = 0L,
    val mazuInfoResponse: MazuInfoResponse? = null
)
