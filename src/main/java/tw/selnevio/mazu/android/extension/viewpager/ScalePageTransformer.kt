package tw.selnevio.mazu.android.extension.viewpager

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer(
    private val scale: Float = 0.85F
) : ViewPager2.PageTransformer {

    /**
     * Apply a property transformation to the given [page], which is at the given [position] relative
     * to the center of the view pager.
     *
     **/
    override fun transformPage(page: View, position: Float) {
        // Pages more than one page away from centre stay at the minimum scale.
        if (position < -1 || position > 1) {
            page.scaleX = scale
            page.scaleY = scale
        } else if (position <= 1) {
            // Scale drops linearly with distance from centre. With 0.85 and position ±0.5, 1 -
            // 0.15 × 0.5 = 0.925.
            val scaleFactor = ((1 - scale) * position)
            page.scaleX = if (position < 0) 1 + scaleFactor else 1 - scaleFactor
            page.scaleY = if (position < 0) 1 + scaleFactor else 1 - scaleFactor
        }
    }
}
