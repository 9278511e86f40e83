/*
 * Shows a grid of map entries in a dialog that shares MainViewModel with its host activity. Each
 * emission of moreMapStateFlow makes the dialog resubmit a copy of moreMapUtils.moreMapList to the
 * adapter, and the emitted value itself is ignored. Tapping an entry records its position through
 * moreMapUtils, then calls mainViewModel.showMoreMap. The close icon dismisses the dialog.
 */
package tw.selnevio.mazu.android.dialogfragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.init

import dagger.hilt.android.AndroidEntryPoint

import tw.selnevio.mazu.android.adapter.main.MoreMapRvAdapter
import tw.selnevio.mazu.android.databinding.DialogFragmentMoreMapBinding
import tw.selnevio.mazu.android.extension.moreMapUtils
import tw.selnevio.mazu.android.viewmodel.MainViewModel

@AndroidEntryPoint
class MoreMapDialogFragment : Hilt_MoreMapDialogFragment<Int, DialogFragmentMoreMapBinding>() {
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Assigned only in initMoreMapRv, and the observer collector reads it, so initView has to run
     * before the first emission is collected.
     */
    private lateinit var moreMapRvAdapter: MoreMapRvAdapter
    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentMoreMapBinding {
        return DialogFragmentMoreMapBinding.inflate(inflater, container, false)
    }
    override fun getBundle(bundle: Bundle) {
    }

    override fun getData() {
    }

    override fun initView() {
        initMoreMapRv()
        setOnClickListeners(binding.ivClose)
    }

    override fun observer() {
        mainViewModel.moreMapStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // A new ArrayList is passed so the adapter receives a distinct list instance on every
            // emission rather than the shared moreMapList object.
            moreMapRvAdapter.submitList(ArrayList(moreMapUtils.moreMapList))
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v) {
            binding.ivClose -> {
                dismiss()
            }
        }
    }

    private fun initMoreMapRv() {
        moreMapRvAdapter = MoreMapRvAdapter()
        binding.rvMoreMap.init(3, moreMapRvAdapter, 15f)
        moreMapRvAdapter.setOnItemClickListener { _, position, _ ->
            moreMapUtils.updateItemSelectedAt(mActivity, position)
            mainViewModel.showMoreMap()
        }
    }
}
