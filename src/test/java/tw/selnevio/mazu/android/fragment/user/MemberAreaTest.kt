/*
 * Drives the member area end to end under Robolectric. Each test registers replies by method name
 * on the session's web service and starts the app through Host, sometimes with a stored USER_INFO.
 * It then reaches My info and works real views, and asserts on the request bodies the service
 * recorded, started intents, snackbar text, dialogs and the data store. The shared helpers chain
 * together: myInfo selects the bottom-bar item, page waits for the child page tagged "login" or
 * "userInfo", and startedBy empties the started-activity queue first so it returns only what its
 * action started. A Snackbars recorder must be built before the action whose snackbar it should
 * catch.
 */
package tw.selnevio.mazu.android.fragment.user

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.database.sqlite.SQLiteDatabase
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.baselib.databinding.MergeLoadingBinding
import com.evvitec.baselib.extension.recyclerview.ViewHolder
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.activity.news.NewsActivity
import tw.selnevio.mazu.android.activity.team.TeamActivity
import tw.selnevio.mazu.android.activity.user.HistoryRecordActivity
import tw.selnevio.mazu.android.activity.user.UserDetailActivity
import tw.selnevio.mazu.android.databinding.ListItemHistoryRecordBinding
import tw.selnevio.mazu.android.dialogfragment.user.LoginDialogFragment
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.extension.dataStore

