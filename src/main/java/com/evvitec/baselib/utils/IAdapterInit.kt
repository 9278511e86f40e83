package com.evvitec.baselib.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.extension.hideKeyboard
import com.evvitec.baselib.extension.recyclerview.ViewHolder

/**
 * BaseAdapter creates each item view with bindViewBinding and fills it with bindView; a click on an
 * item's root goes to onClick.
 */
interface IAdapterInit<T, V : ViewBinding> : IAdapterBind<T, V> {

    val mRecyclerView: RecyclerView
    val mContext: Context
    val onItemClickListener: ((view: View, position: Int, data: T?) -> Unit)?

    fun bindViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): V

    fun bindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>?)

    /**
     * The item's root sends its clicks, with the item's position and data, to onClick.
     */
    fun bindOnClickListener(holder: ViewHolder, binding: V) {
        binding.root.setOnClickListener { view ->
            val position = getPosition(holder)
            // A holder that is being removed has no position any more.
            if (position != RecyclerView.NO_POSITION) onClick(view, position, getData(holder))
        }
    }

    fun getPosition(holder: ViewHolder) = holder.bindingAdapterPosition

    fun getData(holder: ViewHolder): T?

    fun setOnItemClickListener(listener: (view: View, position: Int, data: T?) -> Unit)

    /**
     * The default click only hides the keyboard, so overrides should call super to keep that.
     */
    fun onClick(view: View, position: Int, data: T?) {
        view.hideKeyboard()
    }
}
