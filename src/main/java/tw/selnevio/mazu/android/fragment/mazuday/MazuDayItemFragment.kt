/*
 * Shows the temples for one date in a pull-to-refresh list. newInstance stores the date in the
 * arguments, and getBundle reads it back. getData asks the fragment-scoped view model for that
 * date's temples. observer sends the list flow to the adapter and the loading state flow to the
 * refresh indicator and the loading view. Pull-to-refresh and the loading view's retry both call
 * getData again.
 */
package tw.selnevio.mazu.android.fragment.mazuday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.init
import dagger.hilt.android.AndroidEntryPoint
import tw.selnevio.mazu.android.adapter.mazuday.TempleRvAdapter
import tw.selnevio.mazu.android.databinding.FragmentItemMazuDayBinding
import tw.selnevio.mazu.android.viewmodel.MainViewModel
import tw.selnevio.mazu.android.viewmodel.MazuDayViewModel

@AndroidEntryPoint
class MazuDayItemFragment:Hilt_MazuDayItemFragment<FragmentItemMazuDayBinding>(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the activity, so a tapped temple goes to the host's shared view model and not to
     * one that lives only with this fragment.
     */
    private val mainViewModel:MainViewModel by activityViewModels()
    private val mazuDayViewModel:MazuDayViewModel by viewModels()

    private lateinit var templeRvAdapter: TempleRvAdapter

    /**
     * Stays empty if the arguments have no "date" key.
     */
    private var date = ""

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentItemMazuDayBinding {
        return FragmentItemMazuDayBinding.inflate(inflater,container, false)
    }

    override fun getBundle(bundle: Bundle) {
        date = bundle.getString("date","")
    }

    override fun initView() {
        initTempleRv()
        binding.srl.setOnRefreshListener(this)
    }

    override fun getData() {
        mazuDayViewModel.getTempleListByDate(date)
    }

    override fun observer() {
        mazuDayViewModel.mazuDaySharedFlow.collectLatestWithLifecycle(viewLifecycleOwner){
            templeRvAdapter.submitList(it.templeList)
        }
        mazuDayViewModel.baseStateFlow.collectLatestWithLifecycle(viewLifecycleOwner){
            // This only turns the indicator off and never on, so a load started by the loading
            // view's retry does not show the pull spinner.
            if (binding.srl.isRefreshing) {
                binding.srl.isRefreshing = it.isLoading
            }
            // The full-screen loading view is only shown when the pull-to-refresh indicator is not active
            binding.loading.toggle(binding.srl.isRefreshing.not() && it.isLoading, it.isError){
                getData()
            }
        }
    }

    override fun onRefresh() {
        getData()
    }

    private fun initTempleRv(){
        templeRvAdapter = TempleRvAdapter()
        binding.rvTemple.init(templeRvAdapter)
        templeRvAdapter.setOnItemClickListener { _, i, temple ->
            mainViewModel.navigationTo(templeResponse = temple)
        }
    }

    companion object {
        fun newInstance(date: String): MazuDayItemFragment {
            return MazuDayItemFragment().apply {
                // The key must match the one that getBundle reads.
                arguments = bundleOf("date" to date)
            }
        }
    }
}
