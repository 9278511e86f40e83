/*
 * Drives MainActivity, started through Host.startApp, and reads back both what the Google map
 * shows and what the app sent to the session's web service. Each test first sets web.replies for
 * the calls it needs, then calls start(), which waits for the map and the Mazu marker. After that
 * it acts only through views: the bottom bar, the layer picker (pick), the leg tabs, marker clicks
 * (tap) and the buttons of the marker sheets. Results are checked through shown(), which reduces
 * markers and polylines to sorted names, through the sheets' texts, through started intents,
 * through snackbars caught by snackbarAfter and through toasts. userAt feeds a GPS fix into the
 * LocationService the app started, and whileTheDatabaseWaits holds back Room's disk work to test a
 * layer toggled twice.
 */
package tw.selnevio.mazu.android.fragment.map

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.FakeWebService
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.main.MazuInfoResponse
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.data.user.UserDetailResponse
import tw.selnevio.mazu.android.dialogfragment.main.MoreMapDialogFragment
import tw.selnevio.mazu.android.dialogfragment.map.MarkerDetailDialogFragment
import tw.selnevio.mazu.android.extension.USER_INFO
import tw.selnevio.mazu.android.service.LocationService

/**
 * The map's jobs (J5–J10), run from the start against the web-service stand-in and the map
 * stand-in, driven as a user would: the bottom bar, the layer picker, the tabs, marker taps and
 * the buttons of the detail sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    /**
     * The session rule supplies the web service: tests fill web.replies by call name before
     * start() and read the request bodies back through web.sent.
     */
    @get:Rule
    val session = AppSession()
    /**
     * A getter, so every use reads the web of the session currently running.
     */
    private val web get() = session.web
    /**
     * Set only by start(). Every helper that touches the activity assumes start() has run.
     */
    private lateinit var activity: MainActivity
    /**
     * Stays null until the SupportMapFragment's getMapAsync callback runs. The map!! uses in the
     * helpers rely on start() having waited for it.
     */
    private var map: GoogleMap? = null

    @Before
    fun setUp() {
        // The default temples: one on the leg of type 1 and one on the leg of type 2. The leg tabs
        // test shows type 1 as the go leg and type 2 as the return leg. Tests that need other
        // temples replace this reply before start().
        web.replies["getAllTemple"] = listOf(temple("t-go", 1, "2025/4/5"), temple("t-back", 2, "2025/4/10"))
    }

    @Test
    fun mazuFollowsTheServerEvery30s_andTheButtonsMoveTheCamera() {
        // At start the marker title is the app name, a hyphen and the server's info text. The
        // marker and the camera both sit on the reported position.
        start()
        val mazu = markers<MazuInfoResponse>().single()
        assertEquals("${activity.getString(R.string.app_name)}-起駕", mazu.title)
        assertEquals(24.105 to 120.605, mazu.latLng())
        assertEquals(24.105 to 120.605, camera())

        // The user's fix goes with the next refresh, 30 s later; Mazu's marker moves, the camera stays.
        userAt(24.2, 120.7)
        // The reply for the next poll. A wgs_y of 24.15 and a wgs_x of 120.65 should come out as
        // latitude 24.15 and longitude 120.65.
        web.replies["getMazuInfo_M"] = listOf(mapOf("Result" to true, "info" to "駐駕", "wgs_x" to 120.65, "wgs_y" to 24.15))
        // The requests already sent are counted so that the request at this index is the first one
        // made after the user's fix.
        val asked = web.sent("getMazuInfo_M").size
        // The timer is a worker thread reading the wall clock, so the test waits the 30 s out.
        check(Host.idleUntil(45_000) { markers<MazuInfoResponse>().single().title.endsWith("駐駕") })
        // The poll carries the user's last fix, with longitude as gps_x and latitude as gps_y,
        // together with the app's uid.
        JSONObject(web.sent("getMazuInfo_M")[asked]).let {
            assertEquals("app-1", it.getString("app_uid"))
            assertEquals(120.7, it.getDouble("gps_x"), 1e-9)
            assertEquals(24.2, it.getDouble("gps_y"), 1e-9)
        }
        assertEquals(24.15 to 120.65, markers<MazuInfoResponse>().single().latLng())
        // A refresh moves only the marker. The camera stays where start() left it.
        assertEquals(24.105 to 120.605, camera())

        // ivLocation centres on the user's fix, and fabHome centres on Mazu's latest position, not
        // the starting one.
        click(activity.findViewById(R.id.ivLocation))
        assertEquals(24.2 to 120.7, camera())
        click(activity.findViewById(R.id.fabHome))
        assertEquals(24.15 to 120.65, camera())
    }

    @Test
    fun layerPicker_addsAndRemovesExactlyTheLayerSwitched() {
        // Six POIs, each with its own type. The layers list below expects the cvs layer to add the
        // first two and each other layer to add one.
        web.replies["getAllPoi"] = listOf(
            poi(1, 6, "7-11", 120.601, 24.101), poi(2, 13, "萊爾富", 120.602, 24.102), poi(3, 4, "加油站", 120.603, 24.103),
            poi(4, 5, "沐浴車", 120.604, 24.104), poi(5, 9, "單車站", 120.605, 24.105), poi(6, 12, "醫護站", 120.606, 24.106)
        )
        // Two track points in order, which the now route must draw in the same order.
        web.replies["getMazuTrackFrom"] = listOf(
            mapOf("dt" to "2025/4/10 08:00", "wgs_x" to 120.64, "wgs_y" to 24.14),
            mapOf("dt" to "2025/4/10 08:01", "wgs_x" to 120.65, "wgs_y" to 24.15)
        )
        start()
        // Past the return date: the return leg's temples and route are on.
        assertEquals(listOf("back", "mazu", "t-back"), shown())

        // Each layer paired with the names its switch must add or remove. The names come from the
        // POI names, the route colours and the temple GUID.
        val layers = listOf(
            R.string.cvs to listOf("7-11", "萊爾富"), R.string.gas_station to listOf("加油站"),
            R.string.shower_car to listOf("沐浴車"), R.string.you_bike to listOf("單車站"),
            R.string.medical_station to listOf("醫護站"), R.string.go_route to listOf("go"),
            R.string.now_route to listOf("now"), R.string.back_route to listOf("back"), R.string.temple to listOf("t-back")
        )
        // dropLast(2) skips the return route and the temples, which are already on at start, so
        // this loop only turns layers on.
        layers.dropLast(2).forEach { (layer, shows) ->
            val before = shown()
            pick(layer)
            // The layer's name is the assertion message. The layer must add exactly its own names
            // and leave the rest as they were.
            assertEquals(activity.getString(layer), (before + shows).sorted(), shown())
        }
        // Turning on the now route makes a single track request, with empty st and et.
        assertEquals("{\"st\":\"\",\"et\":\"\"}", web.sent("getMazuTrackFrom").single())
        // The now line follows the track reply in order, with wgs_y as latitude.
        assertEquals(listOf(24.14 to 120.64, 24.15 to 120.65), line("now").points.map { it.latitude to it.longitude })

        // Switches every layer again in the same order, so all of them go off, including the two
        // that were on at start.
        layers.forEach { (layer, shows) ->
            val before = shown()
            pick(layer)
            assertEquals(activity.getString(layer), before - shows.toSet(), shown())
        }
        assertEquals(listOf("mazu"), shown())
        // Once only Mazu is left, the cvMap view is hidden.
        assertFalse(activity.findViewById<View>(R.id.cvMap).isShown)

        // Turning the temples back on brings the current leg's route with them.
        pick(R.string.temple)
        // The temple layer alone brings back the current leg's route with its temples, and cvMap
        // shows again.
        assertEquals(listOf("back", "mazu", "t-back"), shown())
        assertTrue(activity.findViewById<View>(R.id.cvMap).isShown)

        // Switched off again before its list is read, a layer leaves the map as it was.
        whileTheDatabaseWaits { pick(R.string.cvs, R.string.cvs) }
        assertEquals(listOf("back", "mazu", "t-back"), shown())
        // A normal toggle afterwards still adds its layer, so the held-back read left no stray
        // state behind.
        pick(R.string.gas_station)
        assertEquals(listOf("back", "mazu", "t-back", "加油站"), shown())
    }

    @Test
    fun legTabs_showThatLegsTemplesAndRoute() {
        start()
        val tabs = activity.findViewById<TabLayout>(R.id.tlMap)
        // The tabs open on the return leg, position 1, which matches the layers shown at start.
        assertEquals(1, tabs.selectedTabPosition)

        click(tabs.getTabAt(0)!!.view)
        // Each tab shows its own leg's temple and route colour, together with Mazu, and drops the
        // other leg's.
        assertEquals(listOf("go", "mazu", "t-go"), shown())
        assertEquals(listOf(24.10 to 120.60, 24.11 to 120.61), line("go").points.map { it.latitude to it.longitude })

        click(tabs.getTabAt(1)!!.view)
        assertEquals(listOf("back", "mazu", "t-back"), shown())
        assertEquals(listOf(24.12 to 120.62, 24.13 to 120.63), line("back").points.map { it.latitude to it.longitude })
    }

    @Test
    fun markerSheets_showTheDetails_dialNavigate_andTempleLeadsBackToThePassport() {
        start()
        // The POI reply is not replaced in this test, so the cvs layer shows the POIs the web
        // returns by default, including the one tapped below.
        pick(R.string.cvs)

        tap<PoiResponse>("超商一號店")
        sheet("poi").run {
            assertEquals(listOf("超商一號店", "地址1", "04-0001"), texts(R.id.tvName, R.id.tvAddress, R.id.tvTel))
            // The phone number becomes a tel: intent, and navigation becomes an intent whose q=
            // part is "latitude,longitude" of the tapped marker.
            click(view(R.id.tvTel))
            assertEquals("tel:04-0001", lastStarted().dataString)
            click(view(R.id.btnNavigation))
            assertEquals("24.101,120.601", lastStarted().data!!.schemeSpecificPart.substringAfter("q="))
            dismiss()
        }

        tap<MazuInfoResponse>("mazu")
        sheet("mazu").run {
            assertEquals(listOf("${getString(R.string.app_name)}-起駕", "大甲"), texts(R.id.tvName, R.id.tvAddress))
            // Mazu's sheet hides the phone row.
            assertFalse(view(R.id.tvTel).isShown)
            click(view(R.id.btnNavigation))
            assertEquals("24.105,120.605", lastStarted().data!!.schemeSpecificPart.substringAfter("q="))
            dismiss()
        }

        tap<TempleResponse>("t-back")
        sheet("temple").run {
            // The temple sheet shows the window as stored, and the button reads check_in_enable
            // because the window is open and nobody has checked in.
            assertEquals(
                listOf("宮廟t-back", "地址t-back", "04-1234", "2025-01-01 00:00:00", "2099-12-31 00:00:00", getString(R.string.check_in_enable)),
                texts(R.id.tvName, R.id.tvAddress, R.id.tvTel, R.id.tvCheckInStartDate, R.id.tvCheckInEndDate, R.id.btnCheckIn)
            )
            // btnBackList leaves the map: the bottom bar moves to the passport, whose only row is
            // this temple.
            click(view(R.id.btnBackList))
        }
        assertEquals(R.id.mazuDayFragment, activity.findViewById<BottomNavigationView>(R.id.bnv).selectedItemId)
        assertEquals(listOf("宮廟t-back" to activity.getString(R.string.check_in_enable)), passportRows())
    }

    @Test
    fun youBikeMarker_showsItsLiveStation_orTheServersMessage() {
        web.replies["getAllPoi"] = listOf(poi(5, 9, "單車站", 120.603, 24.103))
        web.replies["getYoubikeOneInfo"] = listOf(mapOf("Status" to true, "Datas" to listOf(mapOf(
            "Types" to 9, "Names" to "大甲站", "Adr" to "大甲區", "X" to 120.603, "Y" to 24.103,
            "available_spaces" to "5", "empty_spaces" to "7"
        ))))
        start()
        pick(R.string.you_bike)

        tap<PoiResponse>("單車站")
        // Tapping a bike POI asks for its live station, sending the marker's longitude as x and
        // latitude as y.
        JSONObject(web.sent("getYoubikeOneInfo").single()).let {
            assertEquals(120.603 to 24.103, it.getDouble("x") to it.getDouble("y"))
        }
        sheet("youBike").run {
            // The sheet shows the first station of Datas: its name, its address and its
            // available_spaces and empty_spaces values, in that order.
            assertEquals(listOf("大甲站", "大甲區", "5", "7"), texts(R.id.tvName, R.id.tvAddress, R.id.tvYouBikeRent, R.id.tvYouBikeReturn))
            assertTrue(view(R.id.tvYouBikeRent).isShown && view(R.id.tvYouBikeReturn).isShown)
            dismiss()
        }

        // With Status false, the tap shows ReturnMsg in a snackbar on the screen root instead of
        // opening a sheet.
        web.replies["getYoubikeOneInfo"] = listOf(mapOf("Status" to false, "ReturnMsg" to "查無站點"))
        assertEquals("查無站點", snackbarAfter(screen()) { map!!.clickMarker(marker<PoiResponse>("單車站")) })
        assertNull(mapFragment().childFragmentManager.findFragmentByTag("youBike"))
    }

    @Test
    fun failedLookups_sayApiError_andShowNothing() {
        web.replies["getAllPoi"] = listOf(poi(5, 9, "單車站", 120.603, 24.103))
        // A failed answer fails its call; no thread of the app dies of it.
        val crashes = mutableListOf<Throwable>()
        // The default handler is swapped for one that collects uncaught throwables from any
        // thread, to check that a failed call kills no thread.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        start()
        // The error string comes from the baselib module's resources, not the app's.
        val apiError = activity.getString(com.evvitec.baselib.R.string.api_error)

        // Neither getMazuTrackFrom nor getYoubikeOneInfo is answered (HTTP 500).
        assertEquals(apiError, snackbarAfter(screen()) { pick(R.string.now_route) })
        // The failed track request adds no now line. The map keeps what it showed at start.
        assertEquals(listOf("back", "mazu", "t-back"), shown())

        pick(R.string.you_bike)
        assertEquals(apiError, snackbarAfter(screen()) { map!!.clickMarker(marker<PoiResponse>("單車站")) })
        assertNull(mapFragment().childFragmentManager.findFragmentByTag("youBike"))
        // The old handler is put back before the check, so a failing check does not leave the
        // collector in place.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun manualCheckIn_asksAVisitorToLogIn() {
        start()
        tap<TempleResponse>("t-back")
        sheet("temple").run {
            // The sheet's snackbar goes to the dialog's own coordinator, not to the activity's
            // root.
            val sheetRoot = requireDialog().findViewById<ViewGroup>(com.google.android.material.R.id.coordinator)
            assertEquals(getString(R.string.un_login), snackbarAfter(sheetRoot) { view(R.id.btnCheckIn).performClick() })
        }
        // No USER_INFO was stored before start, so the visitor's tap is refused. The marker keeps
        // the unchecked icon and no toast is shown.
        assertEquals(R.drawable.ic_map_maeker_temple_01, markers<TempleResponse>().single().icon.resourceId)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun manualCheckIn_byAMemberNearAnOpenTemple_marksItAndWaitsForUpload() {
        // t-later opens only in the far future, and its latitude is moved so its marker does not
        // overlap t-back's.
        web.replies["getAllTemple"] =
            listOf(temple("t-back", 2, "2025/4/10"), temple("t-later", 2, "2025/4/10", "2099-01-01 00:00:00") + ("DetailY" to 24.2))
        // The replies a logged-in member needs: the member lookup, the check-in upload and the
        // list of the member's past check-ins (empty here).
        web.replies["GetttUserDataByCommunityID"] = listOf(mapOf("Status" to true, "Datas" to listOf(mapOf("fb_userID" to "fb1", "NeedEdit" to "N"))))
        web.replies["InsertFBIdTemplateGuid"] = listOf(mapOf("Result" to true))
        web.replies["getTemplateGuidAllListByFBId"] = listOf(mapOf("Status" to true, "Datas" to emptyList<Any>()))
        // The prepare block writes USER_INFO before the app starts, so the app starts with member
        // fb1 logged in.
        start { it[USER_INFO] = Gson().toJson(UserInfoData(userDetail = UserDetailResponse(fbUserID = "fb1", needEdit = "N"))) }

        // Not yet open: the button says so and cannot be tapped.
        tap<TempleResponse>("t-later")
        sheet("temple").run {
            // The button shows why check-in is not possible yet and cannot be tapped.
            assertEquals(listOf(getString(R.string.un_open)), texts(R.id.btnCheckIn))
            assertFalse(view(R.id.btnCheckIn).isEnabled)
            dismiss()
        }

        // About 1.1 km away: refused, nothing changes.
        userAt(24.11, 120.6)
        tap<TempleResponse>("t-back")
        click(sheet("temple").view(R.id.btnCheckIn))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("距離宮廟超過"))
        assertEquals(R.drawable.ic_map_maeker_temple_01, templeMarker("t-back").icon.resourceId)

        // About 55 m away: checked in; the marker and the passport row show it.
        userAt(24.1005, 120.6)
        click(sheet("temple").view(R.id.btnCheckIn))
        assertEquals(activity.getString(R.string.check_in_success), ShadowToast.getTextOfLatestToast())
        // The icon changes only after the stored check-in reaches the map, so the test waits for
        // it.
        check(Host.idleUntil { templeMarker("t-back").icon.resourceId == R.drawable.ic_map_maeker_temple_02 })
        sheet("temple").dismiss()
        click(activity.findViewById(R.id.mazuDayFragment))
        assertEquals(
            listOf("宮廟t-back" to activity.getString(R.string.checked_in), "宮廟t-later" to activity.getString(R.string.un_open)),
            passportRows()
        )

        // It waits for upload: the next sync (the location service asks for one) sends it.
        assertTrue(web.sent("InsertFBIdTemplateGuid").isEmpty())
        // The same broadcast the location service sends to ask for a sync.
        Host.app.sendBroadcast(Intent("${Host.app.packageName}.REFRESH_TEMPLE"))
        check(Host.idleUntil { web.sent("InsertFBIdTemplateGuid").isNotEmpty() })
        // Exactly one upload, carrying the member's id and the checked-in temple.
        JSONObject(web.sent("InsertFBIdTemplateGuid").single()).let {
            assertEquals("fb1" to "t-back", it.getString("FbUserID") to it.getString("TemplateGuid"))
        }
    }

    /* ---------------------------------------------------------------- helpers */

    private fun start(prepare: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit = {}) {
        // prepare runs against the app's preferences before the activity starts. It is used to log
        // in a member.
        activity = Host.startApp(prepare)
        // The map lives in a child fragment of MapFragment. Its callback fills map asynchronously.
        val mapHolder = mapFragment().childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
        mapHolder.getMapAsync { map = it }
        // Waits until the map exists and Mazu's marker is on it. Otherwise the test fails with the
        // given message.
        check(Host.idleUntil { map != null && markers<MazuInfoResponse>().isNotEmpty() }) { "no Mazu on the map" }
    }

    /**
     * The single MapFragment among the nav host's children. single throws if the map is not the
     * current screen.
     */
    private fun mapFragment() = (activity.supportFragmentManager.findFragmentById(R.id.nav) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<MapFragment>().single()

    /** Plays the device: the location service the app started gets a fix from the GPS provider. */
    private fun userAt(lat: Double, lng: Double) {
        // The GPS provider is enabled so that the simulated fix is delivered.
        val manager = Host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Takes every started service off Robolectric's queue until it returns null. The
        // LocationService start intents are then run by hand, because Robolectric does not create
        // services by itself.
        generateSequence { shadowOf(Host.app).nextStartedService }
            .filter { it.component?.className == LocationService::class.java.name }
            .forEach { Robolectric.buildService(LocationService::class.java, it).create().startCommand(0, 1) }
        // A fix at least a second after the last one, as the service asks updates every second.
        SystemClock.sleep(2_000)
        // The fix carries the current wall and elapsed clocks, so the service sees it as new.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Lets the service and the app handle the fix before the test goes on.
        Host.settle()
    }

    /**
     * Keeps the markers whose tag is a T, which separates Mazu, POI and temple markers.
     */
    private inline fun <reified T> markers(): List<Marker> = map!!.markers().filter { it.tag is T }

    /**
     * Routes carry no names, so each one is recognised by its colour.
     */
    private val lineColors = mapOf("go" to R.color.blue_01, "back" to R.color.red_01, "now" to R.color.green_01)

    /** What the map shows, sorted: POI names, temple GUIDs, "mazu", and the lines by colour. */
    private fun shown() = (map!!.markers().map { name(it.tag) } +
        map!!.polylines().map { line -> lineColors.keys.single { activity.getColor(lineColors.getValue(it)) == line.color } }).sorted()

    private fun line(name: String) = map!!.polylines().single { it.color == activity.getColor(lineColors.getValue(name)) }

    /**
     * The names used by shown(): a POI's name, or "" when it has none, a temple's GUID, "mazu", or
     * "?" for any other tag.
     */
    private fun name(tag: Any?) = when (tag) {
        is PoiResponse -> tag.nAME.orEmpty()
        is TempleResponse -> tag.templateGuid
        is MazuInfoResponse -> "mazu"
        else -> "?"
    }

    private fun templeMarker(guid: String) = markers<TempleResponse>().single { name(it.tag) == guid }

    /** Opens the layer picker from the bottom bar, switches [layers] and closes it. */
    private fun pick(vararg layers: Int) {
        click(activity.findViewById(R.id.mapFragment))
        val picker = activity.supportFragmentManager.findFragmentByTag("moreMap") as MoreMapDialogFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvMoreMap)
        layers.forEach { layer ->
            val at = (0 until list.adapter!!.itemCount).first {
                list.scrollToPosition(it)
                Host.settle(50)
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvMoreMap)?.text == activity.getString(layer)
            }
            click(list.findViewHolderForAdapterPosition(at)!!.itemView)
        }
        // The picker is closed, so the next pick opens it again.
        click(picker.requireView().findViewById(R.id.ivClose))
    }

    /** Runs [action] while the app's database work waits, as on a slow phone, then lets it go. */
    private fun whileTheDatabaseWaits(action: () -> Unit) {
        // Collects the disk tasks handed to ArchTaskExecutor, which Room's observed queries use.
        // Main-thread work still goes to a default executor.
        val waiting = CopyOnWriteArrayList<Runnable>()
        val device = DefaultTaskExecutor()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { waiting += runnable }
            override fun postToMainThread(runnable: Runnable) = device.postToMainThread(runnable)
            override fun isMainThread() = device.isMainThread
        })
        action()
        // setDelegate(null) hands work back to ArchTaskExecutor's default executor. The held tasks
        // then run in the order they were queued, and the main looper is settled.
        ArchTaskExecutor.getInstance().setDelegate(null)
        waiting.forEach(device::executeOnDiskIO)
        Host.settle()
    }

    private inline fun <reified T> marker(name: String) = markers<T>().single { name(it.tag) == name }

    private inline fun <reified T> tap(name: String) {
        // clickMarker plays a user tapping the marker on the map. The settle lets its sheet or
        // request finish.
        map!!.clickMarker(marker<T>(name))
        Host.settle()
    }

    /**
     * Each sheet is a child of MapFragment, tagged by its kind: "poi", "mazu", "temple" or
     * "youBike".
     */
    private fun sheet(tag: String) = mapFragment().childFragmentManager.findFragmentByTag(tag) as MarkerDetailDialogFragment

    private fun MarkerDetailDialogFragment.view(id: Int) = requireView().findViewById<View>(id)

    private fun MarkerDetailDialogFragment.texts(vararg ids: Int) = ids.map { (view(it) as TextView).text.toString() }

    /**
     * Each call takes the next started intent off Robolectric's queue, so consecutive calls see
     * consecutive intents.
     */
    private fun lastStarted() = shadowOf(activity).nextStartedActivity

    /** MainActivity's root, where the map's snackbars go. */
    private fun screen() = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /**
     * Runs [action] and returns the text of the snackbar it adds to [parent]; caught as it is added,
     * since Robolectric may run the clock past its timeout within one idle.
     */
    private fun snackbarAfter(parent: ViewGroup, action: () -> Unit): String? {
        // Replaces any hierarchy listener on parent. The text is read from the first added child
        // that holds a snackbar_text view.
        var text: String? = null
        parent.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                child.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { text = it.text.toString() }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        action()
        // Waits up to 5 s. The result is null if no snackbar appeared.
        Host.idleUntil(5_000) { text != null }
        return text
    }

    /** The passport's shown rows (temple name to check-in state), once a frame has laid them out. */
    private fun passportRows(): List<Pair<String, String>> {
        // Each step idles the main looper for 17 ms, about one frame, so the RecyclerView can lay
        // out its rows. It stops after 5 s even if no row appears.
        Host.idleUntil(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)); rows().isNotEmpty() }
        return rows()
    }

    /**
     * A passport row is any shown tvCheckIn. Its name is the tvName in the same parent.
     */
    private fun rows() = activity.window.decorView.allViews
        .filter { it.id == R.id.tvCheckIn && it.isShown }
        .map { row -> (row.parent as View).findViewById<TextView>(R.id.tvName).text.toString() to (row as TextView).text.toString() }
        .toList()

    /**
     * Every temple's window runs until the far future. It opens by default well in the past, so it
     * is open unless start says otherwise.
     */
    private fun temple(guid: String, dayType: Int, day: String, start: String = "2025-01-01 00:00:00") =
        FakeWebService.temple(guid, dayType, day, start, "2099-12-31 00:00:00") + ("DetailName" to "宮廟$guid")

    private fun poi(id: Int, type: Int, name: String, x: Double, y: Double) = FakeWebService.poi(id, type, name, x, y)

    /**
     * Returned as latitude to longitude, the same order as the expected pairs.
     */
    private fun Marker.latLng() = position.latitude to position.longitude

    private fun camera() = map!!.cameraPosition.target.let { it.latitude to it.longitude }

    private fun click(view: View) {
        // performClick runs the listener at once. The settle lets the navigation, the dialogs and
        // the database work it starts finish.
        view.performClick()
        Host.settle()
    }
}
