/*
 * Fetches landing data (app UID, init-app settings, POIs, temples, Mazu days and Mazu routes) from
 * ApiService or the local DaoService store, wrapping each call in safeApiCall to produce an
 * ApiState. In the four list loaders, isNeedUpdate picks the source: false reads the stored list,
 * and true calls the API and, on success, replaces the stored list with the fetched one. Each
 * loader attaches an onFailure block that reads the stored list. insertInitApp and the no-argument
 * getInitApp work only on the local store.
 */
package tw.selnevio.mazu.android.repository

import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.onFailure
import com.evvitec.baselib.extension.onSuccess
import com.evvitec.baselib.extension.safeApiCall
import tw.selnevio.mazu.android.api.ApiService
import tw.selnevio.mazu.android.data.landing.AppUIDResponse
import tw.selnevio.mazu.android.data.landing.InitAppRequest
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.landing.MazuDayResponse
import tw.selnevio.mazu.android.data.landing.MazuRouteResponse
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.db.DaoService
import tw.selnevio.mazu.android.extension.appUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LandingRepository @Inject constructor(
    private val apiService: ApiService,
    private val daoService: DaoService
) {

    suspend fun getAppUID(): ApiState<List<AppUIDResponse>> = safeApiCall { apiService.getAppUID() }

    suspend fun getInitApp(request: InitAppRequest): ApiState<List<InitAppResponse>> {
        return safeApiCall {
            // A non-empty appUid goes to the server, while a null or empty one reads the stored
            // init-app rows without a network call.
            if (!isNullOrEmpty(request.appUid)) {
                apiService.getInitApp(request)
            } else {
                daoService.getInitApp()
            }
        }.onFailure {
            // The failure block reads the stored init-app rows, whichever branch failed.
            daoService.getInitApp()
        }
    }

    suspend fun insertInitApp() {
        val initApp = appUtils.initApp
        // The !! below relies on this check, and a null or empty initApp stores nothing.
        if (!isNullOrEmpty(initApp)) {
            // The value is wrapped as a one-element list because the DAO insert takes a list.
            daoService.insertInitApp(listOf(initApp!!))
        }
    }

    suspend fun getInitApp(): List<InitAppResponse> {
        return daoService.getInitApp()
    }

    suspend fun getPoi(isNeedUpdate: Boolean): ApiState<List<PoiResponse>> {
        val res = safeApiCall {
            if (!isNeedUpdate) {
                daoService.getPoiList()
            } else {
                apiService.getPoi()
                    .filter {
                        it.isEnable
                    }
            }
        }
        return res.onSuccess {
            if (isNeedUpdate) {
                // Deleting before inserting keeps rows missing from the new response from
                // lingering. The empty-list default passed to getOrDefault means the table can be
                // left empty.
                daoService.deletePoiList()
                daoService.insertPoiList(it.getOrDefault(listOf()))
            }
        }.onFailure {
            daoService.getPoiList()
        }
    }

    suspend fun getTemple(isNeedUpdate: Boolean): ApiState<List<TempleResponse>> {
        val res = safeApiCall {
            if (!isNeedUpdate) {
                daoService.getTempleList()
            } else {
                apiService.getTemple()
            }
        }
        return res.onSuccess {
            if (isNeedUpdate) {
                // Temples follow the same clear-then-insert order, so the table mirrors the latest
                // fetch.
                daoService.deleteTempleList()
                daoService.insertTempleList(it.getOrDefault(listOf()))
            }
        }.onFailure {
            daoService.getTempleList()
        }
    }

    suspend fun getMazuDay(isNeedUpdate: Boolean): ApiState<List<MazuDayResponse>> {
        val res = safeApiCall {
            if (!isNeedUpdate) {
                daoService.getMazuDayList()
            } else {
                apiService.getMazuDay()
            }
        }
        return res.onSuccess {
            if (isNeedUpdate) {
                // Mazu days are cleared, then refilled from the fetched list.
                daoService.deleteMazuDayList()
                daoService.insertMazuDayList(it.getOrDefault(listOf()))
            }
        }.onFailure {
            daoService.getMazuDayList()
        }
    }

    suspend fun getMazuRoute(isNeedUpdate: Boolean): ApiState<List<MazuRouteResponse>> {
        val res = safeApiCall {
            if (!isNeedUpdate) {
                daoService.getMazuRouteList()
            } else {
                apiService.getMazuRoute()
            }
        }
        return res.onSuccess {
            if (isNeedUpdate) {
                // Mazu routes are cleared, then refilled from the fetched list.
                daoService.deleteMazuRouteList()
                daoService.insertMazuRouteList(it.getOrDefault(listOf()))
            }
        }.onFailure {
            daoService.getMazuRouteList()
        }
    }
}
