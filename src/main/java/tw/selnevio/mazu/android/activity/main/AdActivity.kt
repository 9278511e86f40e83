/*
 * Shows a full-screen ad carousel built from a list passed in the launch bundle, and moves to the
 * next page on its own every few seconds. getBundle fills adFullScreenList, and initView builds
 * the ViewPager2 with its tab indicator, submits that list and starts the timer. The timer task
 * runs on a single-thread scheduled pool and posts page changes to the UI thread only while the
 * activity is resumed. A page-change callback, registered in onResume and removed in onPause,
 * stops the timer while the pager is dragged or settling and starts it again once scrolling is
 * idle. onDestroy stops the timer, and tapping ivClose finishes the activity with RESULT_OK.
 */
package tw.selnevio.mazu.android.activity.main

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.evvitec.baselib.extension.dp
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.init
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.openUrl
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.adapter.main.AdVpAdapter
import tw.selnevio.mazu.android.data.main.AdResponse
import tw.selnevio.mazu.android.databinding.ActivityAdBinding
import tw.selnevio.mazu.android.extension.viewpager.ScalePageTransformer
import tw.selnevio.mazu.android.viewmodel.MainViewModel

// 廣告頁
@AndroidEntryPoint
class AdActivity : Hilt_AdActivity<ActivityAdBinding>() {

    // [BaseActivity建議重寫功能]
    // ========================================================================================
    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityAdBinding.inflate(inflater, container, false)

    override fun getBundle(bundle: Bundle) {
        // Reads the ads stored under the "data" key of the launch bundle; initAdVp later submits
        // whatever this leaves here, including null.
        adFullScreenList = BundleCompat.getParcelableArrayList(bundle, "data", AdResponse.Ad::class.java)
    }

    override fun initView() {
        binding.root.setBackgroundColor(mActivity.getColor(R.color.ad_background))

        initAdVp()
        // Auto-advance starts right after the list is submitted; later calls from the page
        // callback are stopped by the guard in startTimer while a task is already scheduled.
        startTimer()

        setOnClickListeners(binding.ivClose)
    }

    override fun setEnableEdgeToEdge() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
    }

    override fun setViewPadding(v: View, windowInsets: WindowInsetsCompat) {
    }
    // ========================================================================================

    // [ViewModel物件宣告]
    // ========================================================================================
    private val mainViewModel: MainViewModel by viewModels()
    // ========================================================================================

    // [傳遞參數]
    // ========================================================================================
    private var adFullScreenList: List<AdResponse.Ad>? = null
    // ========================================================================================

    // [Adapter宣告]
    // ========================================================================================
    private lateinit var adVpAdapter: AdVpAdapter
    // ========================================================================================

    // [初始化UI]
    // ========================================================================================

    // [A. 廣告]
    // ----------------------------------------------------------------------------------------
    private fun initAdVp() {
        // 1. [AdVp] 廣告圖ViewPager2
        adVpAdapter = AdVpAdapter()
        val vpAd = binding.vpAd.init(adVpAdapter, ScalePageTransformer()).apply {
            // Pads the pager's first child by 45 dp on both the left and the right, which narrows
            // the area the current page is laid out in.
            getChildAt(0).setPadding(mActivity.dp(45f).toInt(), 0, mActivity.dp(45f).toInt(), 0)
        }
        binding.tlAd.init(vpAd) {
            icon = AppCompatResources.getDrawable(mActivity, R.drawable.ic_tab_oval_white)
        }
        // Only the ad argument is used; ads that fail the link check are ignored, so the !! below
        // only run after acpLink has passed isNullOrEmpty.
        adVpAdapter.setOnItemClickListener { _, _, ad ->
            if (isNullOrEmpty(ad?.acpLink)) return@setOnItemClickListener

            // The click is reported before the link is opened; an ad without acpId is sent as "-1"
            // when getOrDefault falls back.
            mainViewModel.postAdClick(ad?.acpId.getOrDefault(-1).toString())
            mActivity.openUrl(ad!!.acpLink!!)
        }
        adVpAdapter.submitList(adFullScreenList)
        // ----------------------------------------------------------------------------------------
    }

    // ========================================================================================

    // [取得資料]
    // ========================================================================================
    override fun getData() {
    }
    // ========================================================================================

    // [生命週期]
    // ========================================================================================
    override fun onResume() {
        super.onResume()
        // Registered only while resumed and paired with the unregister in onPause, so a returning
        // activity never holds the callback twice.
        binding.vpAd.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        binding.vpAd.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels the task and shuts down its pool thread so nothing keeps touching binding after
        // the activity is destroyed.
        stopTimer()
        super.onDestroy()
    }
    // ========================================================================================

    // [點擊]
    // ========================================================================================
    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.ivClose -> onBack()
        }
    }

    override fun onBack() {
        finishActivityForResult(Activity.RESULT_OK)
    }
    // ========================================================================================

    // [事件監聽]
    // ========================================================================================
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Any drag or settle cancels the pending task, so the pager does not jump during a
            // swipe; when idle, a new task is scheduled with a fresh 3 s delay.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                startTimer()
            } else {
                stopTimer()
            }
        }
    }

    override fun observer() {
    }
    // ========================================================================================

    // [其他]
    // ========================================================================================

    private var timer: ScheduledFuture<*>? = null
    private var timerPool: ScheduledExecutorService? = null

    private fun startTimer() {
        // Returns while a task is still held in timer, so repeated idle callbacks do not stack
        // several tasks on separate pools.
        if (!isNullOrEmpty(timer)) return

        // Runs on its own pool thread, first after 3 s, then 3 s after each run ends. Each start
        // creates a new single-thread pool, which stopTimer shuts down.
        timerPool = Executors.newScheduledThreadPool(1)
        timer = timerPool?.scheduleWithFixedDelay({
            var currentItem = binding.vpAd.currentItem
            // With 3 ads maxPosition is 2: page 1 moves to 2 and page 2 wraps to 0; with an empty
            // list maxPosition is -1 and the target stays 0.
            val maxPosition = adFullScreenList?.size.getOrDefault(0) - 1
            currentItem = if (currentItem == maxPosition) 0
            else if (maxPosition == -1) 0
            else currentItem + 1

            // 只在 RESUMED 狀態時執行
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The task runs on the pool thread, so the page change is posted to the UI thread,
                // where views may be changed.
                mActivity.runOnUiThread {
                    binding.vpAd.setCurrentItem(currentItem)
                }
            }
        }, 3, 3, TimeUnit.SECONDS)
    }

    private fun stopTimer() {
        // cancel(true) interrupts a run in progress, and shutdownNow ends the pool thread;
        // clearing timer afterwards lets the next startTimer schedule again.
        timer?.cancel(true)
        timerPool?.shutdownNow()
        timer = null
    }
    // ========================================================================================
}
