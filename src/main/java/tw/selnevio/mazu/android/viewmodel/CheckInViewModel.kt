package tw.selnevio.mazu.android.viewmodel

import androidx.lifecycle.viewModelScope

import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.viewmodel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.CheckInRequest
import tw.selnevio.mazu.android.data.user.UserIDRequest
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.repository.CheckInRepository

@HiltViewModel
class CheckInViewModel @Inject constructor(
    private val repository: CheckInRepository
): BaseViewModel() {

    private val _syncCheckInStateFlow = MutableStateFlow(SyncCheckInStateFlow())
    val syncCheckInStateFlow = _syncCheckInStateFlow.asStateFlow()

    // 同步打卡記錄
    fun syncCheckIn() {
        // Read once, so every request in this sync uses the same user ID.
        val fbUserID = appUtils.userInfo?.userDetail?.fbUserID

        // 檢查是否已在同步 or 未登入，有則取消此次同步
        if (appUtils.isSyncCheckingIn || fbUserID.isNullOrEmpty()) return

        viewModelScope.launch {
            appUtils.isSyncCheckingIn = true
            // Clearing unSyncCheckInList marks a sync in progress. The new timestamp makes the state
            // differ from the previous one, so StateFlow still emits even when unSyncCheckInList was
            // already null.
            _syncCheckInStateFlow.update { current -> current.copy(
                timestamp = System.currentTimeMillis(),
                unSyncCheckInList = null
            )}

            // 取得尚未同步的打卡記錄列表
            var templeListByUnSync = repository.getTempleListByUnSync()

            // A null list skips posting. Each post result is ignored, so one failed record never
            // stops the rest.
            templeListByUnSync?.let { list ->
                for (temple in list) {
                    // 執行“發送打卡記錄 api”，無論成功或失敗皆繼續發送下一筆
                    when (repository.postCheckIn(
                        CheckInRequest(fbUserID, temple.templateGuid, temple.checkInTime)
                    )) {
                        is ApiState.Success -> {

                        }
                        is ApiState.Failure -> {

                        }
                    }
                }
            }

            // 取得指定使用者的打卡記錄列表，並更新資料表數據
            repository.updateTempleCheckInRecord(
                when (val result = repository.getCheckInRecord(UserIDRequest(fbUserID))) {
                    is ApiState.Success -> result.data.getOrNull(0)?.datas
                    is ApiState.Failure -> null
                }
            )

            // 取得 isSync = false 廟宇清單
            templeListByUnSync = repository.getTempleListByUnSync()

            appUtils.isSyncCheckingIn = false
            // unSyncCheckInList holds the rows read after the record update, i.e. those still unsynced. A
            // fresh timestamp forces emission even if the list equals the last one.
            _syncCheckInStateFlow.update { current -> current.copy(
                timestamp = System.currentTimeMillis(),
                unSyncCheckInList = templeListByUnSync
            )}
        }
    }

    // 更新打卡廟宇狀態
    fun updateTempleCheckInTimes(vararg temples: TempleResponse) =
        viewModelScope.launch {
            repository.updateTempleCheckInTimes(*temples)
        }

    // 清除已打卡的廟宇紀錄
    fun clearTempleCheckIn() {
        viewModelScope.launch {
            repository.clearTempleCheckIn()
        }
    }
}
