/*
 * Shows the signed-in user's profile page: name, member ID, run days, check-in statistics and an
 * auto check-in switch, plus actions to apply for a certificate, sync pending check-ins, log out
 * or delete the account. getData asks the activity-scoped CheckInViewModel to sync check-ins and
 * the fragment's UserViewModel for statistics, and observer collects their flows into the views.
 * Statistics that arrive are written into the stored user info, and the cached copy is used when
 * none arrive. The shared useLoadingDialog flag decides whether loading state appears as a modal
 * dialog, for tapped actions, or in the inline loading view.
 */
package tw.selnevio.mazu.android.fragment.user

import android.Manifest
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.isPermissionsGranted
import com.evvitec.baselib.extension.openActivity
import com.evvitec.baselib.extension.openUrl
import com.evvitec.baselib.extension.setClipBackground
import com.evvitec.baselib.extension.setSpan
import com.evvitec.baselib.extension.showNotice
import com.evvitec.baselib.extension.showSnackbar
import com.evvitec.baselib.extension.sp
import com.evvitec.baselib.utils.PermissionsResultLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.user.HistoryRecordActivity
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.databinding.FragmentUserInfoDetailBinding
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.createCorner15Dp
import tw.selnevio.mazu.android.extension.createCorner50Percent
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.extension.editUserInfo
import tw.selnevio.mazu.android.extension.locationUtils
import tw.selnevio.mazu.android.viewmodel.CheckInViewModel
import tw.selnevio.mazu.android.viewmodel.UserViewModel

@AndroidEntryPoint
class UserInfoDetailFragment : Hilt_UserInfoDetailFragment<FragmentUserInfoDetailBinding>(), CompoundButton.OnCheckedChangeListener {

    /**
     * Scoped to the activity, so check-in sync state is shared with other fragments of the same
     * activity, while userViewModel belongs to this fragment alone.
     */
    private val checkInViewModel: CheckInViewModel by activityViewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Handed to locationUtils when turning on auto check-in needs the background location
     * permission.
     */
    private val permissionsRequest = PermissionsResultLauncher(this)
    /**
     * Set to true only by the certificate and delete-account actions; the baseStateFlow collector
     * copies isLoading back into it, so it returns to false once that request stops loading.
     */
    private var useLoadingDialog = false

    /**
     * Read from appUtils on every access rather than stored, so it reflects the current user info
     * and becomes null after logout.
     */
    private val userDetail: UserDetailResponse?
        get() = appUtils.userInfo?.userDetail

    override fun getBundle(bundle: Bundle) {

    }

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentUserInfoDetailBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.clCheckInInfo.setClipBackground(mActivity.createCorner15Dp { setFillColor(ColorStateList.valueOf(Color.WHITE)) })
        binding.tvAutoCheckIn.setClipBackground(mActivity.createCorner15Dp { setFillColor(ColorStateList.valueOf(Color.WHITE)) })
        binding.tvRecord.setClipBackground(mActivity.createCorner50Percent { setFillColor(ColorStateList.valueOf(Color.WHITE)) })
        binding.tvAward.setClipBackground(mActivity.createCorner50Percent { setFillColor(ColorStateList.valueOf(Color.WHITE)) })
        binding.tvApplyCertificate.setClipBackground(mActivity.createCorner50Percent { setFillColor(AppCompatResources.getColorStateList(mActivity, R.color.red_02)) })
        binding.tvLogout.setClipBackground(mActivity.createCorner50Percent { setFillColor(AppCompatResources.getColorStateList(mActivity, R.color.blue_03)) })

        binding.tvUserName.text = getString(R.string.login_success, userDetail?.name)
        // The value is joined to a full-width colon before being inserted into the user_id string.
        binding.tvUserID.text = getString(R.string.user_id, "：${userDetail?.mid}")
        // The current day count is drawn bold and the run_day text, filled with the total run
        // days, is drawn at 14sp.
        binding.tvDay.text = spanString((appUtils.initApp?.nowDays.getOrDefault(0)).toString(), getString(R.string.run_day, appUtils.initApp?.runTotalDay.getOrDefault(0)))

        // The listener is attached before isChecked is restored, so restoring a true value calls
        // onCheckedChanged and repeats the background-permission check.
        binding.switchAutoCheckIn.setOnCheckedChangeListener(this)
        binding.switchAutoCheckIn.isChecked = appUtils.userInfo?.isAutoCheckIn == true

