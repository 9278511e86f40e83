/*
 * Decides when the app may leave the landing screen for MainActivity. First the location
 * permission step in onStart must settle and a token must be stored. Then initApp fetches an app
 * UID if none is saved, and otherwise the init-app config. The config's version numbers, compared
 * with the locally stored config, decide which POI, temple, day and route loads are flagged. Each
 * response flow sets a one-shot flag, and openMainActivity does nothing until all six flags are
 * set, so any collector can call it.
 */
package tw.selnevio.mazu.android.activity.landing

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle

import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.openActivity
import com.evvitec.baselib.extension.openUrl
import com.evvitec.baselib.extension.showNotice
import com.evvitec.baselib.extension.showPermissionDeniedNotice
import com.evvitec.baselib.extension.showSnackbar
import com.evvitec.baselib.utils.PermissionsResultLauncher
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import tw.selnevio.mazu.android.BuildConfig
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.databinding.ActivityLandingBinding
import tw.selnevio.mazu.android.extension.APP_UID
import tw.selnevio.mazu.android.extension.TOKEN
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.extension.editUserInfo
import tw.selnevio.mazu.android.extension.locationUtils
import tw.selnevio.mazu.android.utils.AppUtils
import tw.selnevio.mazu.android.utils.LocationUtils
import tw.selnevio.mazu.android.utils.MoreMapUtils
import tw.selnevio.mazu.android.viewmodel.CheckInViewModel
import tw.selnevio.mazu.android.viewmodel.LandingViewModel
import tw.selnevio.mazu.android.viewmodel.UserViewModel

@AndroidEntryPoint
class LandingActivity : Hilt_LandingActivity<ActivityLandingBinding>() {
    private val landingViewModel: LandingViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val checkInViewModel: CheckInViewModel by viewModels()

    private val permissionsRequest = PermissionsResultLauncher(this)
    /**
     * Set to true after a grant and also after the denied notice is dismissed, so it only means
     * the permission step has finished.
     */
    private var isPermissionResult = false
    /**
     * These six flags are the gate read by openMainActivity; each is set once and never reset, so
     * repeated emissions of the same response are ignored.
     */
    private var isPoiResult = false
    private var isTempleResult = false
    private var isMazuDayResult = false
    private var isMazuRouteResult = false
    private var isUserDetailResult = false
    private var isSyncCheckInResult = false
    /**
     * The config stored on the device from an earlier run, delivered alongside the server
     * response; its versions are the baseline for comparisons and rollbacks below.
     */
    private var localInitApp: InitAppResponse? = null

    override fun getBundle(bundle: Bundle) {

    }

    override fun bindViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityLandingBinding =
        ActivityLandingBinding.inflate(inflater)

    override fun initView() {
        AppUtils.newInstance()
        LocationUtils.newInstance()
        MoreMapUtils.newInstance()
    }

    override fun getData() {

    }

