/*
 * Holds the outbound and return route lists of one result, together with a timestamp.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.landing.MazuRouteResponse

data class MazuRouteStateFlow(
    val timestamp: Long = 0L,
    val mazuRouteGoList: List<MazuRouteResponse>? = null,
    val mazuRouteBackList: List<MazuRouteResponse>? = null
)
