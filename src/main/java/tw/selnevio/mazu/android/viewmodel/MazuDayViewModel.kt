/*
 * Fetches the temple list for a date in a coroutine, wraps it with the current time and broadcasts
 * it on a shared flow, with loading raised before the request and lowered after the emit.
 */
package tw.selnevio.mazu.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.evvitec.baselib.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.repository.MazuDayRepository

@HiltViewModel
class MazuDayViewModel @Inject constructor(
    private val repository: MazuDayRepository
) : BaseViewModel() {

    // 依日期取得的宮廟清單
    private val _mazuDaySharedFlow = MutableSharedFlow<MazuDaySharedFlow>()
    val mazuDaySharedFlow: SharedFlow<MazuDaySharedFlow> = _mazuDaySharedFlow.asSharedFlow()

    /**
     * 取得指定日期的宮廟清單
     */
    fun getTempleListByDate(date: String) {
        viewModelScope.launch {
            updateLoading(1)
            val temple = repository.getTempleListByDate(date)
            // This flow has no replay, so only collectors that are already subscribed get the
            // value, and emit suspends until they take it.
            _mazuDaySharedFlow.emit(MazuDaySharedFlow(System.currentTimeMillis(), temple))
            updateLoading(-1)
        }
    }
}
