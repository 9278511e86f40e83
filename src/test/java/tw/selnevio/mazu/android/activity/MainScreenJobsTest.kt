/*
 * The main screen's jobs, each checked from a full start or a relaunch. Host.startApp clears the
 * DataStore and grants every permission. relaunch keeps what the app stored, which is how the "not
 * today" choices are checked across starts. Prompts are found by fragment tag, and dialogs by
 * their dialogManager key. Started activities and services are checked from the intents
 * Robolectric records. The J4 tests deny background location so that the auto-check-in prompt
 * appears, then answer the permission request by hand through onRequestPermissionsResult.
 */
package tw.selnevio.mazu.android.activity

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.evvitec.baselib.utils.IUiInit
import com.google.gson.Gson
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.extension.AUTO_CHECK_IN_TODAY_DISABLE
import tw.selnevio.mazu.android.extension.LOGIN_TODAY_DISABLE
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.service.LocationService

/**
 * J2–J4, the main screen: its bottom bar, centre button, Back, the GPS and battery prompts, and
 * the daily log-in and auto-check-in prompts.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    /**
     * Every reply and every sent body checked here goes through this rule's web service.
     */
    @get:Rule
    val session = AppSession()
    /**
     * Read through a getter on each use.
     */
    private val web get() = session.web

    /**
     * Returns null when no fragment has the tag. The nullable cast lets tests wait for a prompt to
     * appear or go.
     */
    private fun MainActivity.prompt(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun MainActivity.nav() = supportFragmentManager.findFragmentById(R.id.nav) as NavHostFragment

    /**
     * The primary navigation fragment is the page the nav host currently shows.
     */
    private fun MainActivity.page(): Fragment = nav().childFragmentManager.primaryNavigationFragment!!

    /**
     * Gives the id of the nav destination currently shown, or null when there is none.
     */
    private fun MainActivity.destination() = nav().navController.currentDestination?.id

    /**
     * Searches the whole activity, so it works for the bar items and for fabHome.
     */
    private fun MainActivity.tapBar(id: Int) {
        findViewById<View>(id).performClick()
        Host.settle()
    }

    /**
     * Clicks a view inside a fragment, then settles so the click's effects are done before the
     * next step.
     */
    private fun tap(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        Host.settle()
    }

    /** Answers a prompt's button and waits until the prompt is gone. */
    private fun MainActivity.answer(tag: String, button: Int, notToday: Boolean = false) {
        // The prompt must be showing already: !! fails otherwise.
        val prompt = prompt(tag)!!
        // The box is ticked before the button, so the button's handler sees it ticked.
        if (notToday) tap(prompt, R.id.cbTodayDisable)
        tap(prompt, button)
        // Waits until the fragment with the tag is removed, not just until it is hidden.
        assertTrue(Host.idleUntil { prompt(tag) == null })
    }

    /** The launcher again, with what the app stored kept. */
    private fun relaunch(): MainActivity {
        // Unlike startApp, this neither clears the store nor grants permissions again, so stored
        // dates and member data carry over.
        Robolectric.buildActivity(LandingActivity::class.java).setup()
        return Host.openNext(MainActivity::class.java)
    }

    /**
     * ISO yyyy-MM-dd, the form the tests compare with the stored date strings.
     */
    private fun today() = LocalDate.now().toString()

    /**
     * Reads the first value the DataStore emits, which is its current contents.
     */
    private fun stored(key: Preferences.Key<String>) =
        runBlocking { Host.app.dataStore.data.first()[key] }

    /**
     * Cancelling preLogin first keeps the prompt from covering the bar.
     */
    @Test
    fun mainScreen_bottomBarSwitchesPages_layerPickerOpens_centreButtonGoesToMazu() {
        // Starts from an empty store, so the preLogin prompt appears.
        val main = Host.startApp()
        // Cancelling without "not today" stores no date.
        main.answer("preLogin", R.id.btnCancel)
        // The event count is taken now, so the assertion below sees only later events.
        val events = Firebase.analytics.loggedEvents.size

        // The login body carries the app uid that the getAppUid reply gave ("app-1").
        assertEquals(listOf("""{"app_uid":"app-1"}"""), web.sent("Login_M"))
        // The map is the start destination.
        assertEquals(R.id.mapFragment, main.destination())

        // Each of these items moves straight to its destination.
        listOf(R.id.liveVideoFragment, R.id.mazuDayFragment, R.id.userInfoFragment).forEach {
            main.tapBar(it)
            assertEquals(it, main.destination())
        }

        // The map item brings the map back with the layer picker over it.
        main.tapBar(R.id.mapFragment)
        // The destination is the map again.
        assertEquals(R.id.mapFragment, main.destination())
        // The bar selects the fab slot rather than the map item, because the map item opens the
        // layer picker.
        assertEquals(R.id.fab, main.binding.bnv.selectedItemId)
        // The picker is dismissed so the map itself can be used.
        main.prompt("moreMap")!!.dismiss()

        // The user pans the map away; the centre button brings Mazu back (getMazuInfo_M's place).
        var map: GoogleMap? = null
        (main.page().childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment).getMapAsync { map = it }
        // Latitude is compared with wgs_y and longitude with wgs_x of the getMazuInfo_M reply, so
        // the target is 24.105, 120.605.
        val atMazu = { map?.cameraPosition?.target?.let { it.latitude == 24.105 && it.longitude == 120.605 } == true }
        // The map starts centred on Mazu once her place has loaded.
        assertTrue(Host.idleUntil(done = atMazu))
        // The camera is moved to 0, 0 at zoom 10, away from Mazu.
        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 10f))
        // The centre button is expected to bring the camera back to Mazu.
        main.binding.fabHome.performClick()
        // Waits until the camera is back on Mazu.
        assertTrue(Host.idleUntil(done = atMazu))

        // From another page it goes to the map.
        main.tapBar(R.id.liveVideoFragment)
        // fabHome is reached through tapBar's activity-wide lookup.
        main.tapBar(R.id.fabHome)
        // From another page the centre button goes back to the map.
        assertEquals(R.id.mapFragment, main.destination())
        // Each bar item and the centre button is reported (the map's own tab events aside).
        val bar = listOf("即時影像", "繞境護照", "我的資訊", "更多地圖", "媽祖定位", "即時影像", "媽祖定位")
        // Filtering to the bar names drops other events, such as the map's tab events. The order
        // is: three bar items, the map item's picker, centre, the live page, centre.
        assertEquals(bar, Firebase.analytics.loggedEvents.drop(events).map { it.first }.filter { it in bar })
        // Battery optimisation is on (Robolectric's default): the app asks to be exempted.
        val exempt = generateSequence { Host.nextStarted() }.firstOrNull { it.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS }
        // The exemption request names the app's package as a package: URI.
        assertEquals("package:tw.selnevio.mazu.android", exempt?.dataString)
        // No gps dialog appears, since this test leaves the GPS provider as Robolectric sets it.
        assertNull(main.dialogManager["gps"])
    }

    /**
     * Relies on Host.settle taking real time, since it sleeps between idles.
     */
    @Test
    fun back_onceWarns_twiceWithinTwoSecondsLeaves() {
        // Storing today's date keeps preLogin from appearing, so Back reaches the activity.
        val main = Host.startApp { it[LOGIN_TODAY_DISABLE] = today() }
        // The warning text is read from resources, so the check does not depend on the
        // translation.
        val exit = Host.app.getString(R.string.exit_app)
        // Each press settles so the toast and any finish are done before the assertion.
        val back = { main.onBackPressedDispatcher.onBackPressed(); Host.settle() }

        // The first press only warns.
        back()
        // The warning is shown as a toast.
        assertEquals(exit, ShadowToast.getTextOfLatestToast())
        // The user waits more than two seconds: the next press only warns again.
        Host.settle(2100)
        // Resetting makes sure the next assertion sees a new toast, not the earlier one.
        ShadowToast.reset()
        // This press comes after the window has closed.
        back()
        // The late press warns again.
        assertEquals(exit, ShadowToast.getTextOfLatestToast())
        // It does not finish the activity.
        assertFalse(main.isFinishing)

        // This press comes within two seconds of the last warning.
        back()
        // The quick second press finishes the activity.
        assertTrue(main.isFinishing)
    }

    /**
     * Two system states are set before the start: GPS off and the app exempt from battery
     * optimisation.
     */
    @Test
    fun gpsOff_promptsForTheLocationSettings_andAnExemptAppIsNotAsked() {
        // With the GPS provider off, MainActivity shows its gps dialog.
        shadowOf(Host.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Marking the app exempt means no battery request is expected.
        shadowOf(Host.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(Host.app.packageName, true)
        // Storing today's date keeps preLogin away, so the gps dialog is not covered.
        val main = Host.startApp { it[LOGIN_TODAY_DISABLE] = today() }

        // The gps dialog is kept in dialogManager under "gps".
        val gps = main.dialogManager["gps"]!!
        // It is already showing by the end of the start.
        assertTrue(gps.isShowing)
        // The positive button is expected to open the location settings.
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Settling lets the activity start be recorded.
        Host.settle()
        // Drains every recorded start into a list of actions, so both checks below search the same
        // set.
        val started = generateSequence { Host.nextStarted() }.map { it.action }.toList()
        // The location settings were opened.
        assertTrue(Settings.ACTION_LOCATION_SOURCE_SETTINGS in started)
        // The exempt app was not asked about battery optimisation.
        assertFalse(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in started)
    }

    /**
     * Checks the "not today" choice across relaunches.
     */
    @Test
    fun loginPrompt_notTodayKeepsItAwayUntilTomorrow_thenSureGoesToTheLoginPage() {
        // Ticking "not today" before cancelling stores today's date.
        Host.startApp().answer("preLogin", R.id.btnCancel, notToday = true)
        // The stored value equals today's date string.
        assertEquals(today(), stored(LOGIN_TODAY_DISABLE))
        // The second of settling gives the prompt time to appear if it were going to.
        assertNull(relaunch().also { Host.settle(1000) }.prompt("preLogin"))

        // A day later the stored date is yesterday's: the prompt is back.
        runBlocking { Host.app.dataStore.edit { it[LOGIN_TODAY_DISABLE] = LocalDate.now().minusDays(1).toString() } }
        // The relaunch sees yesterday's date and shows the prompt again.
        val main = relaunch()
        // The prompt comes back once the start has run.
        assertTrue(Host.idleUntil { main.prompt("preLogin") != null })

        // Sure goes to the login page.
        main.answer("preLogin", R.id.btnSure)
        // The sure button navigates to the my-info page.
        assertTrue(Host.idleUntil { main.destination() == R.id.userInfoFragment })
        // The bar's selection follows the navigation.
        assertEquals(R.id.userInfoFragment, main.binding.bnv.selectedItemId)
        // Being logged out, the page shows its login fragment.
        assertTrue(Host.idleUntil { main.page().childFragmentManager.findFragmentByTag("login") != null })
    }

    // -- J4: a member with auto check-in off (no background location) --

    private val member = Gson().toJson(UserInfoData(userDetail = UserDetailResponse(fbUserID = "fb1", needEdit = "N")))

    /**
     * Like startApp, but with a stored member and background location denied, so the auto-check-in
     * prompt has something to ask.
     */
    private fun startAsMember(): MainActivity {
        // The member lookup's reply uses the field names the service sends.
        web.replies["GetttUserDataByCommunityID"] = listOf(
            mapOf("Status" to true, "Datas" to listOf(mapOf("fb_userID" to "fb1", "NeedEdit" to "N")))
        )
        // Clears the store, then writes the member, so no earlier "not today" date hides the
        // prompt.
        runBlocking { Host.app.dataStore.edit { it.clear(); it[USER_INFO] = member } }
        // Grants every permission first.
        Host.grantAll()
        // Must come after grantAll, which would otherwise grant background location as well.
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Hands over the push token a fresh start gets.
        Host.pushToken("push-token")
        // A relaunch starts the landing flow on the store prepared above.
        return relaunch()
    }

    /** The user answers the system's permission dialog for what the app last asked. */
    private fun MainActivity.answerPermissions(grant: Boolean) {
        // Granting before the callback means the app's own permission checks also see the grant. A
        // denial leaves the denied state as it was.
        if (grant) Host.grantAll()
        // Robolectric records the last permission request the activity made.
        val request = shadowOf(this).lastRequestedPermission
        // Chooses the grant or denial code for the answer.
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // One result per requested permission, all the same, as when the user answers every part
        // of the dialog the same way.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        // Settles so the app's handling of the answer is done.
        Host.settle()
    }

    /**
     * Sure plus a background location grant turns auto check-in on.
     */
    @Test
    fun autoCheckInPrompt_sureWithBackgroundLocation_turnsAutoCheckInOn() {
        // Starts as a member with background location denied.
        val main = startAsMember()
        // The prompt appears once the member data has loaded.
        assertTrue(Host.idleUntil { main.prompt("autoCheckIn") != null })
        // The location service MainActivity started reports a fix.
        val service = generateSequence { shadowOf(Host.app).nextStartedService }.first { it.component?.className == LocationService::class.java.name }
        // The service is created from the recorded intent and given one start command, with flags
        // 0 and start id 1.
        Robolectric.buildService(LocationService::class.java, service).create().startCommand(0, 1)
        // Reports a fix at latitude 24.1, longitude 120.6.
        shadowOf(Host.app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.1; longitude = 120.6 })
        // Settling lets the fix be handled.
        Host.settle()

        // Sure triggers the background location request.
        tap(main.prompt("autoCheckIn")!!, R.id.btnSure)
        // Background location is the first permission asked.
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions.first())
        // The user grants it.
        main.answerPermissions(grant = true)

        // The prompt closes after the grant.
        assertTrue(Host.idleUntil { main.prompt("autoCheckIn") == null })
        // The in-memory user info changes first.
        assertTrue(appUtils.userInfo?.isAutoCheckIn == true)
        // The stored copy is written afterwards, so it is waited for.
        assertTrue(Host.idleUntil { Gson().fromJson(stored(USER_INFO), UserInfoData::class.java).isAutoCheckIn })
    }

    /** The main screen made again (say, turned) while the system asks takes the answer in its stride. */
    @Test
    fun autoCheckInPrompt_answeredAfterTheMainScreenIsMadeAgain() {
        // Starts as a member, as the other J4 tests do.
        val main = startAsMember()
        // Waits for the prompt.
        assertTrue(Host.idleUntil { main.prompt("autoCheckIn") != null })
        // Sure starts the permission request.
        tap(main.prompt("autoCheckIn")!!, R.id.btnSure)
        // The request is kept before recreation, because the answer goes to the new instance.
        val request = shadowOf(main).lastRequestedPermission
        // recreate returns a new MainActivity instance, which receives the answer.
        val again = Host.controller(main).recreate().get() as MainActivity
        // A fresh IntArray is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission counts as granted.
        again.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // Settling lets the new instance handle the answer.
        Host.settle()
        // The new instance stays open.
        assertFalse(again.isFinishing)
    }

    /**
     * Refusing offers the settings, and "not today" keeps the prompt away.
     */
    @Test
    fun autoCheckInPrompt_refusalOffersTheSettings_andNotTodayKeepsItAway() {
        // Starts as a member with background location denied.
        val main = startAsMember()
        // Waits for the prompt.
        assertTrue(Host.idleUntil { main.prompt("autoCheckIn") != null })

        // Sure asks for background location.
        tap(main.prompt("autoCheckIn")!!, R.id.btnSure)
        // The user denies it.
        main.answerPermissions(grant = false)
        // The prompt stays open after the refusal.
        val prompt = main.prompt("autoCheckIn")!!
        // The refusal notice belongs to the prompt's own dialogManager, not the activity's.
        val notice = (prompt as IUiInit<*>).dialogManager["permissionDeniedNotice"]!!
        // Its positive button opens the app's details settings.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Settling lets the start be recorded.
        Host.settle()
        // The app's details settings were opened.
        assertTrue(generateSequence { Host.nextStarted() }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        // Auto check-in stays off after the refusal.
        assertFalse(appUtils.userInfo?.isAutoCheckIn == true)

        // Ticking "not today" and cancelling stores today's date.
        main.answer("autoCheckIn", R.id.btnCancel, notToday = true)
        // The stored value equals today's date string.
        assertEquals(today(), stored(AUTO_CHECK_IN_TODAY_DISABLE))
        // After relaunch and a second of settling, no auto-check-in prompt appears.
        assertNull(relaunch().also { Host.settle(1000) }.prompt("autoCheckIn"))
    }
}
