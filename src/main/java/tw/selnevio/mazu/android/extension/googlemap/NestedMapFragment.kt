/*
 * Wraps the map fragment's view in a frame layout that tells a listener when a touch starts or
 * ends, then passes every event on to the map.
 */
package tw.selnevio.mazu.android.extension.googlemap

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.maps.SupportMapFragment

class NestedMapFragment : SupportMapFragment() {
    /**
     * Read on each touch; while it is null, touches still reach the map but no callback runs.
     */
    var onTouchListener: OnTouchListener? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        val layout = super.onCreateView(layoutInflater, viewGroup, savedInstance)

        val mapContent = TouchableWrapper(layoutInflater.context)
        mapContent.background = null
        // It holds the map's own views, so it sees every touch of a gesture the map takes.
        mapContent.addView(layout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        return mapContent
    }

    private inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            // Only presses and releases trigger the callback, and the listener cannot tell which
            // one it got; moves and other actions are ignored.
            if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_UP) {
                onTouchListener?.onTouch()
            }
            // Always hands the event on to the map's views, so the callback never consumes a
            // touch.
            return super.dispatchTouchEvent(event)
        }
    }

    interface OnTouchListener {
        fun onTouch()
    }
}
