/*
 * Adds a single placeholder row to a diffing list adapter, shown whenever the submitted list is
 * empty, and lets subclasses supply and bind each item's view. When the list is empty, the item
 * count is 1 and every position has view type 999. onCreateViewHolder then inflates
 * IncludeDataEmptyBinding for that type and hands all other types to bindViewBinding. Both bind
 * paths end in bindViewHolder, which skips the placeholder and calls bindView and
 * bindOnClickListener for real items. onAttachedToRecyclerView must run before
 * onCurrentListChanged scrolls, because the RecyclerView reference is only set there.
 */
package com.evvitec.baselib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvitec.baselib.databinding.IncludeDataEmptyBinding
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.recyclerview.ViewHolder
import com.evvitec.baselib.utils.IAdapterInit

/**
 * @intro：RecyclerView列表适配器（带Diff功能，使用IncludeDataEmptyBinding作为空视图）
 */
abstract class BaseAdapter<T, V : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, ViewHolder>(diffCallback),
    IAdapterInit<T, V> {

    /**
     * Stays null until setOnItemClickListener is called; onClick forwards to it after its own
     * super call.
     */
    private var _onItemClickListener: ((view: View, position: Int, data: T?) -> Unit)? = null
    /**
     * Set by the submitList overload and cleared in onCurrentListChanged, so each request scrolls
     * at most once.
     */
    private var _isBackToTop = false

    /**
     * Both fields are set only on attach; reading mRecyclerView or mContext before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _mRecyclerView: RecyclerView
    private lateinit var _mContext: Context

    override val mRecyclerView get() = _mRecyclerView
    override val mContext get() = _mContext
    override val onItemClickListener get() = _onItemClickListener

    //region **************************************** 重写方法 ****************************************

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this._mRecyclerView = recyclerView
        this._mContext = recyclerView.context

        mRecyclerView.layoutManager?.let {
            if (it is GridLayoutManager) {
                // Only a GridLayoutManager already set at attach time gets this lookup; with
                // spanCount 3, the placeholder spans 3 columns and each item spans 1.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                    // 空视图占满整行
                    override fun getSpanSize(position: Int): Int {
                        return when (getItemViewType(position)) {
                            999 -> it.spanCount
                            else -> 1
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The holder keeps whichever binding was inflated, and bindViewHolder later tells the
        // placeholder apart by binding type, not by position.
        return ViewHolder(
            when (viewType) {
                999 -> IncludeDataEmptyBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                else -> bindViewBinding(inflater, parent, viewType)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind; the default three-argument version calls the
        // two-argument one, which reaches bindViewHolder with null.
        when (payloads.isNullOrEmpty()) {
            true -> super.onBindViewHolder(holder, position, payloads)
            false -> bindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindViewHolder(holder, position, null)
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        when (holder.binding) {
            is IncludeDataEmptyBinding -> {
                // 空视图无需绑定数据
            }
            else -> holder.binding.run {
                // Relies on bindViewBinding returning a V for every non-placeholder view type.
                @Suppress("UNCHECKED_CAST")
                this as V

                // Null payloads become an empty list, so bindView never receives null.
                bindView(this, position, getItem(position), payloads ?: mutableListOf())
                bindOnClickListener(holder, this)
            }
        }
    }

    override fun getItemCount(): Int {
        // With 0 items this reports 1 row, the placeholder at position 0; with 5 items it reports
        // 5.
        return when (currentList.isNullOrEmpty()) {
            true -> 1
            false -> super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (currentList.isNullOrEmpty()) {
            // Non-empty lists fall back to the default type from RecyclerView.Adapter, 0, which is
            // what bindViewBinding then receives.
            true -> 999
            false -> super.getItemViewType(position)
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        // The diff's inserts and removals leave out the empty view's row, so a list that becomes
        // empty or stops being empty is redrawn whole.
        if (previousList.isEmpty() != currentList.isEmpty()) notifyDataSetChanged()
        // 是否需要回滚到顶部
        if (_isBackToTop) {
            // Needs the adapter to be attached, since mRecyclerView is lateinit.
            mRecyclerView.scrollToPosition(0)
        }
        // Cleared even when no scroll was requested, so an old flag cannot carry over to a later
        // submission.
        _isBackToTop = false
    }

    //endregion ***** 重写方法 *****

    override fun getData(holder: ViewHolder) = getItem(getPosition(holder))

    override fun setOnItemClickListener(listener: (view: View, position: Int, data: T?) -> Unit) {
        _onItemClickListener = listener
    }

    override fun onClick(view: View, position: Int, data: T?) {
        super.onClick(view, position, data)

        onItemClickListener?.let { it(view, position, data) }
    }

    /**
     * @intro：提交列表数据（可选滚动到顶部）
     * @param dataList 列表数据
     * @param isBackToTop 是否需要回滚到顶部
     */
    fun submitList(dataList: List<T>?, isBackToTop: Boolean = false) {
        // Set before submitting because onCurrentListChanged reads it only after diffing finishes.
        _isBackToTop = isBackToTop
        submitList(dataList)
    }
}
