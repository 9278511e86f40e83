/*
 * Joins the check-in server calls with the local temple table. The two network calls run inside
 * safeApiCall, while temple reads and updates go to DaoService with no wrapper. The class holds no
 * state of its own, so callers decide the order of fetching, syncing and clearing.
 */
package tw.selnevio.mazu.android.repository

import com.evvitec.baselib.extension.safeApiCall
import javax.inject.Inject
import javax.inject.Singleton
import tw.selnevio.mazu.android.api.ApiService
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.CheckInRequest
import tw.selnevio.mazu.android.data.user.CheckInRecordResponse
import tw.selnevio.mazu.android.data.user.UserIDRequest
import tw.selnevio.mazu.android.db.DaoService

@Singleton
class CheckInRepository @Inject constructor(private val apiService: ApiService, private val daoService: DaoService) {

    suspend fun getCheckInRecord(request: UserIDRequest) = safeApiCall {
        apiService.getCheckInRecord(request)
    }

    suspend fun postCheckIn(request: CheckInRequest) = safeApiCall {
        apiService.postCheckIn(request)
    }

    suspend fun getTempleListByUnCheckIn() = daoService.getTempleListByUnCheckIn()

    suspend fun getTempleListByUnSync() = daoService.getTempleListByUnSync()

    /**
     * The spread operator passes the vararg temples on as separate arguments, so zero temples
     * reach the DAO as an empty call.
     */
    suspend fun updateTempleCheckInTimes(vararg checkInTemples: TempleResponse) {
        daoService.updateTempleCheckInTimes(*checkInTemples)
    }

    /**
     * The list may be null, and it is handed to the DAO unchanged.
     */
    suspend fun updateTempleCheckInRecord(checkInRecordList: List<CheckInRecordResponse>?) {
        daoService.updateTempleCheckInRecord(checkInRecordList)
    }

    suspend fun clearTempleCheckIn() {
        daoService.clearTempleCheckIn()
    }
}
