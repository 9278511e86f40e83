/*
 * Runs user-account, statistics and city/area requests against UserRepository inside
 * viewModelScope and publishes the results through three flows. Each public method brackets its
 * work with updateLoading(1) and updateLoading(-1) and builds a request, often from the signed-in
 * user's fbUserID. It then calls the repository and, on ApiState.Success, writes the first element
 * of response.data into a flow stamped with System.currentTimeMillis(). On failure it calls
 * updateError(1) instead. Calls are independent coroutines, so results arrive in completion order,
 * not call order.
 */
package tw.selnevio.mazu.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.user.AreaRequest
import tw.selnevio.mazu.android.data.user.CommunityIDRequest
import tw.selnevio.mazu.android.data.user.LoginRequest
import tw.selnevio.mazu.android.data.user.UserDetailRequest
import tw.selnevio.mazu.android.data.user.UserIDRequest
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.repository.UserRepository

@HiltViewModel
class UserViewModel @Inject constructor(
  private val repository: UserRepository,
) : BaseViewModel() {

  /**
   * Holds one slot per result kind, filled positionally by copy: the login result, the delete
   * result, a shared slot for the detail-post, certificate and talisman results, and the fetched
   * user detail.
   */
  private val _userStateFlow = MutableStateFlow(UserStateFlow())
  val userStateFlow: StateFlow<UserStateFlow> = _userStateFlow.asStateFlow()

  /**
   * Has no replay or buffer, so an emit made while nothing is collecting is dropped rather than
   * kept for a later collector.
   */
  private val _statisticsSharedFlow = MutableSharedFlow<StatisticsSharedFlow>()
  val statisticsSharedFlow: SharedFlow<StatisticsSharedFlow> = _statisticsSharedFlow.asSharedFlow()

  /**
   * Holds a city list and an area list, and filling either one sets the other to null.
   */
  private val _cityAndAreaStateFlow = MutableStateFlow(CityAndAreaStateFlow())
  val cityAndAreaStateFlow: StateFlow<CityAndAreaStateFlow> = _cityAndAreaStateFlow.asStateFlow()

  fun postLogin(loginID: String, loginKind: String) {
    viewModelScope.launch {
      updateLoading(1)

      // The login request carries this app UID alongside the caller's loginID and loginKind.
      val uid = appUtils.appUID
      val request = LoginRequest(loginID, uid, loginKind)
      when (val response = repository.postLogin(request)) {
        is ApiState.Success -> {
          // Each update replaces the whole state, clearing the other results
          _userStateFlow.update { it.copy(System.currentTimeMillis(), response.data, null, null, null) }
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }

  fun getStatistics() {
    viewModelScope.launch {
      updateLoading(1)

      val userInfo = appUtils.userInfo
      // The ID is null when no user info is stored, and the request is still sent with that null.
      val userId = userInfo?.userDetail?.fbUserID
      val request = UserIDRequest(userId)
      // getOrNull(0) yields null for an empty list as well as for a failure.
      val statistics = when (val response = repository.getStatistics(request)) {
        is ApiState.Success -> response.data.getOrNull(0)
        is ApiState.Failure -> {
          updateError(1)
          null
        }
      }

      // An event is emitted even after a failure, carrying an empty BaseTResponse, so collectors
      // always hear back from this call.
      _statisticsSharedFlow.emit(
        StatisticsSharedFlow(
          System.currentTimeMillis(),
          statistics.getOrDefault(BaseTResponse())
        )
      )

      updateLoading(-1)
    }
  }

  fun getStatisticsHistory() {
    viewModelScope.launch {
      updateLoading(1)

      val userInfo = appUtils.userInfo
      val userId = userInfo?.userDetail?.fbUserID
      val request = UserIDRequest(userId)
      when (val response = repository.getStatisticsHistory(request)) {
        is ApiState.Success -> {
          // Unlike getStatistics, this emits only on success, and its payload can be null when the
          // list is empty.
          _statisticsSharedFlow.emit(
            StatisticsSharedFlow(System.currentTimeMillis(), response.data.getOrNull(0))
          )
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }

  fun postDeleteAccount() {
    viewModelScope.launch {
      updateLoading(1)

      val userInfo = appUtils.userInfo
      val userId = userInfo?.userDetail?.fbUserID
      val request = UserIDRequest(userId)
      when (val response = repository.postDeleteAccount(request)) {
        is ApiState.Success -> {
          _userStateFlow.update {
            // A non-empty delete result lands in the second slot.
            it.copy(System.currentTimeMillis(), null, response.data.getOrNull(0), null, null)
          }
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }

  fun getUserDetail(userID: String) {
    viewModelScope.launch {
      updateLoading(1)

      val request = CommunityIDRequest(userID)
      val detail = when (val response = repository.getUserDetail(request)) {
        is ApiState.Success -> response.data.getOrNull(0)
        is ApiState.Failure -> {
          updateError(1)
          null
        }
      }

      // This runs after both branches, so a failure or an empty list still publishes an empty
      // BaseTResponse in the last slot.
      _userStateFlow.update {
        it.copy(System.currentTimeMillis(), null, null, null, detail.getOrDefault(BaseTResponse()))
      }

      updateLoading(-1)
    }
  }

  fun postUserDetail(
    userID: String?,
    name: String?,
    email: String?,
    phone: String?,
    tel: String?,
    zip: String?,
    city: String?,
    area: String?,
    address: String?,
  ) {
    viewModelScope.launch {
      updateLoading(1)

      // The arguments are positional and are not in parameter order: zip, city, area and address
      // come before tel, and phone is last. Any reorder here silently swaps fields.
      val request =
        UserDetailRequest(userID, name, email, zip, city, area, address, tel, phone)
      when (val response = repository.postUserDetail(request)) {
        is ApiState.Success -> {
          _userStateFlow.update {
            it.copy(System.currentTimeMillis(), null, null, response.data.getOrNull(0), null)
          }
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }

  fun getCity() {
    viewModelScope.launch {
      updateLoading(1)

      when (val response = repository.getCity()) {
        is ApiState.Success -> {
          _cityAndAreaStateFlow.update {
            // Loading cities clears any area list already shown.
            it.copy(System.currentTimeMillis(), response.data.getOrNull(0), null)
          }
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }

  fun getArea(cityID: String) {
    viewModelScope.launch {
      updateLoading(1)

      val request = AreaRequest(cityID)
      when (val response = repository.getArea(request)) {
        is ApiState.Success -> {
          _cityAndAreaStateFlow.update {
            // Loading areas clears the city list, so a screen that still needs the cities must
            // keep its own copy.
            it.copy(System.currentTimeMillis(), null, response.data.getOrNull(0))
          }
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }

  fun postApplyCertificate() {
    viewModelScope.launch {
      updateLoading(1)

      val userInfo = appUtils.userInfo
      val userId = userInfo?.userDetail?.fbUserID
      // The certificate request wraps fbUserID in a CommunityIDRequest, while the delete and
      // statistics calls use UserIDRequest.
      val request = CommunityIDRequest(userId)
      when (val response = repository.postApplyCertificate(request)) {
        is ApiState.Success -> {
          _userStateFlow.update {
            it.copy(System.currentTimeMillis(), null, null, response.data.getOrNull(0), null)
          }
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }

  fun postPeaceTalisman() {
    viewModelScope.launch {
      updateLoading(1)

      val userInfo = appUtils.userInfo
      val userId = userInfo?.userDetail?.fbUserID
      val request = CommunityIDRequest(userId)
      when (val response = repository.postPeaceTalisman(request)) {
        is ApiState.Success -> {
          _userStateFlow.update {
            // This shares the fourth slot with postUserDetail and postApplyCertificate, so a
            // collector cannot tell from the state alone which call filled it.
            it.copy(System.currentTimeMillis(), null, null, response.data.getOrNull(0), null)
          }
        }

        is ApiState.Failure -> updateError(1)
      }

      updateLoading(-1)
    }
  }
}
