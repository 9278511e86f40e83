/*
 * A WebView that holds on to a touch gesture while it scrolls its own content. Once a scroll hits
 * an edge, it lets the parent container take the gesture over.
 */
package com.evvitec.baselib.extension.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * android:overScrollMode="always"
 * overScrollMode和scrollBars来控制开启边界晃动效果和滚动条
 */
class NestedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // On press, parents are asked not to intercept, so an enclosing scroll container
            // cannot take the gesture.
            MotionEvent.ACTION_DOWN -> super.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // When the scroll is clamped at an edge, parents may intercept again and carry on the
        // scroll.
        if (clampedX || clampedY) super.requestDisallowInterceptTouchEvent(false)

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }
}
