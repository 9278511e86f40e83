package tw.selnevio.mazu.android.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for plain Int items (e.g. drawable resource IDs): an item is its own key and content.
 */
class IntComparator : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
}
