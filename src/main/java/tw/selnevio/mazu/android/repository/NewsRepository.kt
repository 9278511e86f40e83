/*
 * Fetches the news list from the injected ApiService for callers and returns it wrapped in an
 * ApiState.
 */
package tw.selnevio.mazu.android.repository

import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.extension.safeApiCall
import tw.selnevio.mazu.android.api.ApiService
import tw.selnevio.mazu.android.data.news.NewsResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsRepository @Inject constructor(private val apiService: ApiService) {

    // 取得新聞
    suspend fun getMazuNews(): ApiState<List<NewsResponse>> {
        // The request runs inside safeApiCall, which is what produces the returned ApiState.
        return safeApiCall { apiService.getMazuNews() }
    }
}
