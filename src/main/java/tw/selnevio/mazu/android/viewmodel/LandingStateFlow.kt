/*
 * Holds one immutable snapshot of loaded responses, kept as nullable fields that stay null until
 * set; new states come from copy().
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.landing.AppUIDResponse
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.landing.MazuDayResponse
import tw.selnevio.mazu.android.data.landing.MazuRouteResponse
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse

/**
 * With no arguments this is the empty state: timestamp 0 and every field null, so null means not
 * loaded rather than empty.
 */
data class LandingStateFlow(
    val timestamp: Long = 0,
    val appUIDResponse: AppUIDResponse? = null,
    val initAppResponse: InitAppResponse? = null,
    val localInitApp: InitAppResponse? = null,

    val poiResponse: List<PoiResponse>? = null,
    val templeResponse: List<TempleResponse>? = null,
    val mazuDayResponse: List<MazuDayResponse>? = null,
    val mazuRouteResponse: List<MazuRouteResponse>? = null,
)
