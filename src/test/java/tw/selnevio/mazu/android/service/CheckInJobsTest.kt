package tw.selnevio.mazu.android.service

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSystemClock
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.FakeWebService
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.CheckInRequest
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.di.DatabaseModule
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.extension.locationUtils
import tw.selnevio.mazu.android.fragment.map.MapFragment
import tw.selnevio.mazu.android.fragment.user.UserInfoDetailFragment

/**
 * J11 automatic check-in by the location service, J12 the check-in sync and J20 the member page's
 * auto-check-in switch, from the start against the web service, with GPS fixes as a phone reports
 * them. LocationService's package is instrumented so its 30 s check follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tw.selnevio.mazu.android.service"])
class CheckInJobsTest {

    @get:Rule
    val session = AppSession()
    private val web get() = session.web
    private val locationManager = Host.app.getSystemService(LocationManager::class.java)

    /** The member's check-in record on the server: TemplateGuid to Dt. */
    private val record = linkedMapOf<String, String>()
    private var acceptUploads = true
    private lateinit var service: LocationService

    @Before
    fun serve() {
        web.replies["getAllTemple"] = listOf(
            temple("t-near", 24.1, "2025-01-01 00:00:00"),
            temple("t-shut", 24.1, "2099-01-01 00:00:00"), // check-in not open yet
            temple("t-far", 24.2, "2025-01-01 00:00:00") // 11 km north
        )
        val member = mapOf("fb_userID" to "fb1", "Name" to "林默娘", "NeedEdit" to "N")
        web.replies["GetttUserDataByCommunityID"] = listOf(mapOf("Status" to true, "Datas" to listOf(member)))
        web.replies["InsertFBIdTemplateGuid"] = { body: String ->
            val sent = Gson().fromJson(body, CheckInRequest::class.java)
            if (acceptUploads && sent.fbUserID == "fb1") record[sent.templateGuid!!] = sent.dt!!
            listOf(mapOf("Result" to acceptUploads))
        }
        web.replies["getTemplateGuidAllListByFBId"] = { _: String ->
            listOf(mapOf("Status" to true, "Datas" to record.map { (guid, dt) -> mapOf("FbUserID" to "fb1", "TemplateGuid" to guid, "Dt" to dt) }))
        }
        web.replies["getStatisticsMazu_FBIdTemplateGuid"] = listOf(mapOf("Status" to true))
    }

    @Test
    fun locationService_checksInAMemberAtNearbyOpenTemples_andTheMainScreenSyncs() {
        val main = startMember()
        service = startService()
        val notice = shadowOf(service).lastForegroundNotification!!
        assertTrue(notice.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(Host.app.getString(R.string.location_notice), shadowOf(notice).contentText)

        // The fix reaches the app at once, but the first check waits 30 s from the start.
        fix(24.1005, seconds = 1)
        assertEquals(24.1005, locationUtils.location!!.latitude, 0.0)
        assertEquals(setOf("t-near", "t-shut", "t-far"), unchecked())

        autoCheckIn(24.1005) // 55 m from t-near and t-shut
        assertEquals(setOf("t-shut", "t-far"), unchecked())
        assertTrue(Host.idleUntil { record.keys == setOf("t-near") })
        val map = map(main)
        fun icon(guid: String) = map.markers().first { (it.tag as? TempleResponse)?.templateGuid == guid }.icon.resourceId
        assertTrue(Host.idleUntil { icon("t-near") == R.drawable.ic_map_maeker_temple_02 })
        assertEquals(R.drawable.ic_map_maeker_temple_01, icon("t-far"))
    }

    @Test
    fun locationService_checksNothingInForAVisitor() {
        Host.startApp()
        service = startService()
        autoCheckIn(24.1005)
        assertEquals(setOf("t-near", "t-shut", "t-far"), unchecked())
        assertTrue(web.sent("InsertFBIdTemplateGuid").isEmpty())

        // Started again while it runs, it still lets the phone sleep once it stops.
        service.onStartCommand(null, 0, 2)
        service.onDestroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun sync_uploadsWaitingCheckIns_downloadsTheRecord_andMyInfoSyncsAgain() {
        record["t-far"] = "2025-04-10 08:30:00" // checked in on the member's other phone
        acceptUploads = false
        val main = startMember()
        service = startService()
        autoCheckIn(24.1005)
        // The main screen's sync sends it; the server refuses it.
        assertTrue(Host.idleUntil { web.sent("InsertFBIdTemplateGuid").size == 1 && !appUtils.isSyncCheckingIn })

        // My info syncs on opening (refused again) and shows the one still waiting.
        val page = openMyInfo(main).binding
        assertTrue(Host.idleUntil { web.sent("InsertFBIdTemplateGuid").size == 2 && !appUtils.isSyncCheckingIn })
        Host.settle()
        assertTrue(page.cvSyncCheckIn.isVisible)
        assertEquals(Host.app.getString(R.string.sync_check_in, 1), page.tvSyncCheckIn.text.toString())
        assertTrue(page.tvUnUploadNote.isVisible)

        acceptUploads = true
        page.cvSyncCheckIn.performClick()
        assertTrue(Host.idleUntil { !page.cvSyncCheckIn.isVisible && !page.tvUnUploadNote.isVisible })
        val database = DatabaseModule.provideDatabase(Host.app)
        val local = runBlocking { database.daoService().getTempleList() }.associateBy { it.templateGuid }
        database.close()
        assertEquals(setOf("t-far", "t-near"), record.keys)
        record.forEach { (guid, dt) -> assertEquals(dt to "fb1", local.getValue(guid).let { it.checkInTime to it.userID }) }
        assertFalse(local.getValue("t-shut").isCheckedIn)
    }

    @Test
    fun autoCheckInSwitch_turnsItOnAndOff_askingForBackgroundLocationFirst() {
        val main = startMember()
        service = startService()
        val page = openMyInfo(main)
        val switch = page.binding.switchAutoCheckIn
        assertTrue(switch.isChecked)

        // Off: a later fix at the temple checks nothing in.
        switch.performClick()
        assertTrue(Host.idleUntil { storedAutoCheckIn() == false })
        autoCheckIn(24.1005)
        assertTrue("t-near" in unchecked())

        // On, with background location granted.
        switch.performClick()
        assertTrue(switch.isChecked && Host.idleUntil { storedAutoCheckIn() == true })

        // Without it, switching on asks first; a refusal leaves it off with the settings notice.
        switch.performClick()
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        switch.performClick()
        answerPermissionRequest(main, grant = false)
        assertFalse(switch.isChecked)
        assertTrue(Host.idleUntil { storedAutoCheckIn() == false })
        val notice = page.dialogManager.getValue("permissionDeniedNotice")
        val message = notice.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(Host.app.getString(R.string.background_location_permission_denied), message)
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.settle()
        assertTrue(generateSequence { Host.nextStarted() }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })

        // Granted when asked: the switch and the setting go on.
        switch.performClick()
        answerPermissionRequest(main, grant = true)
        assertTrue(switch.isChecked && Host.idleUntil { storedAutoCheckIn() == true })

        // With no location at all, location is asked for first, and background location after it.
        switch.performClick()
        val (fine, background) = Manifest.permission.ACCESS_FINE_LOCATION to Manifest.permission.ACCESS_BACKGROUND_LOCATION
        shadowOf(Host.app).denyPermissions(background, fine, Manifest.permission.ACCESS_COARSE_LOCATION)
        switch.performClick()
        assertEquals(true to false, answerPermissionRequest(main, grant = true).let { (fine in it) to (background in it) })
        assertEquals(background, answerPermissionRequest(main, grant = true).first())
        assertTrue(switch.isChecked && Host.idleUntil { storedAutoCheckIn() == true })
    }

    private fun temple(guid: String, lat: Double, start: String) =
        FakeWebService.temple(guid, 2, "2025/4/10", start, "2099-12-31 00:00:00") + mapOf("DetailY" to lat, "DetailName" to guid)

    private fun startMember(): MainActivity = Host.startApp {
        it[USER_INFO] = Gson().toJson(UserInfoData(true, UserDetailResponse(fbUserID = "fb1", needEdit = "N")))
    }

    /** Starts the service the app asked for, as the system would, with the phone's GPS on. */
    private fun startService(): LocationService {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val intent = shadowOf(Host.app).nextStartedService
        assertEquals(LocationService::class.java.name, intent?.component?.className)
        return Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** The phone reports a GPS fix at [lat], 120.6 [seconds] after the previous one. */
    private fun fix(lat: Double, seconds: Long = 31) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 120.6; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        Host.settle()
    }

    /** A fix at [lat] 31 s on, and the service's check that follows, up to its refresh broadcast. */
    private fun autoCheckIn(lat: Double) {
        fun refreshes() = shadowOf(Host.app).broadcastIntents.count { it.action == "${Host.app.packageName}.REFRESH_TEMPLE" }
        val before = refreshes()
        fix(lat)
        assertTrue(Host.idleUntil { refreshes() > before })
        Host.settle()
    }

    private fun unchecked() = runBlocking { service.checkInRepository.getTempleListByUnCheckIn().map { it.templateGuid }.toSet() }

    private fun storedAutoCheckIn() = runBlocking { Host.app.dataStore.data.first()[USER_INFO] }
        ?.let { Gson().fromJson(it, UserInfoData::class.java)?.isAutoCheckIn }

    private fun map(main: MainActivity): GoogleMap {
        val mapFragment = main.supportFragmentManager.findFragmentById(R.id.nav)!!.childFragmentManager.fragments.first { it is MapFragment }
        var map: GoogleMap? = null
        (mapFragment.childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment).getMapAsync { map = it }
        assertTrue(Host.idleUntil { map != null })
        return map!!
    }

    private fun openMyInfo(main: MainActivity): UserInfoDetailFragment {
        main.findViewById<View>(R.id.userInfoFragment).performClick()
        var page: UserInfoDetailFragment? = null
        assertTrue(Host.idleUntil {
            page = main.supportFragmentManager.findFragmentById(R.id.nav)!!.childFragmentManager.fragments
                .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("userInfo") as? UserInfoDetailFragment }
            page?.isResumed == true
        })
        return page!!
    }

    /** The user answers the app's permission request in the system's dialog, granting all or refusing; returns what it asked for. */
    private fun answerPermissionRequest(main: MainActivity, grant: Boolean): List<String> {
        val request = generateSequence { Host.nextStarted() }.first { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadowOf(Host.app).grantPermissions(*names)
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, names.map { Host.app.checkSelfPermission(it) }.toIntArray())
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer)
        Host.settle()
        return names.toList()
    }
}