/**
 * The member area (My info, jobs J16-J19, J21-J25), each driven from the start of the app against
 * the web-service replacement and the sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class MemberAreaTest {

    /**
     * get: puts the annotation on the property's getter, which JUnit 4 needs because a Kotlin
     * property's backing field is private.
     */
    @get:Rule
    val session = AppSession()
    /**
     * A getter, so every use reads session.web at that moment instead of once when the test object
     * is built.
     */
    private val web get() = session.web
    private val gson = Gson()
    private val app get() = Host.app

    /**
     * The sign-in users are set as JVM-wide system properties by several tests, so they are
     * cleared after each one to keep them from reaching the next test.
     */
    @After
    fun tearDown() {
        System.clearProperty("stub.facebook.user")
        System.clearProperty("stub.google.user")
    }

    // region helpers
    private val member = mapOf(
        "fb_userID" to "fb-1", "Mid" to "M001", "Name" to "林小明", "Email" to "ming@example.com",
        "mobile" to "0912345678", "city" to "1", "cityName" to "臺中市", "town" to "11",
        "townName" to "大甲區", "zip" to "437", "Addr" to "順天路 1 號", "NeedEdit" to "N"
    )

    /** A BaseTResponse reply in its list. */
    private fun reply(datas: Any?, status: Boolean = true, msg: String = "") =
        listOf(mapOf("Status" to status, "ReturnMsg" to msg, "Datas" to datas))

    /**
     * Blocks until the data store emits its first snapshot. The result is null when USER_INFO was
     * never written, and the tests expect "" after a logout.
     */
    private fun storedUserInfo() = runBlocking { app.dataStore.data.first()[USER_INFO] }

    /** Starts the app for the stored member fb-1, whom the server knows with a complete profile. */
    private fun startMember(stored: String = gson.toJson(mapOf("isAutoCheckIn" to true, "userDetail" to member))): MainActivity {
        // The profile lookup must return the same complete member, or the app would not treat the
        // start as a known member.
        web.replies["GetttUserDataByCommunityID"] = reply(listOf(member))
        // The lambda writes the stored USER_INFO before the app starts. By default it writes the
        // JSON of isAutoCheckIn true plus the member above.
        return Host.startApp { it[USER_INFO] = stored }
    }

    /** Taps the bottom-bar My-info item and returns the page it shows. */
    private fun MainActivity.myInfo(): UserInfoFragment {
        binding.bnv.selectedItemId = R.id.userInfoFragment
        // Selecting the item only queues navigation, so the looper is run before the fragments are
        // looked up.
        Host.settle()
        val nav = supportFragmentManager.findFragmentById(R.id.nav) as NavHostFragment
        // The primary navigation fragment is the NavHost's current destination. The cast fails if
        // My info is not showing.
        return nav.childFragmentManager.primaryNavigationFragment as UserInfoFragment
    }

    /** Waits until My info shows its child page [tag] ("login" or "userInfo"). */
    private inline fun <reified T : Fragment> UserInfoFragment.page(tag: String): T {
        // It waits for isResumed, not for mere presence, because the child page is added by a
        // fragment transaction that lands later. check throws with the message when idleUntil
        // gives up.
        check(Host.idleUntil { childFragmentManager.findFragmentByTag(tag)?.isResumed == true }) { "no $tag page" }
        // The cast to T is unchecked, so asking for the wrong page type fails here with a
        // ClassCastException.
        return childFragmentManager.findFragmentByTag(tag) as T
    }

    /** Taps a login button and returns the consent dialog it opens. */
    private fun LoginFragment.consent(button: View): LoginDialogFragment {
        button.performClick()
        // The dialog sits in the LoginFragment's own child manager under "login". That is the same
        // tag as the login page, but a different fragment manager.
        check(Host.idleUntil { childFragmentManager.findFragmentByTag("login")?.isResumed == true }) { "no consent dialog" }
        return childFragmentManager.findFragmentByTag("login") as LoginDialogFragment
    }

    /** Logout notice → "Delete account" → [button] on the second confirmation. */
    private fun UserInfoDetailFragment.deleteAccount(button: Int) {
        binding.tvLogout.performClick()
        // The neutral button of the logout notice leads to the deletion confirmation instead of
        // logging out.
        dialogManager["logout"]!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The second dialog appears only after the looper runs, so the looper is settled before it
        // is looked up.
        Host.settle()
        // In these tests BUTTON_POSITIVE on the second confirmation keeps the account and sends
        // nothing, while BUTTON_NEGATIVE sends SetFBIdDataTransfer.
        dialogManager["deleteAccount"]!!.getButton(button).performClick()
        Host.settle()
    }

    /**
     * The !! fails the test when the row at that position has not been laid out. In J16, positions
     * 0 and 5 start activities, 1, 3 and 4 open the browser, and 2 and 6 need a login.
     */
    private fun UserInfoFragment.tapMenu(position: Int) =
        binding.rvOtherInfo.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** The activity the app starts while [action] runs. */
    private fun startedBy(action: () -> Unit): Intent? {
        // Drains any intents already queued, such as those from app start, so the result comes
        // only from the action.
        while (Host.nextStarted() != null) Unit
        action()
        Host.settle()
        // Returns the first activity started after the action, or null if none was started. The
        // login-only items in J16 rely on that null.
        return Host.nextStarted()
    }

    /**
     * Because the receiver is nullable, a null intent yields false instead of throwing.
     */
    private fun Intent?.isBrowserOpen(url: String) = this?.action == Intent.ACTION_VIEW && this.dataString == url

    /**
     * Records the text of each snackbar [activity] shows from now on (a snackbar is caught as it is
     * added to its parent: it may come and go within one run of the looper).
     */
    private class Snackbars(activity: Activity) : ViewGroup.OnHierarchyChangeListener {
        /**
         * Every snackbar text in order of appearance. next() indexes into it by the size it had
         * before its action.
         */
        val shown = mutableListOf<String>()
        /**
         * The count of snackbars still attached: added minus removed.
         */
        private var showing = 0

        init {
            // Material's Snackbar attaches to a CoordinatorLayout or to the content frame, so both
            // are watched. The listener reports only direct children.
            activity.findViewById<ViewGroup>(android.R.id.content).run {
                setOnHierarchyChangeListener(this@Snackbars)
                (getChildAt(0) as? CoordinatorLayout)?.setOnHierarchyChangeListener(this@Snackbars)
            }
        }

        override fun onChildViewAdded(parent: View, child: View) {
            // A child that holds a snackbar_text view is taken as a snackbar, and its text is read
            // the moment it is added.
            child.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { shown += it.text.toString(); showing++ }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            // Only snackbar children are counted down, so other views coming and going don't skew
            // the count.
            if (child.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null) showing--
        }

        /** The text of the snackbar [action] brings, once it has timed out and gone, as a user waits for it to. */
        fun next(action: () -> Unit): String {
            val before = shown.size
            action()
            // First waits for at least one new entry after the action.
            check(Host.idleUntil { shown.size > before }) { "no snackbar" }
            // Then moves the main looper's clock on one second per poll until every snackbar has
            // been removed, so the next call does not overlap this one.
            check(Host.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); showing == 0 }) { "the snackbar stays" }
            // Returns the first snackbar after the action, even if more came.
            return shown[before]
        }
    }

    /** Taps [field] until its picker [tag] opens (its list comes from the service), then picks item [index]. */
    private fun UserDetailActivity.pick(field: View, tag: String, index: Int) {
        // The click is repeated inside the wait because the picker's list comes from the service,
        // and taps made before it arrives open nothing.
        check(Host.idleUntil { field.performClick(); dialogManager[tag]?.isShowing == true }) { "no $tag picker" }
        // A list item click with no view, and with the id equal to the position.
        dialogManager[tag]!!.listView.performItemClick(null, index, index.toLong())
    }

    /**
     * If the dialog has no message view, the null text becomes the string "null", so a comparison
     * fails instead of throwing.
     */
    private val AlertDialog.message get() = findViewById<TextView>(android.R.id.message)?.text.toString()

    private fun str(id: Int) = app.getString(id)
    // endregion

    /** J16: a visitor's My info: login page, banner, menu links, login-only items, privacy link, version. */
    @Test
    fun myInfo_visitorSeesLoginPageMenuAndLinks() {
        // ACP_TYPE "B" is the type the banner carousel shows. ACP_ID 7 is checked in the click
        // report below.
        val banner = mapOf("ACP_ID" to 7, "ACP_TYPE" to "B", "ACP_LINK" to "https://ad.example/banner")
        // ADPicList is a JSON string nested inside the reply, so the banner list is encoded twice.
        web.replies["getADList"] = reply(listOf(mapOf("AC_ID" to 1, "ADPicList" to gson.toJson(listOf(banner)))))
        val main = Host.startApp()
        // The recorder is attached before My info opens so the later login-only snackbars are
        // caught.
        val bars = Snackbars(main)
        val info = main.myInfo()
        info.page<LoginFragment>("login")

        assertEquals("版本 1.5.2", info.binding.tvVersion.text.toString())
        // single() requires exactly one link span in the privacy text.
        val privacy = (info.binding.tvPrivacyPolicy.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java).single() }
        assertTrue(startedBy { privacy.onClick(info.binding.tvPrivacyPolicy) }.isBrowserOpen("https://privacy.example/"))

        // The banner carousel shows the "B" ad; a tap reports it and opens its link.
        val pager = info.binding.vpAd.getChildAt(0) as RecyclerView
        // Waits both for the carousel to show and for page 0 to be bound before tapping it.
        check(Host.idleUntil { info.binding.vpAd.isShown && pager.findViewHolderForAdapterPosition(0) != null })
        assertEquals(1, pager.adapter?.itemCount)
        assertTrue(startedBy { pager.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }.isBrowserOpen("https://ad.example/banner"))
        // The click report is sent after the tap returns, so the test waits for it.
        check(Host.idleUntil { web.sent("SetADClick").isNotEmpty() })
        // A visitor sends an empty CommunityID, and the numeric ACP_ID 7 travels as the string
        // "7".
        assertEquals("""{"CommunityID":"","ACP_ID":"7"}""", web.sent("SetADClick").single())

        assertEquals(NewsActivity::class.java.name, startedBy { info.tapMenu(0) }?.component?.className)
        assertTrue(startedBy { info.tapMenu(1) }.isBrowserOpen("https://www.facebook.com/YouBike.TC.tw?locale=zh_TW"))
        assertTrue(startedBy { info.tapMenu(3) }.isBrowserOpen("http://social.example/app-page"))
        assertTrue(startedBy { info.tapMenu(4) }.isBrowserOpen("https://feedback.example/form"))
        assertEquals(TeamActivity::class.java.name, startedBy { info.tapMenu(5) }?.component?.className)

        // Talisman and profile need a login.
        for (item in listOf(2, 6)) assertEquals(str(R.string.un_login), bars.next { assertNull(startedBy { info.tapMenu(item) }) })
        // The talisman request is never sent for a visitor.
        assertTrue(web.sent("SetPeaceTalisman").isEmpty())
    }

    /** J17: Facebook login of a known member, after the consent dialog, lands on the member page. */
    @Test
    fun facebookLogin_knownMemberLandsOnMemberPage() {
        System.setProperty("stub.facebook.user", "fb-1")
        // FBLogin replies with a bare object, not the list wrapper that reply() builds.
        web.replies["FBLogin"] = mapOf("Result" to true)
        web.replies["GetttUserDataByCommunityID"] = reply(listOf(member))
        val info = Host.startApp().myInfo()
        val login = info.page<LoginFragment>("login")

        // The consent dialog's privacy link opens the policy and closes the dialog.
        val dialog = login.consent(login.binding.btnFbLogin)
        // Opening the policy link from the consent dialog dismisses the dialog, and the login is
        // not sent, as the next two asserts show.
        assertTrue(startedBy { dialog.binding.tvPrivacyPolicy.performClick() }.isBrowserOpen("https://privacy.example/"))
        assertNull(login.childFragmentManager.findFragmentByTag("login"))
        assertTrue(web.sent("FBLogin").isEmpty())

        // A fresh consent dialog is opened, and its confirm button starts the actual Facebook
        // login.
        login.consent(login.binding.btnFbLogin).binding.btnSure.performClick()

        val page = info.page<UserInfoDetailFragment>("userInfo")
        // The login body carries the stub user, an app_uid of "app-1" and Kinds "F".
        assertEquals("""{"fb_userID":"fb-1","app_uid":"app-1","Kinds":"F"}""", web.sent("FBLogin").single())
        // last() checks the most recent profile lookup was for the user who just logged in.
        assertEquals("""{"CommunityID":"fb-1"}""", web.sent("GetttUserDataByCommunityID").last())
        assertEquals("林小明 您好", page.binding.tvUserName.text.toString())
        assertTrue(storedUserInfo()!!.contains("\"fb_userID\":\"fb-1\""))
    }

    /** J17 errors: a cancelled Facebook or Google login and a refused one leave the visitor logged out. */
    @Test
    fun login_cancelledOrRefused_staysOnLoginPage() {
        // The server refuses every Facebook login with its own ReturnMsg.
        web.replies["FBLogin"] = mapOf("Result" to false, "ReturnMsg" to "帳號停用")
        val main = Host.startApp()
        val bars = Snackbars(main)
        val info = main.myInfo()
        val login = info.page<LoginFragment>("login")

        // Confirms the consent dialog for [button] and returns the snackbar that follows.
        fun logIn(button: View) = bars.next { login.consent(button).binding.btnSure.performClick() }

        // No stub user property is set yet, so both providers fail locally with login_fail and
        // FBLogin is never sent.
        assertEquals(str(R.string.login_fail), logIn(login.binding.btnFbLogin))
        assertEquals(str(R.string.login_fail), logIn(login.binding.btnGoogleLogin))
        assertTrue(web.sent("FBLogin").isEmpty())

        System.setProperty("stub.facebook.user", "fb-9")
        // With a user present, the login reaches the server, and its refusal text becomes the
        // snackbar.
        assertEquals("帳號停用", logIn(login.binding.btnFbLogin))
        assertTrue(web.sent("GetttUserDataByCommunityID").isEmpty())
        // orEmpty accepts both a never-written value and an empty one.
        assertEquals("", storedUserInfo().orEmpty())
        info.page<LoginFragment>("login")
    }

    /** J18: a new member's profile form: city, then its towns; each invalid entry is refused; Send saves it. */
    @Test
    fun profileForm_newMember_validatedThenSavedAsMember() {
        System.setProperty("stub.google.user", "g-1")
        web.replies["FBLogin"] = mapOf("Result" to true)
        // NeedEdit "Y" marks an incomplete profile, and after this login the profile form opens.
        web.replies["GetttUserDataByCommunityID"] = reply(listOf(mapOf("fb_userID" to "g-1", "NeedEdit" to "Y")))
        web.replies["GettbCity"] = reply(listOf(mapOf("city_id" to 1, "city" to "臺中市"), mapOf("city_id" to 2, "city" to "彰化縣")))
        // Towns are given only for city 2, the city picked below.
        web.replies["GettbTown"] = reply(listOf(mapOf("city_id" to 2, "town_id" to 21, "town" to "鹿港鎮", "zip_code" to "505")))
        web.replies["SetttUserDataByCommunityID"] = reply("ok", msg = "資料已更新")
        val info = Host.startApp().myInfo()
        val login = info.page<LoginFragment>("login")
        login.consent(login.binding.btnGoogleLogin).binding.btnSure.performClick()

        // The form is a new activity, so its snackbars need their own recorder.
        val form = Host.openNext(UserDetailActivity::class.java)
        val bars = Snackbars(form)
        val f = form.binding
        fun send(message: Int) = assertEquals(str(message), bars.next { f.btnSend.performClick() })

        // Tapping the town field before any city is chosen is refused with select_city.
        assertEquals(str(R.string.select_city), bars.next { f.tvArea.performClick() })
        send(com.evvitec.baselib.R.string.input_empty)
        f.etName.setText("王小美")
        f.etPhone.setText("0987654321")
        // "mei@" has no domain, so the email check refuses it.
        f.etEmail.setText("mei@")
        send(R.string.input_email_error)
        f.etEmail.setText("mei@example.com")
        send(R.string.input_address_error)

        // Index 1 picks the second city, which is city_id 2, and that loads its towns.
        form.pick(f.tvCity, "city", 1)
        assertEquals("彰化縣", f.tvCity.text.toString())
        form.pick(f.tvArea, "area", 0)
        assertEquals("鹿港鎮", f.tvArea.text.toString())
        // The town list is asked for once, with the city id sent as a string.
        assertEquals("""{"city_id":"2"}""", web.sent("GettbTown").single())
        // City and town are set but the address is still empty, so the address check still
        // refuses.
        send(R.string.input_address_error)
        assertTrue(web.sent("SetttUserDataByCommunityID").isEmpty())

        f.etAddress.setText("中山路 2 號")
        f.btnSend.performClick()
        check(Host.idleUntil { web.sent("SetttUserDataByCommunityID").isNotEmpty() })
        // The zip 505 comes from the picked town. tel is sent empty because the form only fills
        // mobile.
        assertEquals(
            """{"fb_userID":"g-1","Name":"王小美","Email":"mei@example.com","zip":"505","city":"2","town":"21","Addr":"中山路 2 號","tel":"","mobile":"0987654321"}""",
            web.sent("SetttUserDataByCommunityID").single()
        )
        check(Host.idleUntil { form.dialogManager["userDetail"]?.message == "資料已更新" })
        // Confirming the server's message closes the form.
        form.dialogManager["userDetail"]!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        check(Host.idleUntil { form.isFinishing }) { "the form stays open" }

        val stored = storedUserInfo()!!
        // Although the server first gave NeedEdit "Y", the stored profile now holds "N" along with
        // the new town.
        assertTrue(stored, stored.contains("\"fb_userID\":\"g-1\"") && stored.contains("\"NeedEdit\":\"N\"") && stored.contains("鹿港鎮"))
        assertEquals("王小美 您好", info.page<UserInfoDetailFragment>("userInfo").binding.tvUserName.text.toString())
    }

    /** J19: the member page with the statistics of the service, kept for the next start. */
    @Test
    fun memberPage_showsStatistics_keptForNextStart() {
        // GetStatistics 75 becomes the 75% progress, and Counts 12 over CountMazuWebSchedule 100
        // becomes the check-in count line.
        web.replies["getStatisticsMazu_FBIdTemplateGuid"] = reply(listOf(mapOf(
            "Years" to 2025, "YearsName" to "乙巳年", "Counts" to 12, "CountMazuWebSchedule" to 100,
            "GetStatistics" to 75, "ShowUpToStandard" to 1
        )))
        val page = startMember().myInfo().page<UserInfoDetailFragment>("userInfo")
        val b = page.binding
        // The statistics arrive after the page shows, so the test waits for the progress text.
        check(Host.idleUntil { b.tvCompleteProgress.text.toString() == "75%" })
        assertEquals("""{"FbUserID":"fb-1"}""", web.sent("getStatisticsMazu_FBIdTemplateGuid").last())
        assertEquals(listOf("林小明 您好", "會員編號：M001", "3 / 共 9 天", "2025 乙巳年 繞境", "12 / 共 100 間宮廟"),
            listOf(b.tvUserName, b.tvUserID, b.tvDay, b.tvYear, b.tvCheckInAmount).map { it.text.toString() })
        // With ShowUpToStandard 1 in the reply, the congratulations group is visible.
        assertEquals(View.VISIBLE, b.groupCongratulations.visibility)
        // The statistics are also written into the stored USER_INFO, and the next start reads them
        // from there.
        check(Host.idleUntil { storedUserInfo()!!.contains("\"GetStatistics\":75") })

        // Next start, with the statistics service refusing: the kept figures are shown.
        val stored = storedUserInfo()!!
        // A refusal with no data. Its ReturnMsg should appear as a snackbar while the kept figures
        // stay.
        web.replies["getStatisticsMazu_FBIdTemplateGuid"] = reply(null, status = false, msg = "統計維護中")
        // Restarts with the JSON saved by the previous start instead of the default profile.
        val main = startMember(stored)
        val bars = Snackbars(main)
        val next = main.myInfo().page<UserInfoDetailFragment>("userInfo").binding
        check(Host.idleUntil { bars.shown.contains("統計維護中") })
        assertEquals("75%", next.tvCompleteProgress.text.toString())
        assertEquals("12 / 共 100 間宮廟", next.tvCheckInAmount.text.toString())
    }

    /** J21: history by year, with the certificate once earned, and pull to refresh. */
    @Test
    fun history_byYear_withCertificateOnceEarned_pullToRefresh() {
        val earned = mapOf("Years" to 2025, "YearsName" to "乙巳年", "Counts" to 40, "CountMazuWebSchedule" to 40, "GetStatistics" to 100,
            "SetStatistics" to 80, "CertificateName" to "林小明", "CertificateSN" to "A-0001", "CertificateDate" to "2025/5/1")
        val pending = mapOf("Years" to 2024, "YearsName" to "甲辰年", "Counts" to 20, "CountMazuWebSchedule" to 40, "GetStatistics" to 50,
            "SetStatistics" to 80, "Notes" to "尚未達標")
        var rows = listOf(earned)
        // A lambda reply reads rows on every request, so reassigning rows later changes what a
        // refresh returns.
        web.replies["getMazuStatisticsMazu_FBIdTemplateGuidList"] = { _: String -> reply(rows) }
        val page = startMember().myInfo().page<UserInfoDetailFragment>("userInfo")
        page.binding.tvRecord.performClick()
        val history = Host.openNext(HistoryRecordActivity::class.java)
        val list = history.binding.rvHistoryRecord
        // Waits until the row at [position] is bound and is a history-record item, then returns
        // its binding.
        fun row(position: Int): ListItemHistoryRecordBinding {
            var row: ListItemHistoryRecordBinding? = null
            check(Host.idleUntil { row = (list.findViewHolderForAdapterPosition(position) as? ViewHolder)?.binding as? ListItemHistoryRecordBinding; row != null })
            return row!!
        }

        row(0)
        // Opening the history asks for the list once, keyed by FbUserID.
        assertEquals("""{"FbUserID":"fb-1"}""", web.sent("getMazuStatisticsMazu_FBIdTemplateGuidList").single())
        row(0).run {
            assertEquals(listOf("100%", "2025 乙巳年 繞境", "40 / 共 40 間宮廟", "林小明", "A-0001", "2025/5/1"),
                listOf(tvCompleteProgress, tvYear, tvCheckInAmount, tvName, tvCertificateNumber, tvPickTime).map { it.text.toString() })
            // A finished year with certificate data shows the certificate group and hides the
            // note.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(groupUserInfo.visibility, tvNote.visibility))
        }

        // Pull to refresh: the service is asked again and the list follows it.
        rows = listOf(earned, pending)
        // onRefresh is called directly instead of by a swipe, so the spinner is set by hand to
        // check that the refresh clears it.
        history.binding.srl.isRefreshing = true
        history.onRefresh()
        // Done when the list follows the two new rows and the spinner is off.
        check(Host.idleUntil { list.adapter?.itemCount == 2 && !history.binding.srl.isRefreshing })
        row(1).run {
            assertEquals(listOf("2024 甲辰年 繞境", "尚未達標"), listOf(tvYear.text.toString(), tvNote.text.toString()))
            // An unfinished year hides the certificate group and shows the service's Notes.
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(groupUserInfo.visibility, tvNote.visibility))
        }
    }

    /** J22: applying for the certificate shows the service's answer. */
    @Test
    fun applyCertificate_showsServiceAnswer() {
        // The service's ReturnMsg is what the dialog must show.
        web.replies["SetOrderCertificate"] = reply("ok", msg = "申請成功，請於活動結束後領取")
        val page = startMember().myInfo().page<UserInfoDetailFragment>("userInfo")
        page.binding.tvApplyCertificate.performClick()
        // The dialog opens only after the reply, so the test waits for it.
        check(Host.idleUntil { page.dialogManager["applyCertificate"]?.isShowing == true })
        assertEquals("""{"CommunityID":"fb-1"}""", web.sent("SetOrderCertificate").single())
        assertEquals("申請成功，請於活動結束後領取", page.dialogManager["applyCertificate"]!!.message)
    }

    /** J23: a member's peace talisman request shows the service's answer. */
    @Test
    fun peaceTalisman_member_showsServiceAnswer() {
        web.replies["SetPeaceTalisman"] = reply("ok", msg = "已完成登記")
        val info = startMember().myInfo()
        info.page<UserInfoDetailFragment>("userInfo")
        // For a member, position 2 sends the talisman request instead of the login snackbar a
        // visitor gets.
        info.tapMenu(2)
        check(Host.idleUntil { info.dialogManager["peaceTalisman"]?.isShowing == true })
        assertEquals("""{"CommunityID":"fb-1"}""", web.sent("SetPeaceTalisman").single())
        assertEquals("已完成登記", info.dialogManager["peaceTalisman"]!!.message)
    }

    /** J24: logging out clears the member and the local check-ins and brings the login page back. */
    @Test
    fun logout_clearsMemberAndCheckIns() {
        // The server's check-in record for the member, which the app copies into its local
        // database on start.
        web.replies["getTemplateGuidAllListByFBId"] = reply(listOf(mapOf("FbUserID" to "fb-1", "TemplateGuid" to "t-go", "Dt" to "2025-04-05 09:00:00")))
        val main = startMember()
        val bars = Snackbars(main)
        val info = main.myInfo()
        val page = info.page<UserInfoDetailFragment>("userInfo")
        // Confirms the record reached the local table before logging out.
        check(Host.idleUntil { checkInTimes()["t-go"] == "2025-04-05 09:00:00" })

        page.binding.tvLogout.performClick()
        // The positive button of the logout notice confirms the logout.
        assertEquals(str(R.string.logout_success), bars.next { page.dialogManager["logout"]!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick() })
        info.page<LoginFragment>("login")
        // Logout empties the stored profile and clears checkInTime on every local temple row,
        // including the one without a server record.
        check(Host.idleUntil { storedUserInfo() == "" && checkInTimes() == mapOf("t-go" to null, "t-back" to null) })
        // A plain logout never calls the deletion service.
        assertTrue(web.sent("SetFBIdDataTransfer").isEmpty())
    }

    /** J25: the account is deleted only after the second confirmation, then the member is logged out. */
    @Test
    fun deleteAccount_afterSecondConfirmation() {
        // The deletion reply uses the Result list shape, not the Status/Datas one.
        web.replies["SetFBIdDataTransfer"] = listOf(mapOf("Result" to true))
        val info = startMember().myInfo()
        val page = info.page<UserInfoDetailFragment>("userInfo")
        // Positive on the second dialog backs out, so the account, the page and the stored profile
        // all stay.
        page.deleteAccount(DialogInterface.BUTTON_POSITIVE)
        assertTrue(web.sent("SetFBIdDataTransfer").isEmpty())
        assertTrue(page.isResumed)
        assertTrue(storedUserInfo()!!.contains("fb-1"))

        // Negative on the second dialog confirms the deletion.
        page.deleteAccount(DialogInterface.BUTTON_NEGATIVE)
        check(Host.idleUntil { page.dialogManager["deleteAccountSuccess"]?.isShowing == true })
        assertEquals("""{"FbUserID":"fb-1"}""", web.sent("SetFBIdDataTransfer").single())
        assertEquals(str(R.string.delete_account_success), page.dialogManager["deleteAccountSuccess"]!!.message)
        // Confirming the success notice logs the member out, and the login page returns.
        page.dialogManager["deleteAccountSuccess"]!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        info.page<LoginFragment>("login")
        check(Host.idleUntil { storedUserInfo() == "" })
    }

    /**
     * J16/J18: a member edits the profile: the saved city's towns are offered; a new city drops the
     * old town; a refused save keeps the form open.
     */
    @Test
    fun profileEdit_savedCityOffersTowns_newCityDropsTown_refusedSaveKeepsForm() {
        web.replies["GettbCity"] = reply(listOf(mapOf("city_id" to 1, "city" to "臺中市"), mapOf("city_id" to 2, "city" to "彰化縣")))
        // Towns of the saved city 1. The member's town 11 is item 0, so index 1 picks town 12.
        web.replies["GettbTown"] = reply(listOf(
            mapOf("city_id" to 1, "town_id" to 11, "town" to "大甲區", "zip_code" to "437"),
            mapOf("city_id" to 1, "town_id" to 12, "town" to "清水區", "zip_code" to "436")
        ))
        // Every save is refused, with the service's message.
        web.replies["SetttUserDataByCommunityID"] = reply(null, status = false, msg = "手機號碼重複")
        val info = startMember().myInfo()
        info.page<UserInfoDetailFragment>("userInfo")
        // The profile item starts the form by intent, and the test opens that intent itself. The
        // !! fails if nothing was started.
        val form = Host.open<UserDetailActivity>(startedBy { info.tapMenu(6) }!!)
        val bars = Snackbars(form)
        val f = form.binding
        // The form is pre-filled from the stored profile, city and town names included.
        assertEquals(listOf("林小明", "臺中市", "大甲區"), listOf(f.etName, f.tvCity, f.tvArea).map { it.text.toString() })

        form.pick(f.tvArea, "area", 1)
        assertEquals("清水區", f.tvArea.text.toString())
        // The saved city's towns are fetched on opening, without any city being picked.
        assertEquals("""{"city_id":"1"}""", web.sent("GettbTown").single())
        assertEquals("手機號碼重複", bars.next { f.btnSend.performClick() })
        // The refused save still sent the new town's zip 436 and ids.
        assertTrue(web.sent("SetttUserDataByCommunityID").single().contains(""""zip":"436","city":"1","town":"12""""))
        // A refusal keeps the form open.
        assertFalse(form.isFinishing)

        form.pick(f.tvCity, "city", 1)
        // Picking a different city clears the town chosen for the old one.
        assertEquals("", f.tvArea.text.toString())
        // With the town cleared, the address check refuses locally, and no second save is sent.
        assertEquals(str(R.string.input_address_error), bars.next { f.btnSend.performClick() })
        assertEquals(1, web.sent("SetttUserDataByCommunityID").size)
    }

    /** J19/J25 errors: an unreachable statistics service offers a retry; a refused deletion keeps the member. */
    @Test
    fun memberPage_retryAfterServiceDown_refusedDeletionKeepsMember() {
        // The deletion is refused, with the service's ReturnMsg.
        web.replies["SetFBIdDataTransfer"] = listOf(mapOf("Result" to false, "ReturnMsg" to "刪除失敗"))
        val main = startMember()
        val bars = Snackbars(main)
        val page = main.myInfo().page<UserInfoDetailFragment>("userInfo")
        // Binds the included loading overlay to reach its error view and retry button.
        val loading = MergeLoadingBinding.bind(page.binding.loading)
        // No statistics reply is registered yet, and the overlay shows its error state.
        check(Host.idleUntil { page.binding.loading.isShown && loading.error.isShown })

        web.replies["getStatisticsMazu_FBIdTemplateGuid"] = reply(listOf(mapOf("GetStatistics" to 30)))
        // The retry asks again, and this time gets the reply registered just above.
        loading.action.performClick()
        check(Host.idleUntil { page.binding.tvCompleteProgress.text.toString() == "30%" && !page.binding.loading.isShown })

        page.deleteAccount(DialogInterface.BUTTON_NEGATIVE)
        // The refusal text comes as a snackbar, and the member stays logged in on the page.
        check(Host.idleUntil { bars.shown.contains("刪除失敗") })
        assertTrue(page.isResumed)
        assertTrue(storedUserInfo()!!.contains("fb-1"))
    }

    /**
     * Opens the app database read-only by its file path and maps each TempleResponse templateGuid
     * to its checkInTime, keeping null times as null values. use closes both the cursor and the
     * database.
     */
    private fun checkInTimes(): Map<String, String?> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("mazu_database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT templateGuid, checkInTime FROM TempleResponse", null).use { c ->
                buildMap { while (c.moveToNext()) put(c.getString(0), c.getString(1)) }
            }
        }
}
