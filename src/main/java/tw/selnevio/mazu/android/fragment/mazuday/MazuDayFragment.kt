/*
 * Shows one pager page per entry in appUtils.mazuDayList, with a tab strip, and keeps a header in
 * step with the selected page. The header shows the route subject, the date with its lunar date,
 * and the date on the picker button. initView loads the list, builds the pages and picks a
 * starting page. The date picker jumps straight to a chosen day's page. Pager positions, picker
 * indices and header lookups all index the same mazuDayList, so they stay aligned.
 */
package tw.selnevio.mazu.android.fragment.mazuday

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager2.widget.ViewPager2
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.init
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.listBy
import com.evvitec.baselib.extension.setClipBackground
import com.evvitec.baselib.extension.showPicker
import com.evvitec.baselib.fragment.BaseFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.landing.MazuDayResponse
import tw.selnevio.mazu.android.databinding.FragmentMazuDayBinding
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.createCorner15Dp

class MazuDayFragment : BaseFragment<FragmentMazuDayBinding>() {

    /**
     * Null until initView copies it from appUtils; position n in the pager is element n here.
     */
    private var mazuDayList: List<MazuDayResponse>? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // getOrNull leaves the header unchanged for a null list or an out-of-range position.
            mazuDayList?.getOrNull(position)?.let {
                binding.tvName.text = it.dayRouteSubject
                binding.tvDate.text = "${it.dayDate}-${it.dayLunardate}"
                binding.btnSearchDate.text = it.dayDate
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so the header only follows page changes while
        // the fragment is resumed; the two calls must stay paired or the callback could be added
        // twice.
        binding.vpMazuDay.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        binding.vpMazuDay.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onPause()
    }

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMazuDayBinding.inflate(inflater, container, false)

    override fun getBundle(bundle: Bundle) {

    }

    override fun initView() {
        mazuDayList = appUtils.mazuDayList

        initMazuDayVp()

        binding.clContainer.setClipBackground(
            mActivity.createCorner15Dp {
                fillColor = ColorStateList.valueOf(Color.WHITE)
            })

        setOnClickListeners(
            binding.btnSearchDate
        )
    }

    override fun observer() {

    }

    override fun getData() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v) {
            binding.btnSearchDate -> {
                // Picker entries are the dayDate strings in list order, so the chosen index is
                // also the page position; false jumps without a scroll animation.
                showPicker(
                    "selectDate",
                    mazuDayList?.listBy { it.dayDate.getOrDefault("") }?.toTypedArray(),
                    getString(R.string.select_date)
                ) { index, _ ->
                    binding.vpMazuDay.setCurrentItem(index, false)
                }
            }
        }
    }

    private fun initMazuDayVp() {
        val page = mazuDayList?.listBy {
            MazuDayItemFragment.newInstance(
                it.dayDate.getOrDefault("")
            )
        }.getOrDefault(emptyList())

        binding.vpMazuDay.init(mActivity, page).also { vp ->
            binding.tlMazuDay.init(vp) { _ ->
                icon = AppCompatResources.getDrawable(mActivity, R.drawable.ic_tab_oval_black)
            }

            // Open today's page; otherwise the first day, or the last one unless the day type is 1
            val currentIndex = mazuDayList?.indexOfFirst {
                // A dayDate that does not match the slash pattern makes LocalDate.parse throw,
                // which would stop the pager setup.
                LocalDate.now().isEqual(
                    LocalDate.parse(it.dayDate, DateTimeFormatter.ofPattern("yyyy/M/d"))
                )
            }.getOrDefault(-1).let {
                if (it == -1) {
                    if (appUtils.dayType == 1 || mazuDayList.isNullOrEmpty()) {
                        0
                    } else {
                        // With five days, no match for today and dayType other than 1, this gives
                        // 5 - 1 = 4, the last page.
                        mazuDayList?.size.getOrDefault(1) - 1
                    }
                } else {
                    it
                }
            }

            vp.setCurrentItem(currentIndex, false)
            // Calling the callback directly fills the header for the starting page, since the
            // registered callback may not see this jump.
            onPageChangeCallback.onPageSelected(currentIndex)
        }
    }
}