        setOnClickListeners(binding.tvApplyCertificate, binding.tvLogout, binding.tvRecord, binding.tvAward, binding.cvSyncCheckIn)
    }

    override fun getData() {
        checkInViewModel.syncCheckIn()
        userViewModel.getStatistics()
    }

    override fun observer() {
        checkInViewModel.syncCheckInStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // Visibility follows the appUtils flag, not a field of the emitted state.
            binding.syncCheckInProgress.visibility = if (appUtils.isSyncCheckingIn == true) View.VISIBLE else View.GONE
            // A null list leaves the views untouched, while an empty list hides the note and the
            // sync card.
            it.unSyncCheckInList?.let { list ->
                binding.tvUnUploadNote.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.cvSyncCheckIn.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvSyncCheckIn.text = getString(R.string.sync_check_in, list.size)
            }
        }

        userViewModel.statisticsSharedFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            it.statisticsResponse?.apply {
                // A failed status still reaches the code below, which then shows the cached
                // statistics.
                if (status != true) binding.root.showSnackbar(returnMsg)
                // Fresh statistics are cached in the user info; otherwise fall back to the cached copy
                val statistics = datas?.getOrNull(0)?.also { response ->
                    mActivity.editUserInfo { this.statistics = response }
                } ?: appUtils.userInfo?.statistics
                // For example, a getStatistics of 75 shows "75%", and a missing value shows "0%".
                binding.tvCompleteProgress.text = "${statistics?.getStatistics.getOrDefault(0)}%"
                binding.tvYear.text = getString(R.string.mazu_year, statistics?.years.getOrDefault(0), statistics?.yearsName.getOrDefault(""))
                binding.tvCheckInAmount.text = spanString((statistics?.counts.getOrDefault(0)).toString(), getString(R.string.check_in_amount, statistics?.countMazuWebSchedule.getOrDefault(0)))
                // The congratulations group is shown only when showUpToStandard equals exactly 1.
                binding.groupCongratulations.visibility = if (statistics?.showUpToStandard == 1) View.VISIBLE else View.GONE
            }
        }

        userViewModel.userStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            it.deleteAccountResponse?.apply {
                // On success the logout runs only after the notice is dismissed through its
                // callback.
                if (result != true) binding.root.showSnackbar(returnMsg)
                else showNotice("deleteAccountSuccess", getString(R.string.delete_account_success)) { logout() }
            }
            it.response?.apply {
                showNotice("applyCertificate", returnMsg)
            }
        }

        userViewModel.baseStateFlow.collectLatestWithLifecycle(viewLifecycleOwner) {
            // Trace for a certificate tap: the flag is true, an isLoading=true emission shows the
            // dialog and keeps the flag true, and the next isLoading=false emission clears the
            // flag, hides the dialog and shows a snackbar only if isError is set.
            if (useLoadingDialog) {
                useLoadingDialog = it.isLoading
                loadingDialog.toggle(it.isLoading)
                if (!it.isError) return@collectLatestWithLifecycle
                binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.api_error))
            } else binding.loading.toggle(it.isLoading, it.isError, action = this::getData)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch is reset first, which calls this method again with false and stores false.
        // The stored value becomes true only in the callback from whenLocationAvailable, whose
        // isChecked change calls this method once more.
        if (isChecked && !mActivity.isPermissionsGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            binding.switchAutoCheckIn.isChecked = false
            mActivity.editUserInfo { isAutoCheckIn = false }
            locationUtils.whenLocationAvailable(this, permissionsRequest, true) {
                binding.switchAutoCheckIn.isChecked = true
                mActivity.editUserInfo { isAutoCheckIn = true }
            }
        } else mActivity.editUserInfo { isAutoCheckIn = isChecked }
    }

    override fun onClick(v: View) {
        // The base class handles the click first, and then the matching view's action runs.
        super.onClick(v)
        when (v) {
            binding.tvApplyCertificate -> {
                useLoadingDialog = true
                userViewModel.postApplyCertificate()
            }
            binding.tvLogout -> {
                showNotice("logout", getString(R.string.logout_msg), getString(R.string.logout_title), getString(R.string.logout), getString(com.evvitec.baselib.R.string.cancel), getString(R.string.delete_account)) {
                    when (it) {
                        // Positive logs out and neutral opens the delete-account confirmation. Any
                        // other button, such as cancel, does nothing.
                        DialogInterface.BUTTON_POSITIVE -> {
                            binding.root.showSnackbar(getString(R.string.logout_success))
                            logout()
                        }
                        DialogInterface.BUTTON_NEUTRAL -> deleteAccount()
                    }
                }
            }
            binding.tvRecord -> {
                mActivity.openActivity(HistoryRecordActivity::class.java)
            }
            binding.tvAward -> {
                // Passes a fixed web address to openUrl.
                mActivity.openUrl("https://portal.example/APP/active_mazupass.aspx")
            }
            binding.cvSyncCheckIn -> {
                // Same sync call as getData; its progress and pending count appear through
                // syncCheckInStateFlow.
                checkInViewModel.syncCheckIn()
            }
        }
    }

    private fun deleteAccount() {
        showNotice("deleteAccount", getString(R.string.delete_account_msg), getString(R.string.delete_account), getString(com.evvitec.baselib.R.string.cancel), getString(R.string.delete)) {
            // Following the argument order of the logout dialog, cancel fills the positive slot
            // and delete fills the negative one, so only BUTTON_NEGATIVE goes on to delete.
            if (it != DialogInterface.BUTTON_NEGATIVE) return@showNotice
            // Setting this flag makes the request show the modal loading dialog instead of the
            // inline loading view.
            useLoadingDialog = true
            userViewModel.postDeleteAccount()
        }
    }

    /**
     * Clears the in-memory user and the temple check-ins right away, then overwrites the persisted
     * USER_INFO entry with an empty string.
     */
    private fun logout() {
        appUtils.userInfo = null
        checkInViewModel.clearTempleCheckIn()
        // The scope is not tied to the fragment's lifecycle, so the DataStore write continues even
        // if the view is destroyed right after logout.
        CoroutineScope(Dispatchers.IO).launch { mActivity.dataStore.edit { it[USER_INFO] = "" } }
    }

    /**
     * 字型切割
     * @param size String：主要字串
     * @param tip String：次要字串
     * @return CharSequence：切割好的兩段字串
     */
    private fun spanString(size: String, tip: String): CharSequence = TextUtils.concat(size.setSpan(StyleSpan(Typeface.BOLD)), tip.setSpan(AbsoluteSizeSpan(mActivity.sp(14f).toInt(), false)))
}
