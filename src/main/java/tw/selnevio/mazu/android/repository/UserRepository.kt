/*
 * Gives callers one suspend method for each user-related endpoint. Every method passes its
 * argument unchanged to the injected ApiService inside safeApiCall and returns the result as an
 * ApiState. The repository keeps no state of its own and needs no order of calls. Because it is a
 * singleton, one instance and its ApiService are shared by everything that injects it within its
 * scope.
 */
package tw.selnevio.mazu.android.repository

import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.extension.safeApiCall
import tw.selnevio.mazu.android.api.ApiService
import tw.selnevio.mazu.android.data.base.BaseResponse
import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.user.AreaRequest
import tw.selnevio.mazu.android.data.user.AreaResponse
import tw.selnevio.mazu.android.data.user.CityResponse
import tw.selnevio.mazu.android.data.user.CommunityIDRequest
import tw.selnevio.mazu.android.data.user.LoginRequest
import tw.selnevio.mazu.android.data.user.StatisticsResponse
import tw.selnevio.mazu.android.data.user.UserDetailRequest
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.data.user.UserIDRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(private val apiService: ApiService) {

    // 登入
    suspend fun postLogin(request: LoginRequest): ApiState<BaseResponse> {
        return safeApiCall { apiService.postLogin(request) }
    }

    // 統計資訊
    suspend fun getStatistics(request: UserIDRequest): ApiState<List<BaseTResponse<List<StatisticsResponse>>>> {
        return safeApiCall { apiService.getStatistics(request) }
    }

    // 過往統計資訊
    suspend fun getStatisticsHistory(request: UserIDRequest): ApiState<List<BaseTResponse<List<StatisticsResponse>>>> {
        return safeApiCall { apiService.getStatisticsHistory(request) }
    }

    // 刪除帳號
    suspend fun postDeleteAccount(request: UserIDRequest): ApiState<List<BaseResponse>> {
        return safeApiCall { apiService.postDeleteAccount(request) }
    }

    // 會員資料查詢
    suspend fun getUserDetail(request: CommunityIDRequest): ApiState<List<BaseTResponse<List<UserDetailResponse>>>> {
        return safeApiCall { apiService.getUserDetail(request) }
    }

    // 會員資料填寫
    suspend fun postUserDetail(request: UserDetailRequest): ApiState<List<BaseTResponse<String>>> {
        return safeApiCall { apiService.postUserDetail(request) }
    }

    // 縣市
    suspend fun getCity(): ApiState<List<BaseTResponse<List<CityResponse>>>> {
        return safeApiCall { apiService.getCity() }
    }

    // 行政區域
    suspend fun getArea(request: AreaRequest): ApiState<List<BaseTResponse<List<AreaResponse>>>> {
        return safeApiCall { apiService.getArea(request) }
    }

    // 申請證書
    suspend fun postApplyCertificate(request: CommunityIDRequest): ApiState<List<BaseTResponse<String>>> {
        return safeApiCall { apiService.postApplyCertificate(request) }
    }

    // 申辦平安符
    suspend fun postPeaceTalisman(request: CommunityIDRequest): ApiState<List<BaseTResponse<String>>> {
        return safeApiCall { apiService.postPeaceTalisman(request) }
    }
}
