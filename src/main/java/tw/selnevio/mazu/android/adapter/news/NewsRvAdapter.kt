/*
 * Binds news items into list rows: each row inflates a ListItemNewsBinding and copies a
 * NewsResponse's title and content into its two text views, with a BaseComparator handed to
 * BaseAdapter for comparing items.
 */
package tw.selnevio.mazu.android.adapter.news

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evvitec.baselib.adapter.BaseAdapter
import com.evvitec.baselib.utils.BaseComparator
import tw.selnevio.mazu.android.data.news.NewsResponse
import tw.selnevio.mazu.android.databinding.ListItemNewsBinding

class NewsRvAdapter : BaseAdapter<NewsResponse, ListItemNewsBinding>(BaseComparator()) {
    override fun bindViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        ListItemNewsBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ListItemNewsBinding,
        position: Int,
        data: NewsResponse?,
        payloads: MutableList<Any>
    ) {
        with(binding) {
            // A null item or field gives null text, which the TextView shows as empty.
            tvTitle.text = data?.title
            tvContent.text = data?.content
        }
    }
}
