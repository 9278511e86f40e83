package com.evvitec.baselib.extension.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.evvitec.baselib.R
import com.google.android.material.textview.MaterialTextView

/**
 * Shows prefixText + text + suffixText, e.g. a label with its colon.
 */
class ConcatTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {
    private var prefixText: CharSequence? = null
    private var suffixText: CharSequence? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ConcatTextView).run {
            prefixText = getString(R.styleable.ConcatTextView_prefixText)
            suffixText = getString(R.styleable.ConcatTextView_suffixText)
            recycle()
        }
        // The super constructor set the text before the affixes were read, so it is set again.
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(TextUtils.concat(prefixText ?: "", text ?: "", suffixText ?: ""), type)
    }
}
