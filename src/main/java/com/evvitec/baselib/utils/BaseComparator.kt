package com.evvitec.baselib.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.evvitec.baselib.data.BaseDiffItemData

/**
 * Items with the same key are the same item; their contents are the same when they are equal.
 */
class BaseComparator<T : BaseDiffItemData> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.getKey() == newItem.getKey()

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
