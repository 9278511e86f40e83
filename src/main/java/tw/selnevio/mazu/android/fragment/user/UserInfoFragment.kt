/*
 * Shows the user screen: an auto-scrolling ad banner pager, a fixed menu of other-info entries, a
 * privacy-policy link, the version label and a child container that holds either the login form or
 * the user-detail view. Each data-store emission picks the child fragment from the cached user
 * detail. Ad responses are flattened into adBannerList, which the pager adapter shows and a
 * background timer reads to turn pages every three seconds. The timer starts on each ad emission
 * and on each idle scroll state, and stops on any drag or settle and on pause.
 */
package tw.selnevio.mazu.android.fragment.user

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.init
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.openActivity
import com.evvitec.baselib.extension.openUrl
import com.evvitec.baselib.extension.setClipBackground
import com.evvitec.baselib.extension.showNotice
import com.evvitec.baselib.extension.showSnackbar
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import tw.selnevio.mazu.android.BuildConfig
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.news.NewsActivity
import tw.selnevio.mazu.android.activity.team.TeamActivity
import tw.selnevio.mazu.android.activity.user.UserDetailActivity
import tw.selnevio.mazu.android.adapter.main.AdVpAdapter
import tw.selnevio.mazu.android.adapter.user.OtherInfoRvAdapter
import tw.selnevio.mazu.android.data.main.AdResponse
import tw.selnevio.mazu.android.data.other.MenuData
import tw.selnevio.mazu.android.databinding.FragmentUserInfoBinding
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.createCorner15Dp
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.extension.firebaseAnalyticsLogEvent
import tw.selnevio.mazu.android.extension.whenUserLoggedIn
import tw.selnevio.mazu.android.viewmodel.MainViewModel
import tw.selnevio.mazu.android.viewmodel.UserViewModel

@AndroidEntryPoint
class UserInfoFragment : Hilt_UserInfoFragment<FragmentUserInfoBinding>() {
    private lateinit var adVpAdapter: AdVpAdapter
    private lateinit var otherInfoRvAdapter: OtherInfoRvAdapter

    /**
     * The scheduled auto-scroll task; startTimer uses it as its guard and stopTimer resets it to
     * null, so the two must always be set and cleared together with timerPool.
     */
    private var timer: ScheduledFuture<*>? = null
    private var timerPool: ScheduledExecutorService? = null

    private val mainViewModel: MainViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private val otherInfoList = listOf(
        MenuData(titleRes = R.string.news, iconRes = R.drawable.ic_other_info_01),
        MenuData(titleRes = R.string.youbike_info, iconRes = R.drawable.ic_other_info_02),
        MenuData(titleRes = R.string.amulet, iconRes = R.drawable.ic_other_info_03),
        MenuData(titleRes = R.string.fb_event, iconRes = R.drawable.ic_other_info_04),
        MenuData(titleRes = R.string.feedback, iconRes = R.drawable.ic_other_info_05),
        MenuData(titleRes = R.string.team_info, iconRes = R.drawable.ic_other_info_06),
        MenuData(titleRes = R.string.user_detail, iconRes = R.drawable.ic_other_info_08),
    )

    /**
     * Replaced as a whole on each ad emission and read for its size from the timer's pool thread.
     */
    private var adBannerList = listOf<AdResponse.Ad>()

    /**
     * A getter, so every read reflects the user info currently held in appUtils rather than a copy
     * taken when the fragment was created.
     */
    private val userDetail get() = appUtils.userInfo?.userDetail

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentUserInfoBinding.inflate(inflater, container, false)

