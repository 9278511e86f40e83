/*
 * An overlay that shows either a progress indicator or an error message with an action button,
 * with its child views inflated straight into itself. At construction, XML attributes set the
 * default message and button text. toggle then sets which parts are visible, replaces the text
 * when new text is given, and stores the callback. A click on the button hides the keyboard and
 * then runs that callback.
 */
package com.evvitec.baselib.extension.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvitec.baselib.R
import com.evvitec.baselib.databinding.MergeLoadingBinding
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.hideKeyboard
import com.evvitec.baselib.extension.isNullOrEmpty

class LoadingView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {
    /**
     * Passing this as the parent attaches the merged children directly to this layout.
     */
    private val binding = MergeLoadingBinding.inflate(LayoutInflater.from(context), this)
    private var _action: (() -> Unit)? = null

    init {
        // The typed array is recycled once the defaults have been read.
        context.obtainStyledAttributes(attrs, R.styleable.LoadingView).run {
            binding.message.text = getString(R.styleable.LoadingView_message)
                .getOrDefault(context.getString(R.string.api_error))
            binding.action.text = getString(R.styleable.LoadingView_actionText)
                .getOrDefault(context.getString(R.string.retry))
            binding.action.setOnClickListener(this@LoadingView)

            recycle()
        }
    }

    /**
     * Consuming every touch stops it from reaching views under the overlay while it is shown.
     */
    override fun onTouchEvent(event: MotionEvent?) = true

    fun toggle(
        loading: Boolean = false,
        error: Boolean = false,
        message: String? = null,
        actionText: String? = null,
        action: (() -> Unit)? = null
    ) {
        // Either flag keeps the overlay visible; with both true, progress and error show together,
        // and with both false it is gone.
        visibility = if (loading || error) View.VISIBLE else View.GONE
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.error.visibility = if (error) View.VISIBLE else View.GONE
        // Null or empty text keeps the previous message, so a message lasts across calls until it
        // is replaced.
        if (!message.isNullOrEmpty()) binding.message.text = message
        if (!actionText.isNullOrEmpty()) binding.action.text = actionText
        // The callback is replaced on every call, so leaving it out clears the one set before.
        _action = action
    }

    override fun onClick(v: View) {
        v.hideKeyboard()

        when (v) {
            binding.action -> _action?.invoke()
        }
    }
}
