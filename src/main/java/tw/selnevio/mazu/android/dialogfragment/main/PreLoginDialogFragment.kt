/*
 * Asks the user to confirm before logging in, with a checkbox to skip the prompt for the rest of
 * the day. The root view gets a white clipped background. Both buttons take the same path on a
 * background coroutine: if the checkbox is ticked, today's date goes into the app's preferences
 * DataStore. Then the result listener receives BUTTON_POSITIVE for the sure button or
 * BUTTON_NEGATIVE for cancel.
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.selnevio.mazu.android.databinding.DialogFragmentPreLoginBinding
import tw.selnevio.mazu.android.extension.LOGIN_TODAY_DISABLE
import tw.selnevio.mazu.android.extension.createCorner15Dp
import tw.selnevio.mazu.android.extension.dataStore

class PreLoginDialogFragment : BaseDialogFragment<Int, DialogFragmentPreLoginBinding>() {
    override fun bindViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentPreLoginBinding {
        return DialogFragmentPreLoginBinding.inflate(inflater, container, false)
    }

    override fun getBundle(bundle: Bundle) {
    }

    override fun getData() {
    }

    override fun initView() {
        binding.root.setClipBackground(mActivity.createCorner15Dp {
            setFillColor(
                ColorStateList.valueOf(
                    Color.WHITE
                )
            )
        })
        setOnClickListeners(binding.btnSure, binding.btnCancel)
    }

    override fun observer() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v) {
            binding.btnSure -> {
                // The scope is created per click and is not tied to the fragment's lifecycle. The
                // DataStore write and the callback run on an IO thread and are not cancelled when
                // the dialog goes away, so listeners must switch to the main thread before
                // touching views.
                CoroutineScope(Dispatchers.IO).launch {
                    // The date is written before the result is reported, so a listener reading
                    // LOGIN_TODAY_DISABLE sees the new value. Both buttons save the checkbox
                    // choice; only the result code differs (positive sure, negative cancel).
                    isTodayDisable()
                    onDialogResultListener?.invoke(this@PreLoginDialogFragment, DialogInterface.BUTTON_POSITIVE)
                }
            }
            binding.btnCancel -> {
                CoroutineScope(Dispatchers.IO).launch {
                    isTodayDisable()
                    onDialogResultListener?.invoke(this@PreLoginDialogFragment, DialogInterface.BUTTON_NEGATIVE)
                }
            }
        }
    }

    // Stores today's date so the pre-login dialog is skipped for the rest of the day
    private suspend fun isTodayDisable() {
        // An unticked box writes nothing, which leaves any date stored earlier in place.
        if (!binding.cbTodayDisable.isChecked) return
        mActivity.dataStore.edit {
            // Saved as the current day in yyyy-MM-dd form, so a reader of LOGIN_TODAY_DISABLE can
            // compare it with the same formatting of the current time.
            it[LOGIN_TODAY_DISABLE] =
                System.currentTimeMillis().formatString("yyyy-MM-dd").getOrDefault("")
        }
    }
}
