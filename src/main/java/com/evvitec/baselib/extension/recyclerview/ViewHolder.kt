package com.evvitec.baselib.extension.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds the binding its item view was inflated with.
 */
class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
