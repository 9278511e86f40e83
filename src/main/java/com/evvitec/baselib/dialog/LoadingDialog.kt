package com.evvitec.baselib.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.evvitec.baselib.databinding.DialogLoadingBinding

/**
 * Modal loading dialog. The dialog itself is only built on the first show, so creating this
 * object costs nothing.
 */
class LoadingDialog(private val activity: AppCompatActivity) {

    private var _dialog: AppCompatDialog? = null

    fun toggle(isShow: Boolean) {
        if (isShow) {
            // A finishing or destroyed activity can no longer show a window.
            if (activity.isFinishing || activity.isDestroyed) return
            val dialog = _dialog ?: AppCompatDialog(activity).apply {
                setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
                setCancelable(false)
                // The library has no dialog style, so the window background is cleared here.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }.also { _dialog = it }
            if (!dialog.isShowing) dialog.show()
        } else {
            _dialog?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
