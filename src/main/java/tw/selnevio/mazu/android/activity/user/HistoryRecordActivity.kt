/*
 * Shows the user's statistics history in a list with pull-to-refresh. getData asks UserViewModel
 * to load the history, and observer collects two flows: statisticsSharedFlow fills the adapter and
 * shows a snackbar when the status is not true, while baseStateFlow drives the refresh spinner and
 * the loading/error view. The adapter must be created in initHistoryRecordRv before the statistics
 * flow delivers data.
 */
package tw.selnevio.mazu.android.activity.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.init
import com.evvitec.baselib.extension.showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import tw.selnevio.mazu.android.adapter.user.HistoryRecordRvAdapter
import tw.selnevio.mazu.android.databinding.ActivityHistoryRecordBinding
import tw.selnevio.mazu.android.viewmodel.UserViewModel

@AndroidEntryPoint
class HistoryRecordActivity :
    Hilt_HistoryRecordActivity<ActivityHistoryRecordBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Set in initHistoryRecordRv; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var historyRecordRvAdapter: HistoryRecordRvAdapter

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityHistoryRecordBinding {
        return ActivityHistoryRecordBinding.inflate(inflater)
    }

    override fun initView() {
        binding.toolbar.init(mActivity)
        initHistoryRecordRv()
        binding.srl.setOnRefreshListener(this)
    }

    override fun getData() {
        userViewModel.getStatisticsHistory()
    }

    override fun observer() {
        userViewModel.statisticsSharedFlow.collectLatestWithLifecycle(this) {
            // A null response is skipped, so the current list stays unchanged.
            it.statisticsResponse?.let { response ->
                // check status
                if (response.status != true) {
                    // A failed status still falls through to submitList, so the list is replaced
                    // with whatever the failed response carries.
                    binding.root.showSnackbar(response.returnMsg)
                }
                // submit data to adapter
                historyRecordRvAdapter.submitList(response.datas)
            }
        }
        // check baseStateFlow
        userViewModel.baseStateFlow.collectLatestWithLifecycle(this) {
            // stop the swipe refresh once loading ends
            if (binding.srl.isRefreshing) {
                // Only a swipe-started refresh is ended here, so loading from other calls never
                // starts the spinner. While the spinner runs, the toggle below hides the loading
                // view, so the two indicators never show together.
                binding.srl.isRefreshing = it.isLoading
            }
            // show loading or error view
            binding.loading.toggle(!binding.srl.isRefreshing && it.isLoading, it.isError, action = ::getData)
        }
    }

    /**
     * A swipe re-runs the same request as the first load.
     */
    override fun onRefresh() {
        getData()
    }

    // init history record rv
    private fun initHistoryRecordRv() {
        historyRecordRvAdapter = HistoryRecordRvAdapter()
        binding.rvHistoryRecord.init(historyRecordRvAdapter, 15f)
    }

    override fun getBundle(bundle: Bundle) {
    }
}
