/*
 * Shows a list of ads as images. The RecyclerView first asks getItemViewType for each position,
 * then bindViewBinding inflates the layout for that type, and then bindView fills it in. bindView
 * checks the binding's class rather than the type number, and loads the ad's acpFileName into
 * ivAd.
 */
package tw.selnevio.mazu.android.adapter.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.adapter.BaseAdapter
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.loadImage
import com.evvitec.baselib.utils.BaseComparator
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.main.AdResponse
import tw.selnevio.mazu.android.databinding.VpItemAdBannerBinding
import tw.selnevio.mazu.android.databinding.VpItemAdBinding

/**
 * Each ad picks its layout from ACPTYPE: AD_TYPE_BANNER gives the banner layout, and any other
 * value gives the full-screen layout.
 */
class AdVpAdapter : BaseAdapter<AdResponse.Ad, ViewBinding>(BaseComparator()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Turns off item animations, so swapping or updating ads redraws in place without
        // animating.
        recyclerView.itemAnimator = null
    }

    override fun bindViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding = when (viewType) {
        // Any view type other than the banner one gets the full-screen layout. This includes the
        // base type returned when the list is empty.
        VIEW_TYPE_BANNER ->
            VpItemAdBannerBinding.inflate(inflater, parent, false)

        else ->
            VpItemAdBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ViewBinding,
        position: Int,
        data: AdResponse.Ad?,
        payloads: List<Any>
    ) {
        // The error drawable depends on the layout: black for the banner and white for the
        // full-screen ad.
        when (binding) {
            is VpItemAdBannerBinding -> {
                binding.ivAd.loadImage(data?.acpFileName, R.drawable.error_image_black)
            }

            is VpItemAdBinding -> {
                binding.ivAd.loadImage(data?.acpFileName, R.drawable.error_image_white)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Falls back to the base type when the list is empty, so getItem is never called on a
        // position with no item.
        return if (currentList.isNullOrEmpty())
            super.getItemViewType(position)
        else
            if (getItem(position).acpType == AdResponse.AD_TYPE_BANNER) VIEW_TYPE_BANNER
            else VIEW_TYPE_FULL_SCREEN
    }

    companion object {
        private const val VIEW_TYPE_FULL_SCREEN = 100
        private const val VIEW_TYPE_BANNER = 200
    }

}
