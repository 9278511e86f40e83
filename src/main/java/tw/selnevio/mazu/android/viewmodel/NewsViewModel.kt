/*
 * Fetches the news list from NewsRepository in the view-model scope and emits each successful
 * result to collectors through a SharedFlow. Loading and failure are reported through the base
 * view model's updateLoading and updateError calls.
 */
package tw.selnevio.mazu.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.evvitec.baselib.api.ApiState
import com.evvitec.baselib.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.repository.NewsRepository

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val repository: NewsRepository
) : BaseViewModel() {

    /**
     * Created with no replay or buffer, so emit waits for active collectors and a result emitted
     * while none are subscribed is not kept for later ones.
     */
    private val _newsSharedFlow = MutableSharedFlow<NewsSharedFlow>()
    val newsSharedFlow: SharedFlow<NewsSharedFlow> = _newsSharedFlow.asSharedFlow()

    /**
     * 取得新聞列表
     */
    fun getMazuNews() {
        viewModelScope.launch {
            // Paired with updateLoading(-1) after the when, which runs once either branch has
            // finished.
            updateLoading(+1)
            repository.getMazuNews().apply {
                when (this) {
                    is ApiState.Success -> _newsSharedFlow.emit(
                        NewsSharedFlow(
                            System.currentTimeMillis(),
                            data
                        )
                    )
                    is ApiState.Failure -> updateError(1)
                }
            }
            updateLoading(-1)
        }
    }

}
