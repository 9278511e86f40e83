/*
 * Adds even gaps between RecyclerView items. Under a GridLayoutManager, each item's horizontal
 * spacing is split by span position, and a top gap goes to every item outside the first row. Under
 * any other layout manager, every item except the first gets a gap before it. That gap is on the
 * left or the top, chosen by the orientation given here rather than the manager's own.
 */
package com.evvitec.baselib.extension.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.baselib.extension.getOrDefault

class SpaceItemDecoration(
    private val spacing: Int,
    private val spanCount: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A zero spacing leaves every offset at zero.
        if (spacing == 0) return

        if (parent.layoutManager is GridLayoutManager) {
            // Children of a GridLayoutManager carry its LayoutParams, which give the span index
            // and size.
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            // Without a span count of its own, the grid's is used.
            val spanCount = if (spanCount > 0) spanCount else (parent.layoutManager as GridLayoutManager).spanCount

            // With spacing 12 and 3 spans, span indexes 0, 1 and 2 get left offsets 0, 4 and 8.
            outRect.left = params.spanIndex * spacing / spanCount
            // Continuing that example, the right offsets are 8, 4 and 0, so every gap between
            // neighbours adds up to 12.
            outRect.right = spacing - (params.spanIndex + params.spanSize) * spacing / spanCount

            // An item at or past spanCount can never be in the first row.
            if (parent.getChildAdapterPosition(view) >= spanCount) {
                outRect.top = spacing
                return
            }

            // Count the items that make up the first row
            val itemCount = parent.adapter?.itemCount.getOrDefault(0)
            var fullRow = 0
            var spanSum = 0
            // The loop stops once the summed span sizes fill a row: with 3 spans and sizes 1 and
            // 2, fullRow is 2.
            for (position in 0 until itemCount) {
                fullRow++
                val layoutManager = parent.layoutManager as GridLayoutManager

                spanSum += layoutManager.spanSizeLookup.getSpanSize(position)
                if (spanSum >= spanCount) break
            }

            if (parent.getChildAdapterPosition(view) >= fullRow) {
                outRect.top = spacing
                return
            }
        } else {
            // The first item gets no offset; any other item is offset only on its leading side.
            if (parent.getChildAdapterPosition(view) != 0) {
                when (orientation) {
                    RecyclerView.HORIZONTAL -> {
                        outRect.left = spacing
                        return
                    }

                    RecyclerView.VERTICAL -> {
                        outRect.top = spacing
                        return
                    }
                }
            }
        }
    }
}
