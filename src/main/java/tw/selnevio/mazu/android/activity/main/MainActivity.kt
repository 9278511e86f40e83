/*
 * Hosts the app's bottom-navigation screen and coordinates periodic location and ad work around
 * it. initView() wires the NavController and bar, starts a one-thread timer and registers a
 * broadcast receiver; observer() then reacts to dataStore changes (login and auto-check-in
 * prompts), navigation requests and ad lists from MainViewModel. The timer and the ad flow share
 * lastFullScreenAdShowTimestamp: the timer sets it to -1 while an ad cycle runs, and the ad flow
 * resets it to the current time once ads have been shown, which restarts the 10-minute wait.
 * onDestroy() releases the location service, the timer and the receiver that onStart() and
 * initView() set up.
 */
package tw.selnevio.mazu.android.activity.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.debugPrintE
import com.evvitec.baselib.extension.formatString
import com.evvitec.baselib.extension.getIntentWithBundle
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isGpsOpen
import com.evvitec.baselib.extension.isIgnoringBatteryOptimizations
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.isPermissionsGranted
import com.evvitec.baselib.extension.showDialogFragment
import com.evvitec.baselib.extension.showToast
import com.evvitec.baselib.utils.BaseResultLauncher
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.main.AdResponse
import tw.selnevio.mazu.android.data.main.AdResponse.Ad
import tw.selnevio.mazu.android.databinding.ActivityMainBinding
import tw.selnevio.mazu.android.dialogfragment.main.AutoCheckInDialogFragment
import tw.selnevio.mazu.android.dialogfragment.main.MoreMapDialogFragment
import tw.selnevio.mazu.android.dialogfragment.main.PreLoginDialogFragment
import tw.selnevio.mazu.android.extension.AUTO_CHECK_IN_TODAY_DISABLE
import tw.selnevio.mazu.android.extension.LOGIN_TODAY_DISABLE
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.extension.editUserInfo
import tw.selnevio.mazu.android.extension.firebaseAnalyticsLogEvent
import tw.selnevio.mazu.android.extension.locationUtils
import tw.selnevio.mazu.android.viewmodel.CheckInViewModel
import tw.selnevio.mazu.android.viewmodel.MainViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), NavigationBarView.OnItemSelectedListener {

    private lateinit var navController: NavController
    /**
     * The setter latches: once the field is false, any later assignment keeps it false, so the
     * prompt can show at most once per activity instance. For example, with the field false,
     * assigning true leaves it false.
     */
    private var isShowPreLogin = true //顯示登入
        set(value) {
            // 一旦關閉便不再開啟
            field = if (!field) field else value
        }
    private var isShowAutoCheckIn = true //顯示自動報到
        set(value) {
            // 一旦關閉便不再開啟
            field = if (!field) field else value
        }
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * toast.
     */
    private var backPressedTimestamp = 0L //上一次按下返回鍵時間
    /**
     * Starts at 0, so the first timer tick fetches Mazu info at once.
     */
    private var lastMazuUpdateTimestamp = 0L //上一次更新媽祖資訊時間
    /**
     * Starts at 0, so the first tick starts an ad cycle at once; -1 marks a cycle in progress and
     * stops the timer from starting another.
     */
    private var lastFullScreenAdShowTimestamp = 0L //上一次顯示全螢幕廣告時間
    /**
     * Holds the interstitial loaded in the current ad cycle; it is cleared at the start of each
     * cycle and shown either by the ad flow in observer() or by onAdLoaded, whichever runs last.
     */
    var googleAd: InterstitialAd? = null
    private var timer: ScheduledFuture<*>? = null
    private var timerPool: ScheduledExecutorService? = null
    private var templeBr: TempleBroadcastReceiver? = null

    private val checkInViewModel: CheckInViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val activityResultLauncher = BaseResultLauncher<Intent, ActivityResult>(this, ActivityResultContracts.StartActivityForResult())
    /**
     * Only the full-screen entries from the latest ad response, passed to AdActivity.
     */
    private var adFullScreenList = listOf<Ad>()

    override fun getData() {}
    override fun getBundle(bundle: Bundle) {}

    /**
     * Returning false for mapFragment keeps the bar from marking that item selected, since it
     * opens a dialog instead of navigating; updateSelectedItem still switches the FAB to its map
     * state first.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        updateSelectedItem(itemId)
        when (itemId) {
            R.id.liveVideoFragment -> {
                firebaseAnalyticsLogEvent("即時影像")
                navigateIf(navController, itemId)
            }

            R.id.mapFragment -> {
                firebaseAnalyticsLogEvent("更多地圖")
                MoreMapDialogFragment().showDialogFragment(supportFragmentManager, "moreMap")
            }

            R.id.mazuDayFragment -> {
                firebaseAnalyticsLogEvent("繞境護照")
                navigateIf(navController, itemId)
            }

            R.id.userInfoFragment -> {
                firebaseAnalyticsLogEvent("我的資訊")
                navigateIf(navController, itemId)
            }
        }
        return itemId != R.id.mapFragment
    }

    override fun onStart() {
        super.onStart()
        locationUtils.startService(applicationContext) //啟動定位Service
    }

    override fun onDestroy() {
        locationUtils.stopService(applicationContext) //取消定位Service
        // true interrupts a tick that is mid-run; the timer's pool thread ends with it.
        timer?.cancel(true)
        timerPool?.shutdownNow()
        timer = null
        // Unregistering matches the registration in initTempleBr; templeBr is nulled so a second
        // call skips it.
        templeBr?.also { unregisterReceiver(it) }//取消 BroadCast Receiver
        templeBr = null
        super.onDestroy()
    }

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityMainBinding.inflate(inflater)

    override fun initView() {
        /**API - postLogin **/
        mainViewModel.postLoginM()

        /** 依背景定位權限更新自動報到設定 **/
        editUserInfo {
            // Auto check-in is kept on only while every background location permission is granted,
            // so revoking one turns the stored setting off on the next start.
            isAutoCheckIn = mActivity.isPermissionsGranted(*locationUtils.backgroundLocationPermissions)
        }

        /** Bottom Navigation **/
        initNav()

        /** 初始化時間任務 **/
        initTimer()

        /** 初始化廣播接收器 **/
        initTempleBr()

        /* 開啟App預設觸發地圖按鈕 */
        updateSelectedItem(R.id.mapFragment)

        /* GPS是否打開 */
        isGpsOpen()

        /* 檢查電池優化 */
        isIgnoringBatteryOptimizations(mActivity)

        setOnClickListeners(binding.fabHome)
    }

    override fun observer() {
        /** 監聽dataStore **/
        dataStore.data.collectLatestWithLifecycle(this) {
            // The today-disable keys are compared as "yyyy-MM-dd" strings, so a stored value
            // matches only on the same calendar day in the device's format.
            val currentDate = System.currentTimeMillis().formatString("yyyy-MM-dd")
            if (!isNullOrEmpty(appUtils.userInfo?.userDetail?.fbUserID)) { //有登入狀態
                isShowPreLogin = false //不顯示登入
                // A logged-in user sees the auto-check-in prompt only when isAutoCheckIn is not
                // already true; a logged-out user never sees it.
                isShowAutoCheckIn = appUtils.userInfo?.isAutoCheckIn != true //自動報到未授權
            } else {
                isShowAutoCheckIn = false //不顯示自動報到
            }

            if (it[LOGIN_TODAY_DISABLE] == currentDate) isShowPreLogin = false //不顯示登入
            if (it[AUTO_CHECK_IN_TODAY_DISABLE] == currentDate) isShowAutoCheckIn = false //不顯示自動報到

            //顯示登入
            if (isShowPreLogin) {
                // Cleared before showing, so later dataStore emissions (for example the write from
                // editUserInfo when the dialog is confirmed) cannot open a second copy.
                isShowPreLogin = false

                PreLoginDialogFragment().showDialogFragment(supportFragmentManager, "preLogin") { result ->
                    dismiss()
                    /** 登入 **/
                    if (result == DialogInterface.BUTTON_POSITIVE) mainViewModel.navigationTo(isGoToLogin = true)
                }
            }

            //顯示自動報到
            if (isShowAutoCheckIn) {
                isShowAutoCheckIn = false

                AutoCheckInDialogFragment().showDialogFragment(supportFragmentManager, "autoCheckIn") { result ->
                    dismiss()
                    /** 更新本地UserInfoData **/
                    if (result == DialogInterface.BUTTON_POSITIVE) editUserInfo { isAutoCheckIn = true }
                }
            }
        }

        /* 導航的數據改變 */
        mainViewModel.navigationStateFlow.collectLatestWithLifecycle(this) { item ->
            if (item.isMoveToMazu) updateSelectedItem(R.id.mapFragment) /** 移動至媽祖 **/
            // A temple response in the navigation state switches to the map view the same way as
            // moving to Mazu.
            if (item.templeResponse != null) updateSelectedItem(R.id.mapFragment) /** 移動至地圖 **/
            if (item.isBackToMazuDay) { /** 移動至繞境護照 **/
                // The bar selection is set first, then updateSelectedItem runs for the same id so
                // the safe area and FAB tint match the selected tab.
                binding.bnv.selectedItemId = R.id.mazuDayFragment
                updateSelectedItem(binding.bnv.selectedItemId)
            }
            if (item.isGoToLogin) { /** 移動至會員login **/
                binding.bnv.selectedItemId = R.id.userInfoFragment
                updateSelectedItem(binding.bnv.selectedItemId)
            }
        }

        /* 廣告數據改變 */
        mainViewModel.adStateFlow.collectLatestWithLifecycle(this) { item ->
            item.adResponse?.let {
                // Each ad data entry carries a JSON array string in adPicList; the arrays are
                // parsed and concatenated in order, and blank entries are skipped.
                val adList = ArrayList<Ad>().apply {
                    it.datas?.forEach { adData ->
                        if (!isNullOrEmpty(adData.adPicList)) {
                            Gson().fromJson(adData.adPicList, Array<Ad>::class.java).also { v -> addAll(v) }
                        }
                    }
                }

                adFullScreenList = ArrayList<Ad>().apply {
                    // Only AD_TYPE_FULL_SCREEN entries are treated as full-screen ads.
                    adList.filter { ad -> ad.acpType == AdResponse.AD_TYPE_FULL_SCREEN }.forEach { ad -> add(ad) }
                }

                if (!isNullOrEmpty(adFullScreenList)) {
                    // AdActivity receives the full-screen list under "data"; when it returns,
                    // whatever its result, the wait restarts and the Google interstitial, if
                    // already loaded, shows after it.
                    activityResultLauncher.launch(getIntentWithBundle(mActivity, AdActivity::class.java, bundleOf().apply { putParcelableArrayList("data", ArrayList(adFullScreenList)) })) { _ ->
                        lastFullScreenAdShowTimestamp = System.currentTimeMillis()
                        googleAd?.show(mActivity)
                    }
                } else {
                    // With no full-screen ads, the Google ad shows directly and the 10-minute wait
                    // restarts now.
                    lastFullScreenAdShowTimestamp = System.currentTimeMillis()
                    googleAd?.show(mActivity)
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.fabHome -> {
                firebaseAnalyticsLogEvent("媽祖定位")
                mainViewModel.navigationTo(isMoveToMazu = true)
            }
        }
    }

    override fun onBack() {
        // Two presses within 2000 ms close every activity in the task; for example, presses at 0
        // ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the toast twice.
        if ((System.currentTimeMillis() - backPressedTimestamp) >= 2000L) {
            mActivity.showToast(getString(R.string.exit_app))
            backPressedTimestamp = System.currentTimeMillis()
        } else {
            ActivityCompat.finishAffinity(mActivity)
        }
    }

    /**
     * - 設置NavigationBar
     */
    private fun initNav() {
        navController = (supportFragmentManager.findFragmentById(R.id.nav) as NavHostFragment).navController
        binding.bnv.setOnItemSelectedListener(this)
    }

    /**
     * - 創建定時器
     */
    private fun initTimer() {
        // Guards against a second scheduler if initView runs again while a timer exists.
        if (!isNullOrEmpty(timer)) return

        timerPool = Executors.newScheduledThreadPool(1)
        // The task runs on the pool thread every second after the previous run ends, starting
        // immediately; the timestamp checks decide what work each tick does.
        timer = timerPool?.scheduleWithFixedDelay({
            //每30秒更新媽祖位置
            if (System.currentTimeMillis() - lastMazuUpdateTimestamp >= 30000L) { // 檢查是否已經過30秒
                lastMazuUpdateTimestamp = System.currentTimeMillis() // 更新 lastMazuUpdateTimestamp 的值
                locationUtils.location.let {
                    // When no location is known yet, 0.0 is sent for both longitude and latitude.
                    mainViewModel.getMazuInfo(it?.longitude.getOrDefault(0.0), it?.latitude.getOrDefault(0.0))
                }
            }

            //每10分鐘顯示廣告
            if (lastFullScreenAdShowTimestamp != -1L && System.currentTimeMillis() - lastFullScreenAdShowTimestamp >= 600000L) { // 檢查是否已經過10分鐘
                // Marking -1 before requesting keeps later ticks from starting another cycle until
                // the ad flow in observer() stores a new timestamp.
                lastFullScreenAdShowTimestamp = -1L //更新時間為-1
                mainViewModel.getADList() //更新廣告

                //建立廣告
                runOnUiThread {
                    // The last cycle's ad is spent, so only the one loaded now may show.
                    googleAd = null
                    // Loading happens on the UI thread through runOnUiThread, since the tick runs
                    // on the pool thread.
                    InterstitialAd.load(mActivity, getString(R.string.ad_full_id), AdRequest.Builder().build(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                debugPrintE("adError", adError.message)
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                googleAd = interstitialAd
                                // The ad shows here only if the ad flow has already finished and
                                // reset the timestamp; otherwise the ad flow shows googleAd when
                                // it completes.
                                if (lastFullScreenAdShowTimestamp != -1L) googleAd?.show(mActivity)
                            }
                        })
                }
            }

        }, 0, 1, TimeUnit.SECONDS)
    }

    /**
     * - 創建廣播接收器
     */
    private fun initTempleBr() {
        if (!isNullOrEmpty(templeBr)) return

        templeBr = TempleBroadcastReceiver()
        // 註冊廣播接收器
        ContextCompat.registerReceiver(mActivity, templeBr!!, IntentFilter(packageName + ".REFRESH_TEMPLE"), ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * 更新底部行為選擇
     */
    private fun updateSelectedItem(itemId: Int) {
        when (itemId) {
            //地圖
            R.id.mapFragment -> {
                // The map view hides the top safe-area view and tints the FAB orange; every other
                // item shows the safe area and greys the FAB.
                binding.safeArea.visibility = View.GONE
                binding.fabHome.imageTintList = AppCompatResources.getColorStateList(mActivity, R.color.orange_01)
                // The bar selects R.id.fab rather than the map item, so the map state shows
                // through the centre FAB.
                binding.bnv.selectedItemId = R.id.fab
                navigateIf(navController, itemId)
            }

            else -> {
                binding.safeArea.visibility = View.VISIBLE
                binding.fabHome.imageTintList = AppCompatResources.getColorStateList(mActivity, R.color.disable_text_color_black)
            }
        }
    }

    /**
     * 判斷是否要跳轉至其他導航
     */
    private fun navigateIf(controller: NavController, actionId: Int) {
        val currentDestination = controller.currentDestination
        // Skipping navigation to the current destination avoids stacking a second copy of the same
        // fragment when a tab is reselected.
        if (currentDestination != null && currentDestination.id == actionId) return
        controller.navigate(actionId)
    }

    override fun setEnableEdgeToEdge() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
    }

    override fun setViewPadding(v: View, windowInsets: WindowInsetsCompat) {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        (binding.safeArea.layoutParams as MarginLayoutParams).apply {
            // The safe-area view gets a top margin equal to the system-bar inset so it sits below
            // the transparent status bar.
            setMargins(0, insets.top, 0, 0)
            binding.safeArea.layoutParams = this
        }
        (binding.clContainer.layoutParams as MarginLayoutParams).apply {
            // Posted so the bar has been measured; the container's bottom margin then equals the
            // bar's height and content is not hidden behind it.
            binding.bnv.post {
                setMargins(0, 0, 0, binding.bnv.measuredHeight)
                binding.clContainer.layoutParams = this
            }
        }
        // Only left and right insets become padding; top and bottom are handled by the margins
        // above.
        v.setPadding(insets.left, 0, insets.right, 0)
    }

    /** 廣播接收者 */
    private inner class TempleBroadcastReceiver : BroadcastReceiver() {
        /**
         * Being an inner class lets the receiver reach the activity's view models; each matching
         * broadcast both opens the more-map view and syncs check-ins.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // 處理接收到的廣播事件
            mainViewModel.showMoreMap() //開啟更多地圖
            checkInViewModel.syncCheckIn() // 同步打卡
        }
    }
}
