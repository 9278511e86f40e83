/*
 * Shows a live video page in a WebView, alongside an AdMob banner and a pager of custom banners
 * that advances by itself. initView wires up the pager adapter and the WebView. getData asks
 * MainViewModel for the ad list, and observer turns each reply into banner items and starts the
 * auto-advance timer. The timer runs on a one-thread scheduled pool and moves the pager only while
 * the fragment is resumed, switching to the UI thread to do it. A page-change callback, registered
 * in onResume, stops the timer while the pager scrolls and restarts it once the pager is idle;
 * onPause removes the callback and stops the timer.
 */
package tw.selnevio.mazu.android.fragment.livevideo

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.evvitec.baselib.extension.collectLatestWithLifecycle
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.init
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.openUrl
import com.evvitec.baselib.extension.showNotice
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.adapter.main.AdVpAdapter
import tw.selnevio.mazu.android.data.main.AdResponse
import tw.selnevio.mazu.android.databinding.FragmentLiveVideoBinding
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.viewmodel.MainViewModel
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class LiveVideoFragment : Hilt_LiveVideoFragment<FragmentLiveVideoBinding>() {

    /**
     * No arguments are read; the video URL comes from the app's init config instead.
     */
    override fun getBundle(bundle: Bundle) = Unit

    private val mainViewModel by viewModels<MainViewModel>()

    private lateinit var adVpAdapter: AdVpAdapter

    private var timer: ScheduledFuture<*>? = null

    private var timerPool: ScheduledExecutorService? = null

    private var adBannerList: List<AdResponse.Ad> = listOf()

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLiveVideoBinding.inflate(inflater, container, false)

    override fun initView() {
        initAd()

        // This banner is separate from the custom banner pager and is filled by the ad SDK from a
        // default request.
        binding.adView.loadAd(AdRequest.Builder().build())

        binding.wv.init().apply {
            loadUrl(appUtils.initApp?.appVideoUrl.getOrDefault(""))
        }

        // Shows the loading indicator from page start to page finish for each navigation inside
        // the WebView.
        binding.wv.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.loading.toggle(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.loading.toggle(false)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // A page whose certificate fails is never loaded here; the user may open it in the
                // browser instead, which checks the certificate itself.
                showNotice(
                    tag = "webView",
                    message = getString(R.string.open_web),
                    positiveText = getString(com.evvitec.baselib.R.string.yes),
                    negativeText = getString(com.evvitec.baselib.R.string.no),
                    click = {
                        when (it) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                handler?.cancel()
                                mActivity.openUrl(error?.url.getOrDefault(""))
                            }
                            else -> handler?.cancel()
                        }
                    }
                )
            }
        }
    }

    override fun getData() {
        mainViewModel.getADList()
    }

    override fun observer() {
        mainViewModel.adStateFlow.collectLatestWithLifecycle(this@LiveVideoFragment) {
            // Each entry's adPicList holds a JSON array of Ad objects. Entries with no list are
            // skipped, and the remaining arrays are joined before only banner-type items are kept.
            // For example, lists of 2 and 3 ads containing one banner between them give a one-item
            // list.
            it.adResponse?.let { adResponse ->
                adBannerList = mutableListOf<AdResponse.Ad>().apply {
                    for (ad in adResponse.datas ?: emptyList()) {
                        if (isNullOrEmpty(ad.adPicList)) continue
                        addAll(Gson().fromJson(ad.adPicList, Array<AdResponse.Ad>::class.java))
                    }
                }.filter { it.acpType == AdResponse.AD_TYPE_BANNER }

                // When no banners survive the filter, the pager is hidden, but the empty list is
                // still submitted and the timer is still started.
                binding.vpAd.isVisible = !isNullOrEmpty(adBannerList)
                adVpAdapter.submitList(adBannerList, true)
                startTimer()
            }
        }
    }


    /**
     * Must run before observer delivers data, because adVpAdapter is lateinit and the submitList
     * call needs it set.
     */
    private fun initAd() {
        adVpAdapter = AdVpAdapter()
        binding.vpAd.init(adVpAdapter)
        // Clicks on ads without a link do nothing. Otherwise the click is reported with the ad id,
        // or -1 when the id is null, before the link opens.
        adVpAdapter.setOnItemClickListener { view, position, item ->
            if (isNullOrEmpty(item?.acpLink)) return@setOnItemClickListener
            mainViewModel.postAdClick(item?.acpId.getOrDefault(-1).toString())
            mActivity.openUrl(item?.acpLink!!)
        }
    }


    // Advances the banner every 3 seconds, wrapping back to the first page, on a pool of its own
    // that stopTimer shuts down
    private fun startTimer() {
        if (!isNullOrEmpty(timer)) return
        timerPool = Executors.newScheduledThreadPool(1)
        timer = timerPool?.scheduleWithFixedDelay({
            // Example: with 3 banners and page 2 showing, maxIndex is 2, so the next position
            // wraps to 0; from page 1 it is 2. An empty list gives maxIndex -1 and so always
            // position 0.
            val currentItem = binding.vpAd.currentItem
            val maxIndex = adBannerList.size - 1
            val canScrollNext = currentItem != maxIndex && maxIndex != -1
            val position = if (canScrollNext) currentItem + 1 else 0
            // The task runs on the pool's thread, so the pager is touched only through
            // runOnUiThread, and ticks are dropped while the fragment is not resumed.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                mActivity.runOnUiThread { binding.vpAd.setCurrentItem(position) }
            }
        }, 3, 3, TimeUnit.SECONDS)
    }

    private fun stopTimer() {
        // cancel(true) may interrupt a tick that is running, and shutdownNow ends the pool's
        // thread. Clearing timer lets the next startTimer create a new pool.
        timer?.cancel(true)
        timerPool?.shutdownNow()
        timer = null
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // A swipe stops auto-advance until the pager settles. Page changes made by the
                // timer also pass through settling, so each advance stops and restarts the timer,
                // which resets its 3-second delay.
                ViewPager2.SCROLL_STATE_IDLE -> startTimer()
                else -> stopTimer()
            }
        }
    }

    /**
     * Registered only while resumed, the same window in which the timer may move the pager.
     */
    override fun onResume() {
        super.onResume()
        binding.vpAd.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        binding.vpAd.unregisterOnPageChangeCallback(onPageChangeCallback)
        stopTimer()
        super.onPause()
    }


}
