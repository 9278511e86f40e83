/*
 * Shows a login prompt with a white background clipped to 15dp rounded corners. Taps on the
 * privacy policy link, cancel and confirm are passed to the dialog result listener as
 * DialogInterface button codes; the data, bundle and observer hooks do nothing.
 */
package tw.selnevio.mazu.android.dialogfragment.user

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitec.baselib.dialog_fragment.BaseDialogFragment
import com.evvitec.baselib.extension.setClipBackground
import tw.selnevio.mazu.android.databinding.DialogFragmentLoginBinding
import tw.selnevio.mazu.android.extension.createCorner15Dp

class LoginDialogFragment : BaseDialogFragment<Int, DialogFragmentLoginBinding>() {

    override fun getData() {

    }

    override fun initView() {
        // The rounded shape comes from the 15dp corner style in createCorner15Dp, and the lambda
        // fills it white before it becomes the root's clipped background.
        binding.root.setClipBackground(mActivity.createCorner15Dp {
            fillColor = ColorStateList.valueOf(Color.WHITE)
        })
        // Routes clicks from these three views to onClick below, so no other view in the layout
        // produces a result.
        setOnClickListeners(binding.tvPrivacyPolicy, binding.btnCancel, binding.btnSure)
    }

    override fun onClick(v: View?) {
        // The base class handles the click first, then this method dispatches the button code.
        super.onClick(v)
        when (v) {
            // The listener tells the buttons apart only by these codes: neutral privacy policy,
            // negative cancel, positive confirm. Changing a value breaks every caller that checks
            // it.
            binding.tvPrivacyPolicy -> onDialogResultListener?.invoke(this, DialogInterface.BUTTON_NEUTRAL)

            binding.btnCancel -> onDialogResultListener?.invoke(this, DialogInterface.BUTTON_NEGATIVE)

            binding.btnSure -> onDialogResultListener?.invoke(this, DialogInterface.BUTTON_POSITIVE)
        }
    }

    override fun observer() {

    }

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentLoginBinding {
        // attachToParent is false because the fragment attaches the returned root itself.
        return DialogFragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun getBundle(bundle: Bundle) {

    }

}
