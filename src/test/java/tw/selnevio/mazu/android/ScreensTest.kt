/*
 * Opens each activity, each bottom-bar page and each dialog, and checks that its root view is
 * shown. Every activity is started straight from an Intent through Host.open, without the landing
 * flow. The pages are reached through MainActivity's real bottom bar, and the dialogs are either
 * shown by hand or triggered by taps. The last step starts the app again as a stored member, to
 * check that the my-info page swaps in the member page.
 */
package tw.selnevio.mazu.android

import android.content.Intent
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.evvitec.baselib.activity.BaseActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.activity.main.AdActivity
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.activity.news.NewsActivity
import tw.selnevio.mazu.android.activity.team.TeamActivity
import tw.selnevio.mazu.android.activity.user.HistoryRecordActivity
import tw.selnevio.mazu.android.activity.user.UserDetailActivity
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.main.AdResponse
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.dialogfragment.main.AutoCheckInDialogFragment
import tw.selnevio.mazu.android.dialogfragment.map.MarkerDetailDialogFragment
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.fragment.livevideo.LiveVideoFragment
import tw.selnevio.mazu.android.fragment.map.MapFragment
import tw.selnevio.mazu.android.fragment.mazuday.MazuDayFragment
import tw.selnevio.mazu.android.fragment.user.LoginFragment
import tw.selnevio.mazu.android.fragment.user.UserInfoFragment

