/*
 * Pairs the temple list for a date with the time it was produced.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.landing.TempleResponse

data class MazuDaySharedFlow(
    val timestamp: Long = 0L,
    val templeList: List<TempleResponse>? = null
)
