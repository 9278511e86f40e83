/*
 * Shows a list of news items that the user can refresh with a swipe. initView sets up the toolbar,
 * the list and the swipe listener, and observer collects two flows from NewsViewModel. One flow
 * supplies the news list to the adapter, and the other supplies the loading and error state that
 * drives both refresh indicators. getData asks the view model for news; a swipe and the loading
 * view's retry action both call it.
 */
package tw.selnevio.mazu.android.activity.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.init
import dagger.hilt.android.AndroidEntryPoint
import tw.selnevio.mazu.android.adapter.news.NewsRvAdapter
import tw.selnevio.mazu.android.databinding.ActivityNewsBinding
import tw.selnevio.mazu.android.viewmodel.NewsViewModel

@AndroidEntryPoint
class NewsActivity :
    Hilt_NewsActivity<ActivityNewsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private val newsViewModel: NewsViewModel by viewModels()
    /**
     * Assigned in initNewsRv. The news collector uses it, so the list must be set up before any
     * news arrives.
     */
    private lateinit var newsRvAdapter: NewsRvAdapter

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityNewsBinding.inflate(inflater)

    override fun initView() = binding.run {
        toolbar.init(mActivity)
        initNewsRv()
        srl.setOnRefreshListener(this@NewsActivity)
    }

    override fun observer() {
        newsViewModel.newsSharedFlow.collectLatestWithLifecycle(this) { data ->
            newsRvAdapter.submitList(data.newsResponse)
        }
        newsViewModel.baseStateFlow.collectLatestWithLifecycle(this) { data ->
            binding.srl.run {
                // This only ever clears the spinner and never turns it on. A load that the swipe
                // did not start therefore shows the full-screen loading view instead, and a
                // swipe-started spinner hides once isLoading turns false.
                if (isRefreshing) {
                    isRefreshing = data.isLoading
                }
            }
            // The full-screen loading view is only shown when the swipe refresh isn't already indicating it
            binding.loading.toggle(
                !(binding.srl.isRefreshing) && data.isLoading,
                data.isError,
                action = ::getData
            )
        }
    }

    /**
     * Each call starts a new fetch; results come back through the two flows, not as a return
     * value.
     */
    override fun getData() = newsViewModel.getMazuNews()

    override fun onRefresh() = getData()

    private fun initNewsRv() {
        newsRvAdapter = NewsRvAdapter()

        binding.rvNews.init(
            newsRvAdapter,
            spaceDividerDp = 15F
        )
    }

    override fun getBundle(bundle: Bundle) {
    }
}
