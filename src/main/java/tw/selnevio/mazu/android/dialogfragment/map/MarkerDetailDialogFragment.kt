/*
 * Shows a bottom sheet with details for one map marker, which may be a POI, a YouBike stop, a
 * temple or a Mazu position. newInstance stores the payloads in the arguments under fixed keys,
 * and getBundle reads them back into fields. getBundle must run before initView, because initView
 * reads those fields. initView fills the shared views from the first payload present, hides the
 * rows that do not apply and records the marker's coordinates. onClick then uses those coordinates
 * for navigation and passes back-list or check-in results through onDialogResultListener.
 */
package tw.selnevio.mazu.android.dialogfragment.map

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.evvitec.baselib.dialog_fragment.BaseBottomSheetDialogFragment
import com.evvitec.baselib.extension.callPhone
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.searchPlace

import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.MazuInfoResponse
import tw.selnevio.mazu.android.data.map.YouBikeInfoResponse
import tw.selnevio.mazu.android.databinding.DialogFragmentMarkerDetailBinding
import tw.selnevio.mazu.android.extension.setTextOrGone
import tw.selnevio.mazu.android.extension.whenUserLoggedIn

/**
 * 標記詳細資訊
 *
 */
class MarkerDetailDialogFragment : BaseBottomSheetDialogFragment<TempleResponse, DialogFragmentMarkerDetailBinding>() {

    companion object {
        /**
         * All four keys are always written, even when null. If a caller passes more than one
         * payload, initView shows only the first in the order POI, YouBike, temple, Mazu.
         */
        fun newInstance(
            poiResponse: PoiResponse? = null,
            youBikeInfoResponse: YouBikeInfoResponse? = null,
            templeResponse: TempleResponse? = null,
            mazuInfoResponse: MazuInfoResponse? = null
        ) = MarkerDetailDialogFragment().apply {
            // These keys must match the ones read in getBundle. The values are later read with
            // getParcelable, so each payload type must be Parcelable.
            arguments = bundleOf(
                "poi" to poiResponse,
                "youBikeInfo" to youBikeInfoResponse,
                "temple" to templeResponse,
                "mazu" to mazuInfoResponse
            )
        }
    }

    /**
     * Only one of these four payloads drives the layout.
     */
    private var poiResponse: PoiResponse? = null
    private var youBikeInfoResponse: YouBikeInfoResponse? = null
    private var templeResponse: TempleResponse? = null
    private var mazuInfoResponse: MazuInfoResponse? = null

    /**
     * Both stay 0.0 when no payload is present or its coordinate is null, and navigation then
     * searches for "0.0,0.0".
     */
    private var lat = 0.0
    private var lng = 0.0

    override fun bindViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogFragmentMarkerDetailBinding.inflate(inflater, container, false)

    override fun getBundle(bundle: Bundle) {
        // BundleCompat.getParcelable returns null for a key that holds null, which is how the
        // unused payloads end up null.
        poiResponse = BundleCompat.getParcelable(bundle, "poi", PoiResponse::class.java)
        youBikeInfoResponse = BundleCompat.getParcelable(bundle, "youBikeInfo", YouBikeInfoResponse::class.java)
        templeResponse = BundleCompat.getParcelable(bundle, "temple", TempleResponse::class.java)
        mazuInfoResponse = BundleCompat.getParcelable(bundle, "mazu", MazuInfoResponse::class.java)
    }

