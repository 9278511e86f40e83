/*
 * Shows a pager of team images where each item is just an Int drawable resource id, compared
 * through IntComparator; every page inflates VpItemTeamBinding and puts that resource on its
 * single ImageView.
 */
package tw.selnevio.mazu.android.adapter.team

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitec.baselib.adapter.BaseAdapter
import com.evvitec.baselib.extension.getOrDefault
import tw.selnevio.mazu.android.databinding.VpItemTeamBinding
import tw.selnevio.mazu.android.utils.IntComparator

class TeamVpAdapter : BaseAdapter<Int, VpItemTeamBinding>(IntComparator()) {
    override fun bindViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = VpItemTeamBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: VpItemTeamBinding,
        position: Int,
        data: Int?,
        payloads: MutableList<Any>
    ) {
        with(binding) {
            // getOrDefault supplies 0 in place of a null id before it reaches setImageResource.
            ivTeam.setImageResource(data.getOrDefault(0))
        }
    }
}
