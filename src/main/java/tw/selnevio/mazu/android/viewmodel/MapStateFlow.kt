/*
 * Immutable map screen state with a timestamp, a YouBike info response and a route list, both
 * nullable and null by default.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.map.NowRouteResponse
import tw.selnevio.mazu.android.data.map.YouBikeInfoResponse

data class MapStateFlow(
    val timestamp: Long = 0,
    val youBikeInfoResponse: BaseTResponse<List<YouBikeInfoResponse>>? = null,
    val nowRouteResponse: List<NowRouteResponse>? = null
)