    override fun observer() {
        // Runs on every preferences change, including this activity's own writes: saving APP_UID
        // at the UID step re-emits here, and initApp then moves on to getInitApp.
        dataStore.data.collectLatestWithLifecycle(
            this,
            state = Lifecycle.State.CREATED
        ) { preferences ->
            appUtils.token = preferences[TOKEN]
            appUtils.appUID = preferences[APP_UID]
            // Missing, empty or malformed USER_INFO JSON leaves userInfo null instead of failing
            // the collector.
            appUtils.userInfo = try {
                Gson().fromJson(
                    preferences[USER_INFO],
                    UserInfoData::class.java
                )
            } catch (e: Throwable) {
                null
            }
            initApp()
        }

        // 啟動/首頁 state
        landingViewModel.landingStateFlow.collectLatestWithLifecycle(
            this,
            state = Lifecycle.State.CREATED
        ) { data ->
            data.appUIDResponse?.let {
                // An empty or missing guid counts as failure and opens the retry dialog instead of
                // saving anything.
                val appUID = it.guid.getOrDefault("")
                if (isNullOrEmpty(appUID)) {
                    showInitErrorNotice(it.returnMsg)
                } else {
                    dataStore.edit { preferences ->
                        preferences[APP_UID] = appUID
                    }
                }
            }

            data.initAppResponse?.let {
                localInitApp = data.localInitApp
                if (it.result == true) {
                    // A server versionCode above this app's only shows the update notice and loads
                    // none of the data, so the gate never opens.
                    if (BuildConfig.VERSION_CODE < it.versionCode.getOrDefault("0").toInt()) {
                        showNotice(
                            tag = "appUpdate",
                            message = getString(R.string.app_update_msg),
                            title = getString(R.string.app_update_title),
                            positiveText = getString(R.string.update_app),
                            click = { _ ->
                                it.versionUrl?.let { url ->
                                    mActivity.openUrl(url)
                                }
                            }
                        )
                    } else {
                        // Each flag is true only when the server version is higher than the local
                        // one, with a missing value read as 0; e.g. local poiVer 3 and server 4
                        // gives true, equal versions give false, and a first run with no local
                        // config and server 1 gives true.
                        landingViewModel.getPoi(
                            localInitApp?.poiVer.getOrDefault(0) < it.poiVer.getOrDefault(0)
                        )
                        landingViewModel.getTemple(
                            localInitApp?.templeVer.getOrDefault(0) < it.templeVer.getOrDefault(0)
                        )
                        landingViewModel.getMazuDay(
                            localInitApp?.dayVer.getOrDefault(0) < it.dayVer.getOrDefault(0)
                        )
                        landingViewModel.getMazuRoute(
                            localInitApp?.pathVer.getOrDefault(0) < it.pathVer.getOrDefault(0)
                        )
                        // Once this is set, initApp finds the config present and makes no further
                        // requests on later preference emissions.
                        appUtils.initApp = it
                    }
                } else {
                    showInitErrorNotice(it.returnMsg)
                }
            }

            data.poiResponse?.let {
                if (!isPoiResult) {
                    isPoiResult = true
                    // An empty POI result puts the local version back into appUtils.initApp, so
                    // the newer server version is not kept for data that did not arrive.
                    if (it.isNullOrEmpty())
                        appUtils.initApp?.poiVer = localInitApp?.poiVer
                    openMainActivity()
                }
            }

            data.templeResponse?.let {
                if (!isTempleResult) {
                    isTempleResult = true
                    if (it.isNullOrEmpty())
                        appUtils.initApp?.templeVer = localInitApp?.templeVer
                    // With no fbUserID there is no user to refresh, so both user-related flags are
                    // set here and the gate can open without those two requests.
                    val fbUserID = appUtils.userInfo?.userDetail?.fbUserID.getOrDefault("")
                    if (isNullOrEmpty(fbUserID)) {
                        isUserDetailResult = true
                        isSyncCheckInResult = true
                        openMainActivity()
                    } else {
                        userViewModel.getUserDetail(fbUserID)
                    }
                }
            }

            data.mazuDayResponse?.let {
                if (!isMazuDayResult) {
                    isMazuDayResult = true
                    if (it.isNullOrEmpty())
                        appUtils.initApp?.dayVer = localInitApp?.dayVer
                    // Assigned even when empty; only the version is rolled back in that case.
                    appUtils.mazuDayList = it
                    openMainActivity()
                }
            }

            data.mazuRouteResponse?.let {
                if (!isMazuRouteResult) {
                    isMazuRouteResult = true
                    if (it.isNullOrEmpty())
                        appUtils.initApp?.pathVer = localInitApp?.pathVer
                    openMainActivity()
                }
            }
        }

        // 使用者 state
        userViewModel.userStateFlow.collectLatestWithLifecycle(
            this,
            state = Lifecycle.State.CREATED
        ) { data ->
            data.userDetailResponse?.let {
                if (!isUserDetailResult) {
                    isUserDetailResult = true
                    val userDetail = it.datas?.getOrNull(0)
                    // Only needEdit equal to "N" keeps the user and starts a check-in sync; any
                    // other value, a missing datas list or an empty one clears the stored user and
                    // temple check-ins and opens the gate.
                    if (userDetail?.needEdit == "N") {
                        mActivity.editUserInfo {
                            it.userDetail = userDetail
                        }
                        checkInViewModel.syncCheckIn()
                    } else {
                        appUtils.userInfo = null
                        checkInViewModel.clearTempleCheckIn()
                        // This write re-emits preferences; initApp then finds the UID and config
                        // already set and requests nothing.
                        mActivity.dataStore.edit { preferences ->
                            preferences[USER_INFO] = ""
                        }
                        isSyncCheckInResult = true
                        openMainActivity()
                    }
                }
            }
        }

        // 簽到 state
        checkInViewModel.syncCheckInStateFlow.collectLatestWithLifecycle(
            this,
            state = Lifecycle.State.CREATED
        ) { data ->
            if (data.unSyncCheckInList != null) {
                // A non-null unSyncCheckInList, even an empty one, marks the sync as finished.
                if (!isSyncCheckInResult) {
                    isSyncCheckInResult = true
                    openMainActivity()
                }
            }
        }

        // Only landing and user API errors show a snackbar; the check-in flow has no error handler
        // here.
        landingViewModel.baseStateFlow.collectLatestWithLifecycle(this) { data ->
            if (data.isError) binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.api_error))
        }

        userViewModel.baseStateFlow.collectLatestWithLifecycle(this) { data ->
            if (data.isError) binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.api_error))
        }
    }

    override fun setEnableEdgeToEdge() {
        enableEdgeToEdge(SystemBarStyle.dark(0))
    }

    override fun setViewPadding(
        v: View,
        windowInsets: WindowInsetsCompat
    ) {

    }

    private fun initApp() {
        // Both the permission step and a stored token are required. The when issues at most one
        // request per call, UID before config. The next step is driven by the following preference
        // emission or landing response.
        if (isPermissionResult && !appUtils.token.isNullOrEmpty()) {
            when {
                appUtils.appUID.isNullOrEmpty() -> landingViewModel.getAppUID()

                appUtils.initApp.isNullOrEmpty() -> landingViewModel.getInitApp()
            }
        }
    }

    /**
     * A null message falls back to the generic API error text. Retry re-runs initApp, which
     * requests whichever step is still missing, and the other button closes the whole task.
     */
    private fun showInitErrorNotice(message: String?) {
        showNotice(
            tag = "initError",
            message = message.getOrDefault(getString(com.evvitec.baselib.R.string.api_error)),
            positiveText = getString(com.evvitec.baselib.R.string.retry),
            negativeText = getString(R.string.leave),
            click = { tag ->
                if (tag == DialogInterface.BUTTON_POSITIVE) {
                    initApp()
                } else {
                    ActivityCompat.finishAffinity(mActivity)
                }
            }
        )
    }

    private fun openMainActivity() {
        // For example, if the route data arrives last, the five earlier calls return here without
        // effect and only the sixth proceeds.
        if (isPoiResult &&
            isTempleResult &&
            isMazuDayResult &&
            isMazuRouteResult &&
            isUserDetailResult &&
            isSyncCheckInResult
        ) {
            // The config is inserted before MainActivity starts, and finishAffinity then removes
            // this screen so Back cannot return to it.
            landingViewModel.insertInitApp()
            // 開啟首頁
            mActivity.openActivity(MainActivity::class.java)
            ActivityCompat.finishAffinity(mActivity)
        }
    }

    /**
     * onStart runs each time the activity becomes visible, so the permission request is launched
     * again on every start. A denial still lets loading continue once the notice is acknowledged.
     */
    override fun onStart() {
        super.onStart()
        permissionsRequest.launch(
            mActivity,
            locationUtils.permissions
        ) { resultCode ->
            if (resultCode == PermissionsResultLauncher.GRANTED) {
                isPermissionResult = true
                initApp()
            } else {
                showPermissionDeniedNotice(getString(R.string.location)) {
                    isPermissionResult = true
                    initApp()
                }
            }
        }
    }
}
