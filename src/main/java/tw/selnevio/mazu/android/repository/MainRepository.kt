/*
 * Exposes the login, advertisement and Mazu info endpoints of ApiService. Each call is wrapped in
 * safeApiCall, and no local database is used. The singleton keeps no state between calls, so the
 * methods can run in any order.
 */
package tw.selnevio.mazu.android.repository

import com.evvitec.baselib.extension.safeApiCall
import javax.inject.Inject
import javax.inject.Singleton
import tw.selnevio.mazu.android.api.ApiService
import tw.selnevio.mazu.android.data.landing.InitAppRequest
import tw.selnevio.mazu.android.data.main.AdClickRequest
import tw.selnevio.mazu.android.data.main.MazuInfoRequest

@Singleton
class MainRepository @Inject constructor(private val apiService: ApiService) {

    suspend fun postLoginM(request: InitAppRequest) = safeApiCall {
        apiService.postLoginM(request)
    }

    suspend fun getADList() = safeApiCall {
        apiService.getADList()
    }

    suspend fun postAdClick(request: AdClickRequest) = safeApiCall {
        apiService.postAdClick(request)
    }

    suspend fun getMazuInfo(request: MazuInfoRequest) = safeApiCall {
        apiService.getMazuInfo(request)
    }
}
