/*
 * Lists menu entries from MenuData as single text views carrying a title string resource, a
 * leading icon and a fixed trailing arrow, with a divider under every row but the last.
 */
package tw.selnevio.mazu.android.adapter.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitec.baselib.adapter.BaseAdapter
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.utils.BaseComparator
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.other.MenuData
import tw.selnevio.mazu.android.databinding.ListItemOtherInfoBinding

class OtherInfoRvAdapter : BaseAdapter<MenuData, ListItemOtherInfoBinding>(BaseComparator()) {
    override fun bindViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ListItemOtherInfoBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ListItemOtherInfoBinding,
        position: Int,
        data: MenuData?,
        payloads: MutableList<Any>
    ) {
        with(binding) {
            tvOtherInfo.apply {
                setText(data?.titleRes.getOrDefault(0))
                // The four ids go to left, top, right and bottom; 0 leaves a side empty, so a null
                // icon shows only the arrow.
                setCompoundDrawablesWithIntrinsicBounds(data?.iconRes.getOrDefault(0), 0, R.drawable.ic_arrow, 0)
            }
            // With 4 items only position 3 hides its divider, and INVISIBLE keeps its space so the
            // last row stays the same height.
            divider.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
