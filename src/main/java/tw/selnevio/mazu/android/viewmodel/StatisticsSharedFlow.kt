/*
 * Pairs a statistics response with a timestamp; the default instance has zero and null.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.user.StatisticsResponse

data class StatisticsSharedFlow(
    val timestamp: Long = 0L,
    val statisticsResponse: BaseTResponse<List<StatisticsResponse>>? = null
)
