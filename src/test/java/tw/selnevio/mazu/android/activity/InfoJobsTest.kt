/*
 * Each job is tested from a full app start: every test opens the my-info page, taps a row or link,
 * and checks what the app starts, shows or logs. The fake web service's replies are changed
 * mid-test to make the app fail, answer, empty a list or report a newer version. Outside links are
 * checked by draining the intents Robolectric records through browsed(), so each check sees only
 * what the app started since the previous one. Analytics events are read from Firebase's logged
 * list, whose first element is the event name. Views that animate are moved on by hand, either by
 * advancing the looper clock or by calling a listener directly.
 */
package tw.selnevio.mazu.android.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.FakeWebService
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.activity.main.AdActivity
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.activity.news.NewsActivity
import tw.selnevio.mazu.android.activity.team.TeamActivity
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.dialogfragment.main.MoreMapDialogFragment
import tw.selnevio.mazu.android.dialogfragment.user.LoginDialogFragment
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.fragment.map.MapFragment
import tw.selnevio.mazu.android.fragment.user.LoginFragment
import tw.selnevio.mazu.android.fragment.user.UserInfoDetailFragment
import tw.selnevio.mazu.android.fragment.user.UserInfoFragment
import com.evvitec.baselib.R as BaseR

/**
 * The my-info jobs — news, the team page, the outside links — and the analytics events, each
 * reached from the start of the app the way a user reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {

    /**
     * All replies and requests checked here go through the web service this rule provides.
     */
    @get:Rule
    val session = AppSession()
    /**
     * The getter reads session.web on every use rather than keeping a copy.
     */
    private val web get() = session.web
    /**
     * Each element is a pair, and the assertions compare only its first element, the event name.
     */
    private val events get() = Firebase.analytics.loggedEvents

    /**
     * Advances the paused main looper's clock by one second, so ViewPager2's smooth scroll to the
     * new page completes.
     */
    private fun settleAnimations() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Clicks the bar item's view, so the bottom bar's own listener handles navigation, then
     * settles.
     */
    private fun MainActivity.tab(id: Int) {
        binding.bnv.findViewById<View>(id).performClick()
        Host.settle()
    }

    /**
     * Uses the last instance of the page type, since earlier instances can stay in the child
     * manager after switching.
     */
    private inline fun <reified T> MainActivity.page(): T =
        supportFragmentManager.findFragmentById(R.id.nav)!!.childFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * Every my-info job in this class starts from this tab.
     */
    private fun MainActivity.userInfo(): UserInfoFragment {
        tab(R.id.userInfoFragment)
        return page()
    }

    /**
     * Waits until the row's view holder is bound, because binding happens on a later layout pass.
     * The check names the missing position.
     */
    private fun RecyclerView.row(position: Int): View {
        check(Host.idleUntil { findViewHolderForAdapterPosition(position) != null }) { "row $position not shown" }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * ViewPager2's first child is its internal RecyclerView, so pages are reached as rows of that
     * list.
     */
    private fun ViewPager2.page(position: Int) = (getChildAt(0) as RecyclerView).row(position)

    /**
     * Reads only the rows currently laid out. A child without an R.id.tvTitle, such as an empty
     * view, is skipped.
     */
    private fun RecyclerView.titles(): List<String> = children.mapNotNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }.toList()

    /** The pages the app has asked the browser to open since the last call. */
    private fun browsed(): List<String> =
        generateSequence { Host.nextStarted() }.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString!! }.toList().reversed()

    /**
     * Each item's recid is its index. For example, news("起駕", "駐駕") gives recids 0 and 1 and
     * contents "起駕 內容" and "駐駕 內容". With no titles it returns an empty list.
     */
    private fun news(vararg titles: String) = titles.mapIndexed { i, t -> mapOf("recid" to i, "title" to t, "content" to "$t 內容") }

    /**
     * A pull on the list, as a finger drags it down from the top and lets go. The widget tells its
     * listener once the spinner's view animation lands; Robolectric runs no view animations, so
     * that call is made here.
     */
    private fun SwipeRefreshLayout.pullDown() {
        // Every event shares this time as both down time and event time. The gesture depends on
        // position only.
        val t = SystemClock.uptimeMillis()
        // The finger moves from 10 to 700 pixels, far enough past the pull threshold for release
        // to start a refresh.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_UP to 700f)
            .forEach { (action, y) -> dispatchTouchEvent(MotionEvent.obtain(t, t, action, width / 2f, y, 0)) }
        // Confirms that the gesture committed a refresh before the listener is called by hand.
        assertTrue(isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as OnRefreshListener).onRefresh()
    }

    /**
     * Fails first, then retries, then refreshes twice, all in one NewsActivity instance.
     */
    @Test
    fun news_failureRetries_pullRefreshes_emptyShowsEmptyView() {
        // With no entry, getMazuNews answers 500, so the first load fails.
        web.replies.remove("getMazuNews")
        // Row 0 of the other-info list is news.
        Host.startApp().userInfo().binding.rvOtherInfo.row(0).performClick()
        // The event is logged at the tap, before NewsActivity is opened.
        assertEquals("最新消息", events.last().first)
        // The row's tap only records the start of NewsActivity, so it must be opened explicitly.
        val activity = Host.openNext(NewsActivity::class.java)
        val list = activity.binding.rvNews
        val loading = activity.binding.loading

        // The service fails: the error shows with its retry, which loads the list once it answers.
        assertTrue(Host.idleUntil { loading.findViewById<View>(BaseR.id.error).isShown })
        // The reply is in place before the retry tap, so the retry's fetch succeeds.
        web.replies["getMazuNews"] = news("起駕", "駐駕")
        // The retry button is the action view inside the shared loading layout.
        loading.findViewById<View>(BaseR.id.action).performClick()
        // Titles are compared in order, so the list must keep the service's order.
        assertTrue(Host.idleUntil { list.titles() == listOf("起駕", "駐駕") })
        // The loading layout hides once data arrives.
        assertFalse(loading.isShown)

        // A pull fetches the list again and the spinner stops once it is in.
        web.replies["getMazuNews"] = news("回鑾")
        // The pull alone triggers the third fetch.
        activity.binding.srl.pullDown()
        // The list is replaced, not appended to: one title remains.
        assertTrue(Host.idleUntil { list.titles() == listOf("回鑾") })
        // The spinner turns off only after the fetch completes, which can come after the new rows
        // appear.
        assertTrue(Host.idleUntil { !activity.binding.srl.isRefreshing })
        // Three bodies: the failed first fetch, the retry and the pull. The fake service logs a
        // failed call too.
        assertEquals(3, web.sent("getMazuNews").size)

        // No news: the empty view takes the list's place.
        web.replies["getMazuNews"] = news()
        // This pull gets an empty list, which is different from a failure.
        activity.binding.srl.pullDown()
        // The empty view's message appears inside the RecyclerView, so it is looked up there.
        assertTrue(Host.idleUntil { list.findViewById<TextView>(BaseR.id.message)?.isShown == true })
        // No row with a title is left once the empty view shows.
        assertEquals(emptyList<String>(), list.titles())
    }

    /**
     * Also checks that the carousel's scheduled timer does not outlive the activity.
     */
    @Test
    fun team_showsItsFivePictures_advancesByItself_andBackCloses() {
        // Row 5 of the other-info list is the team page.
        Host.startApp().userInfo().binding.rvOtherInfo.row(5).performClick()
        assertEquals("團隊介紹", events.last().first)
        // This snapshot is taken before TeamActivity exists, so any later difference consists of
        // threads it started.
        val timers = Host.timerThreads()
        // Waits for the start the row tap recorded, then opens TeamActivity through Host so that
        // Host.controller can find it later.
        val activity = Host.openNext(TeamActivity::class.java)
        // The five pictures are the pages of vpTeam.
        val pager = activity.binding.vpTeam

        // The expected order of the carousel pages.
        val pictures = listOf(R.drawable.team_01, R.drawable.team_02, R.drawable.team_03, R.drawable.team_04, R.drawable.team_05)
        // Robolectric's shadow drawable records the resource id each image was loaded from.
        fun picture(i: Int) = shadowOf(pager.page(i).findViewById<ImageView>(R.id.ivTeam).drawable).createdFromResId
        // The first page is expected to show the first picture.
        assertEquals(pictures[0], picture(0))

        // Left alone, the carousel moves on by itself; swiped on to the last picture, it wraps to the first.
        assertTrue(Host.idleUntil(6_000) { pager.currentItem == 1 })
        (1..4).forEach { i ->
            pager.currentItem = i
            // Each programmatic move needs the looper clock advanced before the new page is bound.
            settleAnimations()
            // Each index shows the picture at the same index.
            assertEquals(pictures[i], picture(i))
        }
        // Five items, so index 4 is the last, and the next automatic step must wrap around.
        assertEquals(5, pager.adapter!!.itemCount)
        // Left on the last page, the timer moves to index 0 within six seconds.
        assertTrue(Host.idleUntil(6_000) { pager.currentItem == 0 })

        // The toolbar's navigation button is its first ImageButton child.
        activity.binding.toolbar.children.first { it is ImageButton }.performClick()
        // The back tap only finishes the activity. The lifecycle steps below destroy it.
        assertTrue(activity.isFinishing)
        // Its timer ends with it, however often the swipes started it again.
        Host.controller(activity).pause().stop().destroy()
        // Waits up to five seconds for every timer thread started since the snapshot to end.
        assertTrue(Host.idleUntil(5_000) { (Host.timerThreads() - timers).isEmpty() })
    }

    /**
     * Each link check drains browsed(), so it sees only the intents started by the tap just before
     * it.
     */
    @Test
    fun links_openInTheBrowser() {
        // Builds one ad in the field names the ad list reply uses.
        fun ad(id: Int, type: String, link: String) = mapOf("ACP_ID" to id, "ACP_TYPE" to type, "ACP_LINK" to link)
        // ADPicList is a JSON string inside the reply, so the ad list is encoded once here and
        // again by the fake service.
        web.replies["getADList"] = listOf(mapOf("Status" to true, "Datas" to listOf(mapOf("AC_ID" to 1,
            "ADPicList" to Gson().toJson(listOf(ad(1, "A", "https://shop.example/full"), ad(2, "B", "https://shop.example/banner")))))))
        // The tap on an ad calls SetADClick, so it is given a reply here.
        web.replies["SetADClick"] = listOf(mapOf("Status" to true))
        // With ads in the list, start-up also opens AdActivity.
        val main = Host.startApp()

        // The full-screen ads MainActivity opens.
        val ads = Host.openNext(AdActivity::class.java)
        // The full-screen pager shows the type "A" ad, whose link is expected to open.
        ads.binding.vpAd.page(0).performClick()
        // browsed() reverses what Robolectric hands back, so links come in the order they were
        // opened.
        assertEquals(listOf("https://shop.example/full"), browsed())

        // My info, logged out: the login dialog's privacy link, the footer's, the banner and the menu.
        val info = main.userInfo()
        // Logged out, the my-info page holds a LoginFragment.
        val login = info.childFragmentManager.findFragmentByTag("login") as LoginFragment
        // The Facebook button opens the login dialog, whose privacy link is tapped next.
        login.binding.btnFbLogin.performClick()
        // Settling lets the login dialog be added before the lookup below.
        Host.settle()
        (login.childFragmentManager.findFragmentByTag("login") as LoginDialogFragment).binding.tvPrivacyPolicy.performClick()
        // The privacy link opens PrivacyUrls from the initApp reply.
        assertEquals(listOf("https://privacy.example/"), browsed())

        // The footer's link is a ClickableSpan inside its text, not a view of its own.
        val footer = info.binding.tvPrivacyPolicy
        (footer.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(footer) }
        // The footer leads to the same PrivacyUrls page as the login dialog.
        assertEquals(listOf("https://privacy.example/"), browsed())

        // The my-info banner shows the type "B" ad.
        info.binding.vpAd.page(0).performClick()
        // The banner page opens the type "B" ad's link.
        assertEquals(listOf("https://shop.example/banner"), browsed())

        // Rows 1, 3 and 4 each open an outside page.
        listOf(1, 3, 4).forEach { info.binding.rvOtherInfo.row(it).performClick() }
        // Those three rows open these pages, in tap order.
        assertEquals(
            listOf("https://www.facebook.com/YouBike.TC.tw?locale=zh_TW", "http://social.example/app-page", "https://feedback.example/form"),
            browsed()
        )
        // The three rows also log one event each, in tap order.
        assertEquals(listOf("YouBike資訊", "FB活動", "意見回饋"), events.takeLast(3).map { it.first })

        // The member page's award link.
        val member = UserDetailResponse(fbUserID = "fb-1", name = "林小明", needEdit = "N")
        // Setting the reply before the restart lets the member lookup during start-up succeed.
        web.replies["GetttUserDataByCommunityID"] = listOf(mapOf("Status" to true, "Datas" to listOf(member)))
        // A stored USER_INFO makes the my-info page show the member page.
        val loggedIn = Host.startApp { it[USER_INFO] = Gson().toJson(UserInfoData(userDetail = member)) }.userInfo()
        (loggedIn.childFragmentManager.findFragmentByTag("userInfo") as UserInfoDetailFragment).binding.tvAward.performClick()
        // The award link opens its page in the browser.
        assertEquals(listOf("https://portal.example/APP/active_mazupass.aspx"), browsed())

        // A newer version on the service: start-up stops at the update notice, whose button opens its page.
        web.replies["initApp"] = listOf(FakeWebService.initApp(versionCode = "153"))
        // Built directly, not through startApp, so the stored data and the granted permissions
        // from earlier steps stay.
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The update notice is an AlertDialog kept in the activity's dialogManager under
        // "appUpdate".
        assertTrue(Host.idleUntil { landing.dialogManager["appUpdate"]?.isShowing == true })
        // The positive button opens version_url from the initApp reply.
        landing.dialogManager["appUpdate"]!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Settling lets the click's activity start be recorded before browsed() drains it.
        Host.settle()
        // This is the version_url of the "153" initApp reply.
        assertEquals(listOf("https://update.example/app"), browsed())
    }

    /**
     * Every tap below must log exactly one event, in the order listed at the end.
     */
    @Test
    fun analytics_tabAndLayerTapsLogTheirEvents() {
        // Starts from an empty store, so the preLogin prompt also appears here.
        val main = Host.startApp()
        // Gives the map time to load before its controls are tapped.
        Host.settle(1_000)
        // MapFragment is the start page, so it is the last MapFragment in the nav host.
        val map = main.page<MapFragment>()
        // Clearing here drops the start-up events, so only the taps below are compared.
        events.clear()

        // The location button comes first in the expected list.
        map.binding.ivLocation.performClick()
        val tabs = map.binding.tlMap
        // The map has two route tabs, 0 and 1. other is whichever is not selected: with 0
        // selected, other is 1 and the tap logs the second route name.
        val other = 1 - tabs.selectedTabPosition
        tabs.getTabAt(other)!!.view.performClick()
        // Tapping the map item last opens the layer picker used next.
        listOf(R.id.liveVideoFragment, R.id.mazuDayFragment, R.id.userInfoFragment, R.id.mapFragment).forEach { main.tab(it) }
        // The picker's layer list is its rvMoreMap.
        val layers = (main.supportFragmentManager.findFragmentByTag("moreMap") as MoreMapDialogFragment).binding.rvMoreMap
        // Row 5 is expected to be the convenience store layer.
        layers.row(5).performClick() // convenience stores on, then off again
        // Settling between the two taps lets the second one act on the toggled state.
        Host.settle()
        // The second tap turns the layer off again, and no second store event appears in the list.
        layers.row(5).performClick()
        // The centre button logs the last expected event.
        main.binding.fabHome.performClick()

        // The route tab's name is chosen by other, so the list holds whichever route was tapped.
        assertEquals(
            listOf("使用者定位", listOf("去程路線", "回程路線")[other], "即時影像", "繞境護照", "我的資訊", "更多地圖", "便利商店", "媽祖定位"),
            events.map { it.first }
        )
    }
}
