/*
 * Holds point-of-interest lists by category with a timestamp; the default instance has timestamp
 * zero and every list null.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.landing.PoiResponse

data class PoiStateFlow(
    val timestamp: Long = 0L,
    val cvsList: List<PoiResponse>? = null,
    val gasStationList: List<PoiResponse>? = null,
    val showerCarList: List<PoiResponse>? = null,
    val youBikeList: List<PoiResponse>? = null,
    val medicalStationList: List<PoiResponse>? = null
)
