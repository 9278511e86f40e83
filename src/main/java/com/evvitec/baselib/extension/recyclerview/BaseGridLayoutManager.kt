/*
 * A grid layout manager, never reversed, with predictive item animations switched off for its
 * lists.
 */
package com.evvitec.baselib.extension.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BaseGridLayoutManager(context: Context, spanCount: Int, orientation: Int = RecyclerView.VERTICAL) :
    GridLayoutManager(context, spanCount, orientation, false) {

    /**
     * Returning false makes RecyclerView skip the pre-layout pass that predictive animations
     * depend on.
     */
    override fun supportsPredictiveItemAnimations() = false
}