    override fun initView() {
        initAd()
        initOtherInfoRv()

        // Loads the separate banner adView with a default request, independent of the pager ads
        // below.
        binding.adView.loadAd(AdRequest.Builder().build())

        //隱私權聲明
        binding.tvPrivacyPolicy.text =
            HtmlCompat.fromHtml(
                "<a href='${appUtils.initApp?.privacyUrls}'>${getString(R.string.privacy_policy_safe)}</a>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        // Without a LinkMovementMethod the anchor built above would render but not respond to
        // taps.
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod()

        //版本號
        binding.tvVersion.text = getString(R.string.version, BuildConfig.VERSION_NAME)
    }

    /**
     * Only starts the request; the result arrives through adStateFlow, which the observer
     * collects.
     */
    override fun getData() {
        mainViewModel.getADList()
    }

    override fun observer() {
        mActivity.dataStore.data.collectLatestWithLifecycle(this) {
            // Only needEdit equal to "N" shows the detail fragment; null userDetail or any other
            // value falls back to login. replaceIf keeps repeated emissions from recreating the
            // fragment already shown.
            if (userDetail?.needEdit == "N") replaceIf<UserInfoDetailFragment>(
                childFragmentManager,
                "userInfo"
            )
            else replaceIf<LoginFragment>(childFragmentManager, "login")
        }

        mainViewModel.adStateFlow.collectLatestWithLifecycle(this) { state ->
            state.adResponse?.apply {
                // Each ad's adPicList is a JSON array string of ads. Null or empty entries are
                // skipped, and only banner ads are kept.
                adBannerList = mutableListOf<AdResponse.Ad>().apply {
                    datas?.forEach {
                        if (!it.adPicList.isNullOrEmpty()) addAll(Gson().fromJson(it.adPicList, Array<AdResponse.Ad>::class.java))
                    }
                }.filter { it.acpType == AdResponse.AD_TYPE_BANNER }

                binding.vpAd.isVisible = !adBannerList.isNullOrEmpty()
                adVpAdapter.submitList(adBannerList, true)
                // Runs even for an empty list; the guard in startTimer keeps repeated emissions
                // from stacking tasks.
                startTimer()
            }
        }

        userViewModel.userStateFlow.collectLatestWithLifecycle(this) { state ->
            state.response?.run {
                // Shows the returned message from postPeaceTalisman under the "peaceTalisman" key.
                showNotice(
                    "peaceTalisman", returnMsg
                )
            }
        }

        userViewModel.baseStateFlow.collectLatestWithLifecycle(this) { state ->
            loadingDialog.toggle(state.isLoading)
            if (state.isError) binding.root.showSnackbar(getString(com.evvitec.baselib.R.string.api_error))
        }
    }

    /**
     * This fragment reads no arguments.
     */
    override fun getBundle(bundle: Bundle) = Unit

    // region 初始化 RecyclerView
    private fun initAd() {
        adVpAdapter = AdVpAdapter()
        binding.vpAd.init(adVpAdapter)
        adVpAdapter.setOnItemClickListener { _, _, itemData ->
            //如果沒有點擊連結，則return
            if (itemData?.acpLink.isNullOrEmpty()) return@setOnItemClickListener

            // Reports the click before leaving the app, passing -1 as the fallback when the ad has
            // no id.
            mainViewModel.postAdClick(itemData?.acpId.getOrDefault(-1).toString())
            // The non-null assertion relies on the early return above having rejected null or
            // empty links.
            mActivity.openUrl(itemData?.acpLink!!)
        }
    }

    private fun initOtherInfoRv() {
        otherInfoRvAdapter = OtherInfoRvAdapter()
        binding.rvOtherInfo.init(otherInfoRvAdapter).setClipBackground(
            mActivity.createCorner15Dp {
                fillColor = ColorStateList.valueOf(Color.WHITE)
            }
        )
        otherInfoRvAdapter.submitList(otherInfoList)
        // Positions are indexes into otherInfoList, so reordering that list requires reordering
        // these cases; index 5 is the team entry and 6 the user detail.
        otherInfoRvAdapter.setOnItemClickListener { _, position, _ ->
            when (position) {
                //最新消息
                0 -> {
                    firebaseAnalyticsLogEvent("最新消息")
                    mActivity.openActivity(NewsActivity::class.java)
                }
                //YouBike資訊
                1 -> {
                    firebaseAnalyticsLogEvent("YouBike資訊")
                    mActivity.openUrl("https://www.facebook.com/YouBike.TC.tw?locale=zh_TW")
                }
                //領平安符
                2 -> whenUserLoggedIn {
                    firebaseAnalyticsLogEvent("領平安符_抽咖啡")
                    userViewModel.postPeaceTalisman()
                }
                //FB活動
                3 -> {
                    firebaseAnalyticsLogEvent("FB活動")
                    mActivity.openUrl("http://social.example/app-page")
                }
                //意見回饋
                4 -> {
                    firebaseAnalyticsLogEvent("意見回饋")
                    mActivity.openUrl("https://feedback.example/form")
                }
                //基本資料
                6 -> whenUserLoggedIn {
                    firebaseAnalyticsLogEvent("基本資料")
                    mActivity.openActivity(
                        UserDetailActivity::class.java,
                        bundle = bundleOf("userDetail" to userDetail)
                    )
                }
                //團隊介紹
                5 -> {
                    firebaseAnalyticsLogEvent("團隊介紹")
                    mActivity.openActivity(TeamActivity::class.java)
                }
            }
        }
    }
    // endregion

    private fun startTimer() {
        // Only one auto-scroll task may run at a time. Repeated ad emissions and every idle scroll
        // state call this, and each would otherwise start another executor. Each start makes a
        // pool of its own, which stopTimer shuts down.
        if (!timer.isNullOrEmpty()) return

        timerPool = Executors.newScheduledThreadPool(1)
        // With a fixed delay the first turn comes 3 s after start and each later one 3 s after the
        // previous run ends.
        timer = timerPool?.scheduleWithFixedDelay({
            var nextItem = binding.vpAd.currentItem
            val lastItem = adBannerList.size - 1

            // 判斷是否需要重新從頭開始顯示
            nextItem = if (nextItem == lastItem || lastItem == -1) 0 else ++nextItem

            // The task runs on the pool thread, so the page change is posted to the UI thread, and
            // it is skipped unless the fragment is resumed.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) mActivity.runOnUiThread {
                binding.vpAd.setCurrentItem(nextItem)
            }
        }, 3, 3, TimeUnit.SECONDS)
    }

    private fun stopTimer() {
        // cancel(true) may interrupt a running task, shutdownNow releases the pool's thread, and
        // clearing timer lets the next startTimer pass its guard.
        timer?.cancel(true)
        timerPool?.shutdownNow()
        timer = null
    }

    /**
     * Any drag or settle stops auto-scroll so it never fights the user; returning to idle restarts
     * it, giving a fresh 3 s delay. An animated setCurrentItem from the timer also passes through
     * settling and idle, so each automatic turn restarts the timer too.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> startTimer()
                else -> stopTimer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.vpAd.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        // Unregistering first means no later idle state can restart the timer once it is stopped
        // here.
        binding.vpAd.unregisterOnPageChangeCallback(onPageChangeCallback)
        stopTimer()
        super.onPause()
    }

    /**
     * Reified T lets replace create the fragment from its class; the tag both names the committed
     * fragment and serves as the check for whether it is already present.
     */
    private inline fun <reified T : Fragment> replaceIf(
        fragmentManager: FragmentManager,
        tag: String,
    ) {
        //先檢查他是否已被添加；若是則不再往下執行
        if (fragmentManager.findFragmentByTag(tag).isNullOrEmpty()) {
            fragmentManager.commit { replace<T>(R.id.fcv, tag = tag) }
        }
    }
}
