/*
 * Serves map data from two sources. Points of interest, temples and routes are read from the local
 * DaoService, filtered by type or day type. YouBike and current route data come from ApiService
 * inside safeApiCall.
 */
package tw.selnevio.mazu.android.repository

import com.evvitec.baselib.extension.safeApiCall
import javax.inject.Inject
import javax.inject.Singleton
import tw.selnevio.mazu.android.api.ApiService
import tw.selnevio.mazu.android.data.map.NowRouteRequest
import tw.selnevio.mazu.android.data.map.YouBikeInfoRequest
import tw.selnevio.mazu.android.db.DaoService

@Singleton
class MapRepository @Inject constructor(private val apiService: ApiService, private val daoService: DaoService) {

    /**
     * The IntArray is spread into the DAO's vararg, so each type code becomes a separate filter
     * argument.
     */
    suspend fun getPoiListByType(types: IntArray) = daoService.getPoiListByType(*types)

    suspend fun getTempleListByDayType(dayType: Int) = daoService.getTempleListByDayType(dayType)

    suspend fun getMazuRouteListByDayType(dayType: Int) = daoService.getMazuRouteListByDayType(dayType)

    suspend fun getYouBikeInfo(request: YouBikeInfoRequest) = safeApiCall {
        apiService.getYouBikeInfo(request)
    }

    suspend fun getNowRoute(request: NowRouteRequest) = safeApiCall {
        apiService.getNowRoute(request)
    }
}
