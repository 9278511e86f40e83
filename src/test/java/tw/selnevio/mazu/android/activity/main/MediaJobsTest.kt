/*
 * Drives the main screen's live-video page and its full-screen and banner ads against the web
 * service held by the session rule. Each test starts the app with Host.startApp, runs the main
 * looper through frames or Host.idleUntil until the screen under test is ready, then checks the
 * requests the service received and the intents that were started. Tests on the full-screen ads
 * set SystemClock to wall time first, so that ShadowSystemClock.advanceBy moves the clock the ad
 * timer reads. serveAds runs before every test, so each start finds two A pictures and two B
 * pictures, one of each type with a link.
 */
package tw.selnevio.mazu.android.activity.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.SslErrorHandler
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.fragment.livevideo.LiveVideoFragment
import tw.selnevio.mazu.android.fragment.user.UserInfoFragment

/**
 * J14 the live-video page and J15 the ads (full-screen at start and every 10 minutes, banners),
 * run from the start against the web service and the ad stand-in. MainActivity's package is
 * instrumented so its timer follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tw.selnevio.mazu.android.activity.main"])
class MediaJobsTest {

    @get:Rule
    val session = AppSession()
    /**
     * A getter, so each use reads the rule's current web service rather than one captured when the
     * test class was built.
     */
    private val web get() = session.web

    /**
     * The failing-list test removes this reply again after it has been set, so that test's start
     * gets no ad list.
     */
    @Before
    fun serveAds() {
        // The pictures point at the web service, which has none.
        val picture = System.getProperty("mazu.baseUrl") + "ad.png"
        // A null link gives a picture that reports and opens nothing when tapped.
        fun ad(id: Int, type: String, link: String?) =
            mapOf("ACP_ID" to id, "ACP_TYPE" to type, "ACP_FILENAME" to picture, "ACP_LINK" to link)
        // A pictures fill the full-screen ad and B pictures the banners, so each pager ends up
        // with exactly 2 items.
        val pictures = listOf(ad(11, "A", "https://ads.example/a"), ad(12, "A", null), ad(21, "B", "https://ads.example/b"), ad(22, "B", null))
        // ADPicList is a JSON string inside the reply, not a nested list, hence the separate Gson
        // encoding.
        web.replies["getADList"] = listOf(mapOf("Status" to true, "Datas" to listOf(mapOf("AC_ID" to 1, "ADPicList" to Gson().toJson(pictures)))))
        web.replies["SetADClick"] = listOf(mapOf("Status" to true))
    }

    @Test
    fun liveVideo_loadsInitAppsVideo_asksOnSslErrors_andShowsBanners() {
        val main = Host.startApp()
        val page = open<LiveVideoFragment>(main, R.id.liveVideoFragment)
        val view = page.binding.wv
        // The client's callbacks are called by hand below, in place of the page load events.
        val client = shadowOf(view).webViewClient
        // The address is the live video that the service's initApp reply carries.
        assertEquals("https://video.example/live", shadowOf(view).lastLoadedUrl)
        client.onPageStarted(view, "https://video.example/live", null)
        assertTrue(page.binding.loading.isVisible)
        client.onPageFinished(view, "https://video.example/live")
        assertFalse(page.binding.loading.isVisible)

        // An SSL error asks whether to go on; going on opens the page in the browser, never here.
        val answers = mutableListOf<String>()
        // answers records which handler method the page calls; the test expects cancel alone, even
        // after the user chooses to go on.
        client.onReceivedSslError(view, object : SslErrorHandler() {
            override fun proceed() { answers += "proceed" }
            override fun cancel() { answers += "cancel" }
        }, SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, "https://video.example/live"))
        // getValue fails the test at once if the page made no dialog under the "webView" tag.
        val notice = page.dialogManager.getValue("webView")
        assertEquals(main.getString(R.string.open_web), notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertEquals(listOf("cancel"), answers)
        assertEquals(Intent.ACTION_VIEW to "https://video.example/live", Host.nextStarted()?.let { it.action to it.dataString })

        assertBannersReportTaps(page.binding.vpAd)
    }

    @Test
    fun fullScreenAds_showAtStart_reportTaps_andComeBackTenMinutesAfterClosing() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = Host.startApp()
        // started drains the queue of started intents until it finds AdActivity's, dropping any
        // others it passes.
        val request = started(AdActivity::class.java)
        val ad = Host.open<AdActivity>(request)
        val pager = ad.binding.vpAd
        assertTrue(frames { pager.adapter?.itemCount == 2 })
        assertTrue(Host.idleUntil(5_000) { pager.currentItem == 1 }) // 3 s later

        // This picture has no link, so the single SetADClick below can only come from picture 11.
        tap(pager, 1) // no link
        pager.setCurrentItem(0, false)
        tap(pager, 0)
        assertEquals(listOf("""{"CommunityID":"","ACP_ID":"11"}"""), web.sent("SetADClick"))
        assertEquals("https://ads.example/a", Host.nextStarted()?.dataString)

        ad.binding.ivClose.performClick()
        assertTrue(ad.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ad).resultCode)
        // Robolectric does not carry the ad's result back to the main screen by itself, so it is
        // handed over here.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(ad).resultIntent)
        // done never holds, so this just runs 300 ms of frames to let the interstitial attempt
        // happen; the false result is ignored.
        frames(300) { false }
        // The interstitial was tried; the stand-in has none to show.
        assertTrue(ShadowLog.getLogsForTag("adError").isNotEmpty())

        // Counts from here: 9 minutes plus 2.5 s of settling bring no new request, and the tenth
        // minute brings exactly one more along with a new AdActivity.
        val asked = web.sent("getADList").size
        ShadowSystemClock.advanceBy(Duration.ofMinutes(9))
        Host.settle(2_500)
        assertEquals(asked, web.sent("getADList").size)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        started(AdActivity::class.java)
        assertEquals(asked + 1, web.sent("getADList").size)

        // The my-info page shows the banners too.
        assertBannersReportTaps(open<UserInfoFragment>(main, R.id.userInfoFragment).binding.vpAd)
    }

    /** An ad that was shown isn't shown again when the main screen comes back from the background. */
    @Test
    fun fullScreenAd_notShownAgainWhenTheMainScreenComesBack() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = Host.startApp()
        // The ad's result is returned before the screen goes to the background, so a second
        // AdActivity after resume would mean a repeat.
        shadowOf(main).receiveResult(started(AdActivity::class.java), Activity.RESULT_OK, null)
        Host.controller(main).pause().stop().restart().resume()
        Host.settle(1_000)
        assertTrue(generateSequence { Host.nextStarted() }.none { it.component?.className == AdActivity::class.java.name })
    }

    /** The timers of the main screen, the ad and both banners end with their screens. */
    @Test
    fun timers_endWithTheirScreens() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // A snapshot, so the set differences below count only the timer threads this test's
        // screens start.
        val before = Host.timerThreads()
        val main = Host.startApp()
        val ad = Host.open<AdActivity>(started(AdActivity::class.java))
        open<LiveVideoFragment>(main, R.id.liveVideoFragment)
        // 3 is the main screen, the ad and the live-video banner.
        assertTrue(frames { (Host.timerThreads() - before).size == 3 })
        open<UserInfoFragment>(main, R.id.userInfoFragment)
        // Still 3: leaving the live-video page ends its banner timer and the my-info page starts
        // its own.
        assertTrue(frames { (Host.timerThreads() - before).size == 3 })
        Host.controller(ad).pause().stop().destroy()
        Host.controller(main).pause().stop().destroy()
        assertTrue(Host.idleUntil(5_000) { (Host.timerThreads() - before).isEmpty() })
    }

    @Test
    fun fullScreenAds_afterTheListFails_areAskedForAgainLater() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        web.replies.remove("getADList")
        Host.startApp()
        assertTrue(Host.idleUntil { web.sent("getADList").isNotEmpty() })
        // Minutes pass: the failed cycle ends, and another begins once ten have passed.
        assertTrue(Host.idleUntil { ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); web.sent("getADList").size == 2 })
        // With no list there was nothing to show, so no AdActivity may have been started.
        assertTrue(generateSequence { Host.nextStarted() }.none { it.component?.className == AdActivity::class.java.name })
    }

    /** Banner (B) pictures show in [pager]; a tap on one with a link reports it and opens the link. */
    private fun assertBannersReportTaps(pager: ViewPager2) {
        assertTrue(frames { pager.adapter?.itemCount == 2 })
        assertTrue(pager.isVisible)
        // Taps from earlier in the same test are dropped by this count, so only this banner's
        // report is compared.
        val clicks = web.sent("SetADClick").size
        pager.setCurrentItem(1, false)
        tap(pager, 1) // no link
        pager.setCurrentItem(0, false)
        tap(pager, 0)
        assertEquals(listOf("""{"CommunityID":"","ACP_ID":"21"}"""), web.sent("SetADClick").drop(clicks))
        assertEquals(Intent.ACTION_VIEW to "https://ads.example/b", Host.nextStarted()?.let { it.action to it.dataString })
    }

    /** Runs the main looper, frames included, until [done] holds. */
    private fun frames(timeoutMs: Long = 20_000, done: () -> Boolean) =
        Host.idleUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private fun tap(pager: ViewPager2, position: Int) {
        lateinit var page: View
        // Child 0 of a ViewPager2 is its RecyclerView; the holder for position is null until that
        // page has been laid out, so this waits for it.
        assertTrue(frames { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView?.also { page = it } != null })
        page.performClick()
        Host.settle()
    }

    private fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        // intent is set inside also, so the !! below cannot fail once this assert has passed.
        assertTrue(Host.idleUntil { generateSequence { Host.nextStarted() }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null })
        return intent!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> open(main: MainActivity, item: Int): T {
        // item is a bottom-navigation item id, whose click switches the page shown in the nav
        // host.
        main.findViewById<View>(item).performClick()
        var page: Fragment? = null
        assertTrue(frames {
            // The nav host sits at R.id.nav, and its primary navigation fragment is the page on
            // display.
            page = main.supportFragmentManager.findFragmentById(R.id.nav)!!.childFragmentManager.primaryNavigationFragment
            // A resumed page with zero height has not been laid out yet, so its banner pager could
            // not be tapped.
            page?.isResumed == true && page?.view?.height != 0
        })
        return page as T
    }
}
