/*
 * Shows a dialog that lets the user choose automatic or manual temple check-in and reports the
 * choice to onDialogResultListener. The automatic path first goes through
 * locationUtils.whenLocationAvailable with this fragment's permission launcher and continues only
 * when that call runs its callback. Both paths launch a coroutine on Dispatchers.IO. In it, the
 * "not again today" choice is saved to DataStore before the listener is called, so the listener
 * already sees the saved date. The listener therefore runs on an IO thread, not the main thread.
 */
package tw.selnevio.mazu.android.dialogfragment.main

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.core.edit
import com.evvitec.baselib.dialog_fragment.BaseDialogFragment
import com.evvitec.baselib.extension.formatString
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.setClipBackground
import com.evvitec.baselib.utils.PermissionsResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.databinding.DialogFragmentAutoCheckInBinding
import tw.selnevio.mazu.android.extension.AUTO_CHECK_IN_TODAY_DISABLE
import tw.selnevio.mazu.android.extension.createCorner15Dp
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.extension.locationUtils

/**
 * The result sent to the listener is BUTTON_POSITIVE for automatic check-in and BUTTON_NEGATIVE for
 * manual.
 */
class AutoCheckInDialogFragment : BaseDialogFragment<Int, DialogFragmentAutoCheckInBinding>() {

    /**
     * Kept for the fragment's lifetime and passed to each whenLocationAvailable call from the sure
     * button.
     */
    private val permissionsRequest = PermissionsResultLauncher(this)

    /**
     * This dialog loads no data, observes nothing and reads no arguments, so these hooks do
     * nothing.
     */
    override fun getData() = Unit
    override fun observer() = Unit
    override fun getBundle(bundle: Bundle) = Unit

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentAutoCheckInBinding {
        return DialogFragmentAutoCheckInBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Gives the root view a white background with 15dp corners and clips the content to it.
        binding.root.setClipBackground(mActivity.createCorner15Dp {
            fillColor = ColorStateList.valueOf(Color.WHITE)
        })
        // Routes both buttons to onClick below.
        setOnClickListeners(binding.btnSure, binding.btnCancel)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // 自动签到
            binding.btnSure -> {
                // If the callback is never run, no result is sent and the dialog stays as it is.
                locationUtils.whenLocationAvailable(this, permissionsRequest, true) {
                    // This scope is not tied to the fragment's lifecycle, so the work continues
                    // even if the dialog is dismissed.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Awaited before the listener runs, so the stored date is in place first.
                        isTodayDisable()
                        onDialogResultListener?.invoke(this@AutoCheckInDialogFragment, DialogInterface.BUTTON_POSITIVE)
                    }
                }
            }

            // 手动签到
            binding.btnCancel -> {
                CoroutineScope(Dispatchers.IO).launch {
                    isTodayDisable()
                    onDialogResultListener?.invoke(this@AutoCheckInDialogFragment, DialogInterface.BUTTON_NEGATIVE)
                }
            }
        }
    }

    // 勾選「今日不再提示」時記錄今天日期
    private suspend fun isTodayDisable() {
        // When the box is unchecked nothing is written, and any date stored earlier stays.
        if (!binding.cbTodayDisable.isChecked) return
        mActivity.dataStore.edit {
            // Stores only the calendar day, in yyyy-MM-dd form, so comparing it with the current
            // day formatted the same way tells whether the prompt was turned off today.
            it[AUTO_CHECK_IN_TODAY_DISABLE] =
                System.currentTimeMillis().formatString("yyyy-MM-dd").getOrDefault("")
        }
    }
}