/**
 * Every screen opens under Robolectric with its real layout and theme: each activity with the
 * extras it is started with, each page through MainActivity's bottom bar and each dialog where the
 * app shows it; and the bottom bar's items are the nav graph's destinations plus the fab's slot.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * The rule's web service is reached only through session.web, so the replies set in setUp go
     * to the server this rule runs.
     */
    @get:Rule
    val session = AppSession()
    /**
     * web is a getter, so every use reads the session's current FakeWebService rather than a copy
     * taken at construction.
     */
    private val web get() = session.web
    /**
     * needEdit = "N" is the same value the member-page tests use for a member whose details are
     * complete.
     */
    private val member = UserDetailResponse(fbUserID = "fb-1", name = "林小明", needEdit = "N")

    /**
     * The default replies have no GetttUserDataByCommunityID entry. Without this reply, member
     * lookups would get 500 from the fake service.
     */
    @Before
    fun setUp() {
        // The "Datas" list carries the same member object that the tests pass as an extra or store
        // as USER_INFO.
        web.replies["GetttUserDataByCommunityID"] = listOf(mapOf("Status" to true, "Datas" to listOf(member)))
    }

    /**
     * The fragment's toString is the failure message. A null fragment or a view that is not shown
     * both fail here.
     */
    private fun shown(fragment: Fragment?) = assertTrue("$fragment", fragment?.view?.isShown == true)

    /**
     * The NavHostFragment sits in R.id.nav, and its child fragment manager holds the page
     * fragments.
     */
    private fun MainActivity.nav() = supportFragmentManager.findFragmentById(R.id.nav) as NavHostFragment

    /**
     * Taps the bar item's view, not the menu item, so the bottom bar's own listener runs. Settling
     * then lets navigation finish.
     */
    private inline fun <reified T : Fragment> MainActivity.tab(id: Int): T {
        binding.bnv.findViewById<android.view.View>(id).performClick()
        Host.settle()
        // The last fragment of type T is taken because the child manager can still hold an earlier
        // instance of that page.
        return nav().childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Each Intent carries only the extras its activity reads when started: AdActivity gets a list
     * under "data", and UserDetailActivity gets a member under "userDetail".
     */
    @Test
    fun everyActivityOpens() {
        // A single type "A" ad is enough for AdActivity to have a page to show.
        val ad = AdResponse.Ad(acpId = 1, acpType = "A", acpLink = "https://shop.example/")
        listOf(
            Intent(Host.app, LandingActivity::class.java),
            Intent(Host.app, MainActivity::class.java),
            Intent(Host.app, AdActivity::class.java).putParcelableArrayListExtra("data", arrayListOf(ad)),
            Intent(Host.app, NewsActivity::class.java),
            Intent(Host.app, TeamActivity::class.java),
            Intent(Host.app, HistoryRecordActivity::class.java),
            Intent(Host.app, UserDetailActivity::class.java).putExtra("userDetail", member),
        ).forEach { intent ->
            val activity = Host.open<BaseActivity<*>>(intent)
            // Settling lets each activity's start-up network calls finish before its view is
            // checked.
            Host.settle()
            // The class name is the failure message, so a failing assertion names the activity.
            assertTrue(intent.component!!.className, activity.binding.root.isShown)
        }
    }

    /**
     * Starts with an empty DataStore, so the preLogin prompt is expected to appear on the map
     * page.
     */
    @Test
    fun everyPageAndDialogOpens_andTheBottomBarMatchesTheNavGraph() {
        // startApp returns only after LandingActivity has started MainActivity, and Host has
        // opened it.
        val main = Host.startApp()
        // The extra second lets the map page and its start-up dialogs finish appearing.
        Host.settle(1_000)

        val menu = main.binding.bnv.menu
        // The menu must be exactly the graph's destination ids plus R.id.fab. Adding a destination
        // without a bar item, or the reverse, fails here.
        assertEquals(main.nav().navController.graph.map { it.id }.toSet() + R.id.fab, menu.children.map { it.itemId }.toSet())
        // The fab item only reserves the centre button's slot in the bar, so it must stay
        // disabled.
        assertFalse(menu.findItem(R.id.fab).isEnabled)

        // The cast fails at once if the fragment under "preLogin" is missing or is not a
        // DialogFragment.
        val preLogin = main.supportFragmentManager.findFragmentByTag("preLogin") as DialogFragment
        shown(preLogin)
        // A dialog takes the screen's width, so its match_parent layout isn't squeezed.
        assertEquals(main.window.decorView.width, preLogin.requireDialog().window!!.decorView.width)
        // single() requires exactly one MapFragment among the nav host's children at this point.
        val map = main.nav().childFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        shown(map)
        // Shown by hand in the map's child manager, because reaching it through a marker tap would
        // need the map's marker rendering.
        MarkerDetailDialogFragment.newInstance(poiResponse = PoiResponse(1, 6, "超商", x = 120.6, y = 24.1)).show(map.childFragmentManager, "poi")
        // This one goes into the activity's manager, so the lookup below searches there and not in
        // the map's.
        AutoCheckInDialogFragment().show(main.supportFragmentManager, "autoCheckIn")
        // Both dialogs are committed asynchronously, so the looper has to run before they are
        // found.
        Host.settle()
        shown(map.childFragmentManager.findFragmentByTag("poi"))
        shown(main.supportFragmentManager.findFragmentByTag("autoCheckIn"))

        // Each tab call switches page through the real bar. The returned fragment is the newest
        // instance of that page.
        shown(main.tab<LiveVideoFragment>(R.id.liveVideoFragment))
        shown(main.tab<MazuDayFragment>(R.id.mazuDayFragment))
        // Logged out, the my-info page hosts a LoginFragment under "login" in its own child
        // manager.
        val login = main.tab<UserInfoFragment>(R.id.userInfoFragment).childFragmentManager.findFragmentByTag("login") as LoginFragment
        shown(login)
        // The Facebook button opens a second fragment, also tagged "login", inside LoginFragment's
        // child manager.
        login.binding.btnFbLogin.performClick()
        Host.settle()
        // The lookup searches the LoginFragment's child manager, so the shared tag finds the
        // dialog and not LoginFragment itself.
        shown(login.childFragmentManager.findFragmentByTag("login"))
        // Going back to the map item opens the layer picker as the "moreMap" dialog on the
        // activity.
        main.tab<Fragment>(R.id.mapFragment)
        // The picker is looked up in the activity's manager, since that is where the map item puts
        // it.
        shown(main.supportFragmentManager.findFragmentByTag("moreMap"))

        // A member's my-info page shows the member page in the login page's place.
        val info = Host.startApp { it[USER_INFO] = Gson().toJson(UserInfoData(userDetail = member)) }.tab<UserInfoFragment>(R.id.userInfoFragment)
        // Stored member data replaces the login page with a fragment tagged "userInfo" in the same
        // child manager.
        shown(info.childFragmentManager.findFragmentByTag("userInfo"))
    }
}
