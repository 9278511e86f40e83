/*
 * Lists temples in one row layout each: a name, a date pill and a check-in state pill. Colors come
 * from the color resource ids checkInBgColor and checkInTextColor on each TempleResponse. When
 * those are missing, theme or default colors are used instead. The divider under a row is hidden
 * only for the last position.
 */
package tw.selnevio.mazu.android.adapter.mazuday

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.evvitec.baselib.adapter.BaseAdapter
import com.evvitec.baselib.extension.dp
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.setClipBackground
import com.evvitec.baselib.utils.BaseComparator
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.databinding.ListItemTempleBinding
import tw.selnevio.mazu.android.extension.createCorner50Percent

class TempleRvAdapter : BaseAdapter<TempleResponse, ListItemTempleBinding>(BaseComparator()) {

    override fun bindViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ListItemTempleBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ListItemTempleBinding,
        position: Int,
        data: TempleResponse?,
        payloads: List<Any>
    ) {
        val checkInBgColor = data?.checkInBgColor
        // checkInTextColor holds a color resource id. When isNullOrEmpty reports it empty, the
        // theme's colorOnSurface is used instead, or 0 if that attribute does not resolve.
        val foregroundColor = if (data?.checkInTextColor.isNullOrEmpty()) {
            MaterialColors.getColor(mContext, R.attr.colorOnSurface, 0)
        } else {
            // The !! relies on the emptiness check just above, which has ruled out null.
            mContext.getColor(data?.checkInTextColor!!)
        }
        with(binding) {
            // Name
            tvName.apply {
                text = data?.detailName
                setTextColor(foregroundColor)
            }
            // Date
            tvTime.apply {
                text = data?.formatTime
                setTextColor(foregroundColor)
                // The date pill is outlined, not filled: a 1dp stroke in the check-in background
                // color, or disable_background_color_black when that is null, over a transparent
                // fill.
                setClipBackground(mContext.createCorner50Percent {
                    setFillColor(ColorStateList.valueOf(Color.TRANSPARENT))
                    setStroke(
                        mContext.dp(1f),
                        mContext.getColor(checkInBgColor.getOrDefault(tw.selnevio.mazu.android.R.color.disable_background_color_black))
                    )
                })
            }
            // Check In State
            tvCheckIn.apply {
                setText(data?.checkInState.getOrDefault(0))
                // Text is white when the temple is checked in or check-in is enabled, and
                // colorOnSurface otherwise. This is meant to keep the text readable on the filled
                // pill.
                setTextColor(
                    if (data?.isCheckedIn == true || data?.isCheckInEnable == true)
                        Color.WHITE
                    else
                        MaterialColors.getColor(mContext, R.attr.colorOnSurface, 0)
                )
                setClipBackground(mContext.createCorner50Percent {
                    // The pill is filled with the same checkInBgColor resource used for the date
                    // outline, or is transparent when that is null.
                    setFillColor(
                        AppCompatResources.getColorStateList(
                            mContext,
                            checkInBgColor.getOrDefault(android.R.color.transparent)
                        )
                    )
                })
            }
            // Divider
            divider.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
