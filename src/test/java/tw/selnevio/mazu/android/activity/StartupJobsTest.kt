package tw.selnevio.mazu.android.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.FakeWebService
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.db.DaoService
import tw.selnevio.mazu.android.db.MazuDatabase
import tw.selnevio.mazu.android.extension.APP_UID
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.dataStore

/**
 * J1, start-up: from the launcher to the main screen against the web service, with its gates
 * (location permission, push token, update), its error notice and the stored member's refresh.
 */
@RunWith(RobolectricTestRunner::class)
class StartupJobsTest {

    @get:Rule
    val session = AppSession()
    private val web get() = session.web

    private val member = Gson().toJson(UserInfoData(userDetail = UserDetailResponse(fbUserID = "fb1", needEdit = "N")))

    /** A device whose user grants everything, with [prepare]'s preferences alone (the DataStore outlives a test). */
    private fun device(token: String? = "push-token", prepare: (MutablePreferences) -> Unit = {}) {
        runBlocking { Host.app.dataStore.edit { it.clear(); prepare(it) } }
        Host.grantAll()
        token?.let { Host.pushToken(it) }
    }

    private fun stored(): Preferences = runBlocking { Host.app.dataStore.data.first() }

    /** The launcher opens the landing screen. */
    private fun launch(): ActivityController<LandingActivity> = Robolectric.buildActivity(LandingActivity::class.java).setup()

    private fun LandingActivity.notice(tag: String): AlertDialog? = dialogManager[tag]?.takeIf { it.isShowing }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text.toString()

