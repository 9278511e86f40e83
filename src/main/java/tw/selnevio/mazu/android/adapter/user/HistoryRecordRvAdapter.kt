/*
 * Fills one row per yearly statistics record with the collected percentage, a formatted year
 * label, the check-in count and either certificate details or a note. Null fields become 0 or an
 * empty string before formatting, and comparing the collected value with the target decides which
 * of the two blocks is visible.
 */
package tw.selnevio.mazu.android.adapter.user

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitec.baselib.adapter.BaseAdapter
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.utils.BaseComparator
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.user.StatisticsResponse
import tw.selnevio.mazu.android.databinding.ListItemHistoryRecordBinding

class HistoryRecordRvAdapter :
    BaseAdapter<StatisticsResponse, ListItemHistoryRecordBinding>(BaseComparator()) {
    override fun bindViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ListItemHistoryRecordBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ListItemHistoryRecordBinding,
        position: Int,
        data: StatisticsResponse?,
        payloads: MutableList<Any>
    ) {
        with(binding) {
            // A record with getStatistics 75 shows "75%"; a null record shows "0%".
            tvCompleteProgress.text = "${data?.getStatistics.getOrDefault(0)}%"
            tvYear.text =
                mContext.getString(R.string.mazu_year, data?.years.getOrDefault(0), data?.yearsName.getOrDefault(""))
            // concat puts the raw count and the formatted check-in string side by side with
            // nothing between them.
            tvCheckInAmount.text = TextUtils.concat(
                "${data?.counts.getOrDefault(0)}",
                mContext.getString(R.string.check_in_amount, data?.countMazuWebSchedule.getOrDefault(0))
            )
            // Certificate info is shown once the collected amount reaches the target
            if (data?.getStatistics.getOrDefault(0) >= data?.setStatistics.getOrDefault(0)) {
                // Both views are set in each branch because recycled rows otherwise keep the
                // previous item's visibility.
                tvNote.visibility = View.GONE
                groupUserInfo.visibility = View.VISIBLE
            } else {
                tvNote.visibility = View.VISIBLE
                groupUserInfo.visibility = View.GONE
            }

            tvName.text = data?.certificateName
            tvCertificateNumber.text = data?.certificateSN
            tvPickTime.text = data?.certificateDate
            tvNote.text = data?.notes
        }
    }
}
