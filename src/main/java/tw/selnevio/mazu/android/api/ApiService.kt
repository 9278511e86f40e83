/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each suspend function issues a POST
 * to its path, relative to the base URL the Retrofit instance is built with, sending the @Body
 * object when one is declared. Every call except postLogin returns a list, holding either plain
 * response objects or BaseTResponse wrappers around a payload, so callers pick an element before
 * reading data. Eight endpoints send no body at all.
 */
package tw.selnevio.mazu.android.api

import retrofit2.http.Body
import retrofit2.http.POST
import tw.selnevio.mazu.android.data.base.BaseResponse
import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.landing.AppUIDResponse
import tw.selnevio.mazu.android.data.landing.InitAppRequest
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.landing.MazuDayResponse
import tw.selnevio.mazu.android.data.landing.MazuRouteResponse
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.AdClickRequest
import tw.selnevio.mazu.android.data.main.AdResponse
import tw.selnevio.mazu.android.data.main.CheckInRequest
import tw.selnevio.mazu.android.data.main.MazuInfoRequest
import tw.selnevio.mazu.android.data.main.MazuInfoResponse
import tw.selnevio.mazu.android.data.map.NowRouteRequest
import tw.selnevio.mazu.android.data.map.NowRouteResponse
import tw.selnevio.mazu.android.data.map.YouBikeInfoRequest
import tw.selnevio.mazu.android.data.map.YouBikeInfoResponse
import tw.selnevio.mazu.android.data.news.NewsResponse
import tw.selnevio.mazu.android.data.user.AreaRequest
import tw.selnevio.mazu.android.data.user.AreaResponse
import tw.selnevio.mazu.android.data.user.CheckInRecordResponse
import tw.selnevio.mazu.android.data.user.CityResponse
import tw.selnevio.mazu.android.data.user.CommunityIDRequest
import tw.selnevio.mazu.android.data.user.LoginRequest
import tw.selnevio.mazu.android.data.user.StatisticsResponse
import tw.selnevio.mazu.android.data.user.UserDetailRequest
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.data.user.UserIDRequest

interface ApiService {

    /**
     * Starts from an InitAppRequest; postLoginM below sends the same request type to another path.
     */
    @POST("initApp")
    suspend fun getInitApp(@Body request: InitAppRequest): List<InitAppResponse>

    @POST("Login_M")
    suspend fun postLoginM(@Body request: InitAppRequest): List<BaseResponse>

    @POST("getMazuInfo_M")
    suspend fun getMazuInfo(@Body mazuInfoRequest: MazuInfoRequest): List<MazuInfoResponse>

    /**
     * Ads arrive doubly nested, a list of wrappers whose payload is itself a list, so reading one
     * ad takes two levels of indexing.
     */
    @POST("getADList")
    suspend fun getADList(): List<BaseTResponse<List<AdResponse>>>

    @POST("getMazuNews")
    suspend fun getMazuNews(): List<NewsResponse>

    @POST("getMazuTrackLastYear")
    suspend fun getMazuRoute(): List<MazuRouteResponse>

    @POST("getAllPoi")
    suspend fun getPoi(): List<PoiResponse>

    @POST("getMazuTrackFrom")
    suspend fun getNowRoute(@Body nowRouteRequest: NowRouteRequest): List<NowRouteResponse>

    @POST("getYoubikeOneInfo")
    suspend fun getYouBikeInfo(@Body youBikeInfoRequest: YouBikeInfoRequest): List<BaseTResponse<List<YouBikeInfoResponse>>>

    @POST("getAllTemple")
    suspend fun getTemple(): List<TempleResponse>

    @POST("getAppUid")
    suspend fun getAppUID(): List<AppUIDResponse>

    @POST("GettbCity")
    suspend fun getCity(): List<BaseTResponse<List<CityResponse>>>

    @POST("GettbTown")
    suspend fun getArea(@Body areaRequest: AreaRequest): List<BaseTResponse<List<AreaResponse>>>

    @POST("SetttUserDataByCommunityID")
    suspend fun postUserDetail(@Body userDetailRequest: UserDetailRequest?): List<BaseTResponse<String>>

    @POST("GetttUserDataByCommunityID")
    suspend fun getUserDetail(@Body communityIDRequest: CommunityIDRequest): List<BaseTResponse<List<UserDetailResponse>>>

    /**
     * Unlike every other call here, the result is one BaseResponse rather than a list.
     */
    @POST("FBLogin")
    suspend fun postLogin(@Body loginRequest: LoginRequest?): BaseResponse

    @POST("getTemplateGuidAllListByFBId")
    suspend fun getCheckInRecord(@Body userIDRequest: UserIDRequest): List<BaseTResponse<List<CheckInRecordResponse>>>

    @POST("InsertFBIdTemplateGuid")
    suspend fun postCheckIn(@Body checkInRequest: CheckInRequest?): List<BaseResponse>

    /**
     * getStatisticsHistory takes the same UserIDRequest and returns the same wrapped
     * StatisticsResponse list; the two differ only in path.
     */
    @POST("getStatisticsMazu_FBIdTemplateGuid")
    suspend fun getStatistics(@Body userIDRequest: UserIDRequest): List<BaseTResponse<List<StatisticsResponse>>>

    /**
     * Like postPeaceTalisman and postUserDetail, the payload inside each wrapper is a String.
     */
    @POST("SetOrderCertificate")
    suspend fun postApplyCertificate(@Body communityIDRequest: CommunityIDRequest): List<BaseTResponse<String>>

    @POST("getMazuStatisticsMazu_FBIdTemplateGuidList")
    suspend fun getStatisticsHistory(@Body userIDRequest: UserIDRequest): List<BaseTResponse<List<StatisticsResponse>>>

    @POST("SetPeaceTalisman")
    suspend fun postPeaceTalisman(@Body communityIDRequest: CommunityIDRequest): List<BaseTResponse<String>>

    @POST("SetADClick")
    suspend fun postAdClick(@Body adClickRequest: AdClickRequest?): List<BaseTResponse<String>>

    @POST("SetFBIdDataTransfer")
    suspend fun postDeleteAccount(@Body userIDRequest: UserIDRequest): List<BaseResponse>

    @POST("getMazuDay")
    suspend fun getMazuDay(): List<MazuDayResponse>
}
