/*
 * Holds the map screen's data in four StateFlows and fills them from MapRepository on request.
 * Each public method launches a coroutine in viewModelScope, awaits one repository call and writes
 * the result into one or two fields of one state with a fresh timestamp. The POI loaders all write
 * to the same poi state, and the two route loaders share one state, so callers can run them in any
 * order and each keeps the others' lists. Only getYouBikeInfo and getNowRoute go through ApiState.
 * They report progress with updateLoading and failure with updateError, and on success each clears
 * the field the other one sets.
 */
package tw.selnevio.mazu.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.data.map.NowRouteRequest
import tw.selnevio.mazu.android.data.map.YouBikeInfoRequest
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.repository.MapRepository

@HiltViewModel
class MapViewModel @Inject constructor(
    private val repository: MapRepository
) : BaseViewModel() {

    /**
     * Each state keeps a private mutable flow for writes and exposes a read-only view, so only
     * this view model changes what collectors see.
     */
    private val _poiStateFlow: MutableStateFlow<PoiStateFlow> =
        MutableStateFlow(PoiStateFlow())
    val poiStateFlow: StateFlow<PoiStateFlow> = _poiStateFlow.asStateFlow()

    private val _templeStateFlow: MutableStateFlow<TempleStateFlow> =
        MutableStateFlow(TempleStateFlow())
    val templeStateFlow: StateFlow<TempleStateFlow> = _templeStateFlow.asStateFlow()

    /**
     * Holds both the go list and the back list, so the two route loaders update different fields
     * of the same value.
     */
    private val _mazuRouteStateFlow: MutableStateFlow<MazuRouteStateFlow> =
        MutableStateFlow(MazuRouteStateFlow())
    val mazuRouteStateFlow: StateFlow<MazuRouteStateFlow> = _mazuRouteStateFlow.asStateFlow()

    /**
     * Holds the results of the two network calls rather than the local lists.
     */
    private val _mapStateFlow: MutableStateFlow<MapStateFlow> =
        MutableStateFlow(MapStateFlow())
    val mapStateFlow: StateFlow<MapStateFlow> = _mapStateFlow.asStateFlow()

    fun getCvsList() {
        viewModelScope.launch {
            // The type array is passed to the repository unchanged, and the result replaces only
            // cvsList; the other POI lists stay as they were.
            val list = repository.getPoiListByType(intArrayOf(6, 7, 13))
            // update re-applies the copy to the latest value, so concurrent loads writing other
            // fields of this state are not lost. The fresh timestamp makes each emission unequal
            // to the previous one, so collectors still get notified when the list is unchanged,
            // since StateFlow drops equal values.
            _poiStateFlow.update { it.copy(cvsList = list, timestamp = System.currentTimeMillis()) }
        }
    }

    fun getGasStationList() {
        viewModelScope.launch {
            val list = repository.getPoiListByType(intArrayOf(4))
            _poiStateFlow.update {
                it.copy(
                    gasStationList = list,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun getShowerCarList() {
        viewModelScope.launch {
            val list = repository.getPoiListByType(intArrayOf(5))
            _poiStateFlow.update {
                it.copy(
                    showerCarList = list,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun getYouBikeList() {
        viewModelScope.launch {
            val list = repository.getPoiListByType(intArrayOf(10, 9, 11, 14))
            _poiStateFlow.update {
                it.copy(
                    youBikeList = list,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun getMedicalStationList() {
        viewModelScope.launch {
            val list = repository.getPoiListByType(intArrayOf(12))
            _poiStateFlow.update {
                it.copy(
                    medicalStationList = list,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun getTempleListByDayType() {
        viewModelScope.launch {
            // The day type is read when the coroutine runs, so a later change to it has no effect
            // on templeList until this method is called again.
            val dayType = appUtils.dayType
            val list = repository.getTempleListByDayType(dayType)
            _templeStateFlow.update {
                it.copy(
                    templeList = list,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun getMazuRouteGoList() {
        viewModelScope.launch {
            // Day type 1 fills mazuRouteGoList, while getMazuRouteBackList passes 2 for mazuRouteBackList.
            val list = repository.getMazuRouteListByDayType(1)
            _mazuRouteStateFlow.update {
                it.copy(
                    mazuRouteGoList = list,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Writes only mazuRouteBackList, so calling it after getMazuRouteGoList leaves both lists
     * filled.
     */
    fun getMazuRouteBackList() {
        viewModelScope.launch {
            val list = repository.getMazuRouteListByDayType(2)
            _mazuRouteStateFlow.update {
                it.copy(
                    mazuRouteBackList = list,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun getYouBikeInfo(x: Double, y: Double) {
        viewModelScope.launch {
            // Called with 1 before the request and with -1 after either outcome, so each load is
            // counted once while it runs.
            updateLoading(1)
            // The coordinates are passed in the order given, x first and y second.
            val request = YouBikeInfoRequest(x, y)
            when (val state = repository.getYouBikeInfo(request)) {
                is ApiState.Success -> {
                    // Clears the route list while showing the bike info
                    _mapStateFlow.update {
                        it.copy(
                            timestamp = System.currentTimeMillis(),
                            youBikeInfoResponse = state.data.getOrNull(0),
                            nowRouteResponse = null
                        )
                    }
                }

                is ApiState.Failure -> {
                    // The map state is left as it was, so whatever bike info or route was shown
                    // before the failure stays in place.
                    updateError(1)
                }
            }
            // Runs after both the Success and the Failure branch, which balances the earlier 1.
            updateLoading(-1)
        }
    }

    fun getNowRoute() {
        viewModelScope.launch {
            updateLoading(1)
            val request = NowRouteRequest("", "")
            when (val state = repository.getNowRoute(request)) {
                is ApiState.Success -> {
                    // Clears the bike info while showing the route list
                    _mapStateFlow.update {
                        it.copy(
                            timestamp = System.currentTimeMillis(),
                            youBikeInfoResponse = null,
                            nowRouteResponse = state.data
                        )
                    }
                }

                is ApiState.Failure -> {
                    // On failure the earlier map state is kept, the same as in getYouBikeInfo.
                    updateError(1)
                }
            }
            updateLoading(-1)
        }
    }
}
