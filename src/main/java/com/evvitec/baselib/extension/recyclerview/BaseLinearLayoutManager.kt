/*
 * A linear layout manager, never reversed, with predictive item animations switched off for its
 * lists.
 */
package com.evvitec.baselib.extension.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BaseLinearLayoutManager(context: Context, orientation: Int = RecyclerView.VERTICAL) :
    LinearLayoutManager(context, orientation, false) {

    /**
     * Returning false makes RecyclerView skip the pre-layout pass that predictive animations
     * depend on.
     */
    override fun supportsPredictiveItemAnimations() = false
}
