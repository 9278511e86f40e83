/*
 * Holds the main screen's state in four separate StateFlows: mazu info, navigation, more-map
 * selection and ad. Each is backed by a private MutableStateFlow that only this class writes. Each
 * method launches a coroutine in viewModelScope and calls the repository or app-level utilities;
 * most then copy a new state stamped with the current time. The timestamp makes each update differ
 * from the previous value, so collectors see repeated events even when the other fields are
 * unchanged. No method has to be called before another.
 */
package tw.selnevio.mazu.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.listBy
import com.evvitec.baselib.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.landing.InitAppRequest
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.AdClickRequest
import tw.selnevio.mazu.android.data.main.MazuInfoRequest
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.moreMapUtils
import tw.selnevio.mazu.android.repository.MainRepository

@HiltViewModel
class MainViewModel @Inject constructor(private val repository: MainRepository) :
    BaseViewModel() {

    //region mazu info
    private val _mazuInfoStateFlow: MutableStateFlow<MazuInfoStateFlow> =
        MutableStateFlow(
            MazuInfoStateFlow()
        )
    /**
     * Read-only view for collectors, written only by getMazuInfo when its request succeeds.
     */
    val mazuInfoStateFlow: StateFlow<MazuInfoStateFlow> = _mazuInfoStateFlow.asStateFlow()

    /**
     * Sends the app UID through the repository's postLoginM; none of the state flows change here.
     */
    fun postLoginM() {
        viewModelScope.launch {
            repository.postLoginM(
                InitAppRequest(
                    appUid = appUtils.appUID
                )
            )
        }
    }

    // endregion

    // region navigation to
    private val _navigationStateFlow = MutableStateFlow(
        NavigationStateFlow()
    )
    val navigationStateFlow = _navigationStateFlow.asStateFlow()

    /**
     * Each call replaces all four flags together, so parameters left at their defaults reset
     * earlier values to false or null; for example, navigationTo(isGoToLogin = true) after
     * navigationTo(isMoveToMazu = true) leaves isMoveToMazu false.
     */
    fun navigationTo(
        isMoveToMazu: Boolean = false,
        templeResponse: TempleResponse? = null,
        isBackToMazuDay: Boolean = false,
        isGoToLogin: Boolean = false
    ) {
        viewModelScope.launch {
            _navigationStateFlow.update {
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    isMoveToMazu = isMoveToMazu,
                    templeResponse = templeResponse,
                    isBackToMazuDay = isBackToMazuDay,
                    isGoToLogin = isGoToLogin
                )
            }
        }
    }
    // endregion

    // region moreMap
    private val _moreMapStateFlow = MutableStateFlow(
        MoreMapStateFlow()
    )

    val moreMapStateFlow = _moreMapStateFlow.asStateFlow()

    /**
     * Keeps only the selected entries of moreMapUtils.moreMapList and passes them to listBy keyed
     * on each entry's type; an empty selection still emits, because the timestamp changes.
     */
    fun showMoreMap() {
        viewModelScope.launch {
            _moreMapStateFlow.update {
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    moreMapSelected = moreMapUtils.moreMapList
                        .filter { data -> data.isSelected }
                        .listBy { data -> data.type }
                )
            }
        }
    }
    // endregion

    //region ad
    private val _adStateFlow =
        MutableStateFlow(
            AdStateFlow()
        )
    val adStateFlow = _adStateFlow.asStateFlow()

    fun getADList() {
        viewModelScope.launch {
            // Paired with updateLoading(-1) after the state update, and both run on success and on
            // failure.
            updateLoading(1)
            val ad = when (val result = repository.getADList()) {
                is ApiState.Success -> {
                    // Only the first ad in the list is kept; an empty list gives null.
                    result.data.firstOrNull()
                }
                is ApiState.Failure -> {
                    updateError(flag = 1)
                    null
                }
            }
            // A failure or an empty list leaves ad null, and getOrDefault is given an empty
            // BaseTResponse for that case.
            _adStateFlow.update {
                it.copy(
                    timestamp = System.currentTimeMillis(),
                    adResponse = ad.getOrDefault(BaseTResponse())
                )
            }
            updateLoading(-1)
        }
    }

    /**
     * Reports a click on adId, tagged with the user's fbUserID, or an empty string when no user
     * info is held.
     */
    fun postAdClick(adId: String) {
        viewModelScope.launch {
            val request = AdClickRequest(
                communityID = appUtils.userInfo?.userDetail?.fbUserID.getOrDefault(""),
                acpId = adId
            )
            repository.postAdClick(request)
        }
    }
    //endregion

    // region ZoomIn OutSide
    fun getMazuInfo(x: Double, y: Double) {
        viewModelScope.launch {
            val result = repository.getMazuInfo(
                MazuInfoRequest(
                    appUid = appUtils.appUID,
                    gpsX = x,
                    gpsY = y
                )
            )

            // On failure the previous mazu info is kept and nothing is emitted; on success with an
            // empty list, null is stored.
            if (result is ApiState.Success) {
                _mazuInfoStateFlow.update {
                    it.copy(
                        timestamp = System.currentTimeMillis(),
                        mazuInfoResponse = result.data.firstOrNull()
                    )
                }
            }
        }
    }
    // endregion

}
