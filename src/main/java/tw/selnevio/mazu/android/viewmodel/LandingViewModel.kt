/*
 * Loads the landing screen's data from LandingRepository and publishes each result through one
 * StateFlow. Each public call launches a coroutine on viewModelScope, brackets the work with
 * updateLoading(+1) and updateLoading(-1), and calls updateError(+1) on a failed ApiState. It then
 * replaces the state with a copy carrying a fresh timestamp. The single responses (appUID, init
 * app, local init app) are nulled by every other call, while the four lists persist across calls.
 * Observers therefore see only the single response from the latest call but keep every list loaded
 * so far.
 */
package tw.selnevio.mazu.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.data.landing.AppUIDResponse
import tw.selnevio.mazu.android.data.landing.InitAppRequest
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.repository.LandingRepository

@HiltViewModel
class LandingViewModel @Inject constructor(private val repository: LandingRepository) :
    BaseViewModel() {
    /**
     * Only this class writes the state. Each write sets a new timestamp, so two updates with equal
     * payloads still differ when LandingStateFlow's equality includes the timestamp.
     */
    private val _landingStateFlow =
        MutableStateFlow(LandingStateFlow())
    val landingStateFlow: StateFlow<LandingStateFlow> = _landingStateFlow.asStateFlow()

    /**
     * Keeps only the first element of the returned list. An empty list or a Failure leaves the
     * value null, which getOrDefault turns into an empty AppUIDResponse(). The state therefore
     * never carries a null appUIDResponse after this call.
     */
    fun getAppUID() {
        viewModelScope.launch {
            updateLoading(+1)
            var appUIDResponse: AppUIDResponse? = null
            when (val apiState = repository.getAppUID()) {
                is ApiState.Success -> appUIDResponse = apiState.data.getOrNull(0)

                is ApiState.Failure -> {
                    updateError(+1)
                }
            }
            // Only the AppUID response is set; every other field is cleared
            _landingStateFlow.update {
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    appUIDResponse = appUIDResponse.getOrDefault(AppUIDResponse()),
                    initAppResponse = null,
                    localInitApp = null,
                    poiResponse = null,
                    templeResponse = null,
                    mazuDayResponse = null,
                    mazuRouteResponse = null
                )
            }
            updateLoading(-1)
        }
    }

    /**
     * The request reads appUtils.appUID and appUtils.token when the call runs, so they must
     * already hold the values the server expects.
     */
    fun getInitApp() {
        viewModelScope.launch {
            updateLoading(+1)
            var initAppResponse: InitAppResponse? = null
            when (val apiState = repository.getInitApp(
                InitAppRequest(
                    appUid = appUtils.appUID,
                    mobileSys = "android",
                    token = appUtils.token
                )
            )) {
                is ApiState.Success -> initAppResponse = apiState.data?.getOrNull(0)

                is ApiState.Failure -> {
                    // A Failure can still carry data. Its first element is used just as a success
                    // would be, so a failed call may still publish a non-empty response.
                    updateError(+1)
                    initAppResponse = apiState.data?.getOrNull(0)
                }
            }
            // This second, no-argument repository read is a separate source from the network call
            // above. Its first element, or null if there is none, is published as localInitApp.
            val initAppList = repository.getInitApp()?.getOrNull(0)
            // Only the init app responses are set; every other field is cleared
            _landingStateFlow.update {
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    appUIDResponse = null,
                    initAppResponse = initAppResponse.getOrDefault(InitAppResponse()),
                    localInitApp = initAppList,
                    poiResponse = null,
                    templeResponse = null,
                    mazuDayResponse = null,
                    mazuRouteResponse = null
                )
            }
            updateLoading(-1)
        }
    }

    /**
     * Runs without loading or error counting and without touching the state, so observers get no
     * signal when it finishes.
     */
    fun insertInitApp() {
        viewModelScope.launch {
            repository.insertInitApp()
        }
    }

    /**
     * isNeedUpdate is passed straight to the repository. Failure data is published like success
     * data, and a null list becomes emptyList().
     */
    fun getPoi(isNeedUpdate: Boolean = false) {
        viewModelScope.launch {
            updateLoading(+1)
            val listPoi = when (val apiState = repository.getPoi(isNeedUpdate)) {
                is ApiState.Success ->
                    apiState.data

                is ApiState.Failure -> {
                    updateError(+1)
                    apiState.data
                }
            }
            // Single responses are cleared, the other lists are kept
            _landingStateFlow.update {
                // templeResponse, mazuDayResponse and mazuRouteResponse are not named in this
                // copy, so they keep their earlier values. For example, calling getTemple then
                // getPoi leaves both lists filled.
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    appUIDResponse = null,
                    initAppResponse = null,
                    localInitApp = null,
                    poiResponse = listPoi.getOrDefault(emptyList())
                )
            }
            updateLoading(-1)
        }
    }

    /**
     * Follows the same pattern as getPoi. A Failure still publishes whatever list it carries, and
     * null becomes an empty list.
     */
    fun getTemple(isNeedUpdate: Boolean = false) {
        viewModelScope.launch {
            updateLoading(+1)
            val listTemple = when (val apiState = repository.getTemple(isNeedUpdate)) {
                is ApiState.Success ->
                    apiState.data

                is ApiState.Failure -> {
                    updateError(+1)
                    apiState.data
                }
            }
            _landingStateFlow.update {
                // Only the temple list is replaced. The other three lists keep their prior values.
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    appUIDResponse = null,
                    initAppResponse = null,
                    localInitApp = null,
                    templeResponse = listTemple.getOrDefault(emptyList())
                )
            }
            updateLoading(-1)
        }
    }

    /**
     * Follows the same pattern as getPoi for the mazu day list, including the use of failure data.
     */
    fun getMazuDay(isNeedUpdate: Boolean = false) {
        viewModelScope.launch {
            updateLoading(+1)
            val listMazuDay = when (val apiState = repository.getMazuDay(isNeedUpdate)) {
                is ApiState.Success ->
                    apiState.data

                is ApiState.Failure -> {
                    updateError(+1)
                    apiState.data
                }
            }
            _landingStateFlow.update {
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    appUIDResponse = null,
                    initAppResponse = null,
                    localInitApp = null,
                    mazuDayResponse = listMazuDay.getOrDefault(emptyList())
                )
            }
            updateLoading(-1)
        }
    }

    /**
     * Follows the same pattern as getPoi for the route list. Only mazuRouteResponse changes among
     * the lists.
     */
    fun getMazuRoute(isNeedUpdate: Boolean = false) {
        viewModelScope.launch {
            updateLoading(+1)
            val listMazuRoute = when (val apiState = repository.getMazuRoute(isNeedUpdate)) {
                is ApiState.Success ->
                    apiState.data

                is ApiState.Failure -> {
                    updateError(+1)
                    apiState.data
                }
            }
            _landingStateFlow.update {
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    appUIDResponse = null,
                    initAppResponse = null,
                    localInitApp = null,
                    mazuRouteResponse = listMazuRoute.getOrDefault(emptyList())
                )
            }
            updateLoading(-1)
        }
    }
}