    override fun initView() {
        // The ?: chain falls through to the next payload whenever the earlier one is null.
        poiResponse?.let {
            // y is taken as latitude and x as longitude, the same mapping used by every branch
            // below.
            lat = it.y.getOrDefault(0.0)
            lng = it.x.getOrDefault(0.0)

            binding.btnBackList.isGone = true
            binding.btnCheckIn.isGone = true
            binding.groupYouBike.isGone = true
            binding.clTempleInfo.isGone = true

            binding.ivMarker.setImageResource(it.markerDetailIcon)
            binding.tvMarker.setText(it.markerDetailTag)

            binding.tvName.text = it.nAME
            binding.tvAddress.setTextOrGone(it.aDDRESS)
            binding.tvTel.setTextOrGone(it.tEL)
        } ?: youBikeInfoResponse?.let {
            lat = it.y.getOrDefault(0.0)
            lng = it.x.getOrDefault(0.0)

            binding.btnBackList.isGone = true
            binding.btnCheckIn.isGone = true
            // The rent and return group is visible exactly when isYouBikeStation() returns false.
            binding.groupYouBike.isVisible = !it.isYouBikeStation()
            binding.clTempleInfo.isGone = true

            binding.ivMarker.setImageResource(R.drawable.ic_more_map_07)
            binding.tvMarker.text = getString(R.string.you_bike)

            binding.tvName.text = it.names
            binding.tvAddress.setTextOrGone(it.adr)
            binding.tvTel.setTextOrGone(it.tel)
            // Missing counts show "0" rather than blank text.
            binding.tvYouBikeRent.text = it.availableSpaces.getOrDefault("0")
            binding.tvYouBikeReturn.text = it.emptySpaces.getOrDefault("0")
        } ?: templeResponse?.let {
            lat = it.detailY.getOrDefault(0.0)
            lng = it.detailX.getOrDefault(0.0)

            // This is the only branch that leaves btnBackList and clTempleInfo as the layout
            // defines them instead of hiding them.
            binding.groupYouBike.isGone = true

            binding.ivMarker.setImageResource(R.drawable.ic_more_map_03)
            binding.tvMarker.text = getString(R.string.temple)

            binding.tvName.text = it.detailDoc
            binding.tvAddress.setTextOrGone(it.detailAddress)
            binding.tvTel.setTextOrGone(it.detailTel)

            binding.tvCheckInStartDate.text = it.startDate
            binding.tvCheckInEndDate.text = it.endDate

            binding.tvMaster.text = it.detailCEO
            binding.tvInfo.text = it.detailInfo

            binding.btnCheckIn.setText(it.checkInState)
            // When checkInBgColor is null, the tint falls back to the transparent color resource.
            binding.btnCheckIn.backgroundTintList = AppCompatResources.getColorStateList(
                mActivity,
                it.checkInBgColor.getOrDefault(android.R.color.transparent)
            )
            // The button shows only when check-in is needed. It is clickable only when check-in is
            // open and the temple is not already checked in.
            binding.btnCheckIn.isVisible = it.isNeedCheckIn
            binding.btnCheckIn.isEnabled = it.isCheckInEnable && !it.isCheckedIn
        } ?: mazuInfoResponse?.let {
            lat = it.wgsY.getOrDefault(0.0)
            lng = it.wgsX.getOrDefault(0.0)

            binding.btnBackList.isGone = true
            binding.btnCheckIn.isGone = true
            binding.groupYouBike.isGone = true
            binding.clTempleInfo.isGone = true

            // The Mazu icon drops the content padding and background that the other marker types
            // keep.
            binding.ivMarker.apply {
                setImageResource(R.drawable.ic_mazu)
                setContentPadding(0, 0, 0, 0)
                setBackgroundColor(Color.TRANSPARENT)
            }
            binding.tvMarker.setTextOrGone("")

            binding.tvName.text = it.getName(mActivity)
            binding.tvAddress.setTextOrGone(it.address)
            // Empty phone text means the tvTel click branch finds nothing to dial.
            binding.tvTel.setTextOrGone("")
        }

        // All four views share this fragment as their listener, and onClick tells them apart.
        setOnClickListeners(binding.btnBackList, binding.tvTel, binding.btnCheckIn, binding.btnNavigation)
    }

    /**
     * Nothing is loaded here, since all content comes from the arguments.
     */
    override fun getData() {
    }

    override fun observer() {
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v) {
            // A null result means the user chose to go back to the list, as opposed to the temple
            // result sent on check-in.
            binding.btnBackList -> onDialogResultListener?.invoke(this, null)

            // Dialling is skipped when the phone text is null or empty.
            binding.tvTel -> if (!isNullOrEmpty(binding.tvTel.text))
                mActivity.callPhone(binding.tvTel.text.toString())

            binding.btnCheckIn -> whenUserLoggedIn {
                // The temple payload is sent only from inside whenUserLoggedIn.
                onDialogResultListener?.invoke(this, templeResponse)
            }

            // Coordinates are passed as "lat,lng". For example, lat 25.03 and lng 121.56 become
            // "25.03,121.56".
            binding.btnNavigation -> mActivity.searchPlace("$lat,$lng")
        }
    }
}
