/*
 * Builds a grid menu of section titles and selectable cards. getItemViewType marks an entry with
 * an empty type as a title. The span lookup set on attach makes each title fill a whole grid row.
 * bindViewBinding and bindView then inflate and fill a title or a card. Card colors come from
 * isSelected, and onClick sends card taps to onItemClickListener. The adapter reads mRecyclerView
 * and mContext from the base class.
 */
package tw.selnevio.mazu.android.adapter.main

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.adapter.BaseAdapter
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.hideKeyboard
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.utils.BaseComparator
import com.google.android.material.card.MaterialCardView
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.other.MenuData
import tw.selnevio.mazu.android.databinding.ListItemMoreMapBinding
import tw.selnevio.mazu.android.databinding.ListItemMoreMapTitleBinding

class MoreMapRvAdapter : BaseAdapter<MenuData, ViewBinding>(BaseComparator()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets the span lookup. Any other layout manager is left as it
        // is.
        when (val layoutManager = mRecyclerView.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (getItemViewType(position)) {
                            VIEW_TYPE_TITLE -> {
                                // With a spanCount of 4, a title takes all 4 spans and each card
                                // takes 1. A title therefore always sits on a row of its own,
                                // above its cards.
                                layoutManager.spanCount
                            }

                            else -> {
                                1
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding = when (viewType) {
        VIEW_TYPE_TITLE -> {
            ListItemMoreMapTitleBinding.inflate(inflater, parent, false)
        }

        else -> {
            ListItemMoreMapBinding.inflate(inflater, parent, false)
        }
    }

    override fun bindView(
        binding: ViewBinding,
        position: Int,
        data: MenuData?,
        payloads: List<Any>
    ) {
        when (binding) {
            is ListItemMoreMapTitleBinding -> {
                with(binding) {
                    // Both title and card text come from the titleRes string resource. A null
                    // entry gives 0.
                    tvTitle.setText(data?.titleRes.getOrDefault(0))
                }
            }

            is ListItemMoreMapBinding -> {
                with(binding) {
                    tvMoreMap.setText(data?.titleRes.getOrDefault(0))
                    ivMoreMap.setImageResource(data?.iconRes.getOrDefault(0))

                    // Selection swaps the two oranges. A selected card has an orange_01 background
                    // with orange_02 text and icon, and an unselected card has the reverse.
                    val selectedBackGroundColor = if (data?.isSelected == true)
                        mContext.getColor(R.color.orange_01)
                    else
                        mContext.getColor(R.color.orange_02)

                    val resultForeGroundColor = if (data?.isSelected == true)
                        mContext.getColor(R.color.orange_02)
                    else
                        mContext.getColor(R.color.orange_01)

                    root.setCardBackgroundColor(selectedBackGroundColor)

                    tvMoreMap.setTextColor(resultForeGroundColor)

                    // The icon gets the same tint as the text, so it follows the selection state
                    // too.
                    ivMoreMap.imageTintList = ColorStateList.valueOf(resultForeGroundColor)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        // An entry whose type is null or empty counts as a title. Any other entry keeps the base
        // type, which bindViewBinding inflates as a card.
        getItem(position).type.isNullOrEmpty() -> {
            VIEW_TYPE_TITLE
        }

        else -> {
            super.getItemViewType(position)
        }
    }

    override fun onClick(view: View, position: Int, data: MenuData?) {
        // Hides the keyboard on every click. Only clicks on a MaterialCardView go to the listener;
        // clicks on other views do nothing more.
        view.hideKeyboard()
        when (view) {
            is MaterialCardView -> onItemClickListener?.invoke(view, position, data)
        }
    }

    companion object {
        /**
         * Public, and used by both the span lookup and bindViewBinding to tell title rows apart.
         */
        const val VIEW_TYPE_TITLE = 100
    }
}