    /** Nothing started MainActivity while the app had time to. */
    private fun assertStaysOnLanding() {
        Host.settle(1500)
        assertNull(generateSequence { Host.nextStarted() }.firstOrNull { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun startUp_downloadsNewerData_refreshesTheMember_opensMain_andReadsRoomNextTime() {
        web.replies["GetttUserDataByCommunityID"] = listOf(
            mapOf("Status" to true, "Datas" to listOf(mapOf("fb_userID" to "fb1", "Name" to "林默娘", "NeedEdit" to "N")))
        )
        web.replies["getTemplateGuidAllListByFBId"] = listOf(
            mapOf("Status" to true, "Datas" to listOf(mapOf("FbUserID" to "fb1", "TemplateGuid" to "t-go", "Dt" to "2025-04-05 09:00:00")))
        )
        device { it[USER_INFO] = member }

        val landing = launch()
        Host.openNext(MainActivity::class.java)

        assertTrue(landing.get().isFinishing)
        assertEquals(1, web.sent("getAppUid").size)
        assertEquals("app-1", stored()[APP_UID])
        assertEquals(listOf("""{"app_uid":"app-1","mobile_sys":"android","token":"push-token"}"""), web.sent("initApp"))
        // No local versions yet: every data set comes from the server.
        listOf("getAllPoi", "getAllTemple", "getMazuDay", "getMazuTrackLastYear").forEach { assertEquals(it, 1, web.sent(it).size) }
        assertEquals(listOf("""{"CommunityID":"fb1"}"""), web.sent("GetttUserDataByCommunityID"))
        assertEquals(listOf("""{"FbUserID":"fb1"}"""), web.sent("getTemplateGuidAllListByFBId"))
        assertEquals("林默娘", Gson().fromJson(stored()[USER_INFO], UserInfoData::class.java).userDetail?.name)
        assertEquals("2025-04-05 09:00:00", database { getTempleList() }.first { it.templateGuid == "t-go" }.checkInTime)

        // The next start: the server has newer temples, and newer POIs it fails to list; days and
        // route are read from Room. The empty POI list keeps the old POI version for next time.
        landing.pause().stop().destroy()
        web.replies["initApp"] = listOf(FakeWebService.initApp() + mapOf("TempleVer" to 2, "PoiVer" to 2))
        web.replies["getAllPoi"] = emptyList<Any>()
        launch()
        Host.openNext(MainActivity::class.java)

        assertEquals(1, web.sent("getAppUid").size)
        listOf("getAllTemple", "getAllPoi").forEach { assertEquals(it, 2, web.sent(it).size) }
        listOf("getMazuDay", "getMazuTrackLastYear").forEach { assertEquals(it, 1, web.sent(it).size) }
        assertEquals(listOf("2025/4/5", "2025/4/10"), appUtils.mazuDayList?.map { it.dayDate })
        assertTrue(Host.idleUntil { database { getInitApp() }.single().let { it.templeVer == 2 && it.poiVer == 1 } })
    }

    @Test
    fun refusedLocation_showsTheNotice_goesOn_andStartWaitsForThePushToken() {
        device(token = null)
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val landing = launch().get()

        // The user refuses in the system's permission dialog.
        val request = shadowOf(landing).lastRequestedPermission
        landing.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        val notice = landing.notice("permissionDenied")!!
        assertEquals(Host.app.getString(com.evvitec.baselib.R.string.permission_denied, Host.app.getString(R.string.location)), notice.message())
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        // No push token yet: nothing is asked of the server.
        assertStaysOnLanding()
        assertTrue(web.sent("getAppUid").isEmpty())

        Host.pushToken("late-token")
        Host.openNext(MainActivity::class.java)
        assertEquals("late-token", Gson().fromJson(web.sent("initApp").single(), Map::class.java)["token"])
    }

    @Test
    fun newerAppVersion_showsOnlyTheUpdateNotice_whoseButtonOpensTheDownload() {
        web.replies["initApp"] = listOf(FakeWebService.initApp(versionCode = "153"))
        device()
        val landing = launch().get()

        assertTrue(Host.idleUntil { landing.notice("appUpdate") != null })
        landing.notice("appUpdate")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        Host.settle()
        val download = Host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://update.example/app", download.dataString)
        assertStaysOnLanding()
        listOf("getAllPoi", "getAllTemple", "getMazuDay", "getMazuTrackLastYear").forEach { assertTrue(it, web.sent(it).isEmpty()) }
    }

    @Test
    fun failedStartStep_showsTheErrorNotice_whoseRetryRunsTheStepsAgain() {
        web.replies.remove("getAppUid")
        device()
        val landing = launch().get()

        // getAppUid fails: the notice tells of the connection.
        assertTrue(Host.idleUntil { landing.notice("initError") != null })
        assertEquals(Host.app.getString(com.evvitec.baselib.R.string.api_error), landing.notice("initError")!!.message())

        // Retry gets the UID; now initApp refuses with its own message.
        web.replies["getAppUid"] = listOf(mapOf("Result" to true, "GUID" to "app-2"))
        web.replies["initApp"] = listOf(mapOf("Result" to false, "ReturnMsg" to "系統維護中"))
        landing.notice("initError")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Host.idleUntil { landing.notice("initError")?.message() == "系統維護中" })

        // Retry once more with the service back: the start goes through.
        web.replies["initApp"] = listOf(FakeWebService.initApp())
        landing.notice("initError")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.openNext(MainActivity::class.java)
        assertEquals(2, web.sent("initApp").size)
        assertEquals("app-2", stored()[APP_UID])
    }

    @Test
    fun storedMemberTheServerCannotConfirm_isSignedOutAtStart() {
        // A device that started before: its temples (one checked in) are as new as the server's.
        database {
            insertInitApp(listOf(InitAppResponse(poiVer = 1, templeVer = 1, dayVer = 1, pathVer = 1)))
            insertTempleList(listOf(TempleResponse("t-go", checkInTime = "2025-04-05 09:00:00", userID = "fb1")))
        }
        // GetttUserDataByCommunityID has no reply: the request fails.
        Host.startApp { it[USER_INFO] = member }

        assertEquals(1, web.sent("GetttUserDataByCommunityID").size)
        assertTrue(web.sent("getAllTemple").isEmpty())
        assertTrue(web.sent("getTemplateGuidAllListByFBId").isEmpty())
        assertEquals("", stored()[USER_INFO])
        assertNull(appUtils.userInfo)
        assertTrue(Host.idleUntil(5_000) { !database { getTempleList() }.single().isCheckedIn })
    }

    /** The app's Room database, opened beside the app's own connection. */
    private fun <T> database(block: suspend DaoService.() -> T): T {
        val db = Room.databaseBuilder(Host.app, MazuDatabase::class.java, "mazu_database").build()
        return runBlocking { db.daoService().block() }.also { db.close() }
    }
}
