/*
 * Opens the passport from the bottom bar of an app started with this test's web replies. The
 * passport pages are MazuDayItemFragment instances, one per day of getMazuDay, each keyed by its
 * date argument. The test checks which page opens first, the rows of a day's temples, the date
 * picker, the pull to refresh after a check-in written straight into the app's database, and the
 * jump from a row to the map with that temple's sheet. Days and temple dates are built from the
 * date today, so the expected page and states do not depend on when the test runs. The helpers
 * page and rows wait, frame by frame, for the ViewPager and the RecyclerView to bind before
 * reading them.
 */
package tw.selnevio.mazu.android.fragment.mazuday

import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.FakeWebService
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.databinding.ListItemTempleBinding
import tw.selnevio.mazu.android.di.DatabaseModule
import tw.selnevio.mazu.android.dialogfragment.map.MarkerDetailDialogFragment
import tw.selnevio.mazu.android.fragment.map.MapFragment

/**
 * J13 the pilgrimage passport: a page per procession day from the local database, opened from
 * the bottom bar of an app started against the web service.
 */
@RunWith(RobolectricTestRunner::class)
class PassportTest {

    @get:Rule
    val session = AppSession()
    private val web get() = session.web
    /**
     * Read once, so every day and temple in the test refers to the same date.
     */
    private val today = LocalDate.now()
    private val yesterday = today.minusDays(1)

    @Test
    fun passport_opensOnToday_jumpsByDate_refreshes_andShowsATempleOnTheMap() {
        // Three days, with today as the middle one, so the passport should open on page 1.
        web.replies["getMazuDay"] = listOf(day(1, yesterday, "起駕"), day(2, today, "駐駕"), day(3, today.plusDays(1), "回鑾"))
        // Two temples today, one open and one that opens only in the far future, and one
        // yesterday. Each temple's latitude is different, so the camera check identifies the
        // temple.
        web.replies["getAllTemple"] = listOf(
            temple("t-first", today, "07:30", 24.11, "2025-01-01 00:00:00"),
            temple("t-later", today, "21:00", 24.12, "2099-01-01 00:00:00"),
            temple("t-before", yesterday, "09:00", 24.13, "2025-01-01 00:00:00")
        )
        val main = Host.startApp()
        val passport = openPassport(main)
        assertEquals(1, passport.binding.vpMazuDay.currentItem)
        assertEquals("駐駕", passport.binding.tvName.text.toString())
        // The date line is the page's date followed by its lunar date, joined by a hyphen.
        assertEquals("${date(today)}-農曆2", passport.binding.tvDate.text.toString())
        val md = today.format(DateTimeFormatter.ofPattern("M/d"))
        // Today's rows in time order. The time shows as the month and day without padding, then
        // the DetailTime. The future window reads un_open.
        assertEquals(listOf(
            listOf("宮廟t-first", "$md 07:30", main.getString(R.string.check_in_enable)),
            listOf("宮廟t-later", "$md 21:00", main.getString(R.string.un_open))
        ), rows(main, today))

        // The date button jumps to the day chosen.
        passport.binding.btnSearchDate.performClick()
        // The date picker is a dialog held by the fragment's dialogManager under "selectDate".
        // Item 0 is the first day, yesterday.
        val picker = passport.dialogManager.getValue("selectDate")
        picker.listView.performItemClick(null, 0, 0)
        // The condition is always false, so this just runs 300 ms of frames for the ViewPager to
        // settle. The timeout result is ignored.
        frames(300) { false }
        assertEquals(0, passport.binding.vpMazuDay.currentItem)
        assertEquals("起駕", passport.binding.tvName.text.toString())
        assertEquals(listOf("宮廟t-before"), rows(main, yesterday).map { it[0] })

        // Checked in meanwhile (as the location service stores it): a pull shows it.
        val database = DatabaseModule.provideDatabase(Host.app)
        runBlocking { database.daoService().updateTempleCheckInTime("t-before", LocalDateTime.now().toString(), "") }
        // This handle is closed so that only the app's own handle stays open during the refresh.
        database.close()
        val page = page(main, yesterday)
        // Plays the swipe: the indicator is set on and onRefresh is called, as the layout would
        // call it.
        page.binding.srl.isRefreshing = true
        page.onRefresh()
        assertTrue(frames { rows(main, yesterday)[0][2] == main.getString(R.string.checked_in) })
        // The reload turns the indicator off once the list is back.
        assertFalse(page.binding.srl.isRefreshing)

        // A tap shows the temple on the map with its sheet.
        page.binding.rvTemple.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(frames { current(main) is MapFragment })
        val map = current(main) as MapFragment
        assertEquals(R.id.fab, main.binding.bnv.selectedItemId)
        lateinit var sheet: MarkerDetailDialogFragment
        assertTrue(frames {
            (map.childFragmentManager.findFragmentByTag("temple") as? MarkerDetailDialogFragment)?.also { sheet = it } != null
        })
        // The sheet gets the tapped temple as the "temple" parcelable argument.
        assertEquals("t-before", (sheet.requireArguments().getParcelable("temple", TempleResponse::class.java))!!.templateGuid)
        var camera: LatLng? = null
        (map.childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment).getMapAsync { camera = it.cameraPosition.target }
        assertTrue(frames { camera != null })
        // The camera targets the tapped temple: its DetailY as latitude with the web's default
        // longitude.
        assertEquals(LatLng(24.13, 120.6), camera)

        // Back on the passport, the day's temples show again.
        openPassport(main)
        // Opening the passport again lands on today's page with both of today's rows.
        assertEquals(2, rows(main, today).size)
    }

    @Test
    fun passport_outsideTheProcessionDays_opensOnTheLastOnceTheReturnHasBegun() {
        // The web service's days are 2025/4/5 and 2025/4/10; the return leg began 2025/4/9.
        val passport = openPassport(Host.startApp())
        assertEquals(1, passport.binding.vpMazuDay.currentItem)
        assertEquals("2025/4/10", passport.binding.btnSearchDate.text.toString())
    }

    /** Runs the main looper, frames included, until [done] holds. */
    private fun frames(timeoutMs: Long = 20_000, done: () -> Boolean) = Host.idleUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /**
     * Month and day without zero padding, the layout of the day_date values and of the date
     * argument on each page.
     */
    private fun date(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("yyyy/M/d"))

    /**
     * A getMazuDay entry: the lunar date text is built from the id, and the type is fixed at 1.
     */
    private fun day(id: Int, day: LocalDate, subject: String) = mapOf(
        "day_id" to id, "day_date" to date(day), "day_lunardate" to "農曆$id", "day_route_subject" to subject, "day_type" to 1
    )

    /**
     * A return-leg temple (type 2) on the given day, with its own time, latitude and name. The
     * window ends in the far future.
     */
    private fun temple(guid: String, day: LocalDate, time: String, lat: Double, start: String) =
        FakeWebService.temple(guid, 2, date(day), start, "2099-12-31 00:00:00") +
            mapOf("DetailTime" to time, "DetailY" to lat, "DetailName" to "宮廟$guid")

    /**
     * The screen the bottom bar currently shows: the nav host's primary navigation fragment.
     */
    private fun current(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav)!!.childFragmentManager.primaryNavigationFragment!!

    private fun openPassport(main: MainActivity): MazuDayFragment {
        main.findViewById<View>(R.id.mazuDayFragment).performClick()
        // Waits until the passport is resumed, not just added, so its binding and pages can be
        // read.
        assertTrue(frames { (current(main) as? MazuDayFragment)?.isResumed == true })
        return current(main) as MazuDayFragment
    }

    private fun page(main: MainActivity, day: LocalDate): MazuDayItemFragment {
        var page: MazuDayItemFragment? = null
        assertTrue(frames {
            // Pages are looked up in the activity's fragment manager by their date argument.
            // lastOrNull picks the most recent resumed one when the ViewPager holds several for
            // the same date.
            page = main.supportFragmentManager.fragments.filterIsInstance<MazuDayItemFragment>()
                .lastOrNull { it.arguments?.getString("date") == date(day) && it.isResumed }
            page != null
        })
        return page!!
    }

    /** The rows of [day]'s page: name, time and check-in state. */
    private fun rows(main: MainActivity, day: LocalDate): List<List<String>> {
        val list: RecyclerView = page(main, day).binding.rvTemple
        // Every child a temple row: before the list arrives the adapter's one item is its empty view.
        frames {
            (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount &&
                list.children.all { it.findViewById<View>(R.id.container) != null }
        }
        // Each child is bound as a temple row to read its name, time and check-in state.
        return (0 until list.childCount).map { ListItemTempleBinding.bind(list.getChildAt(it)) }
            .map { listOf(it.tvName.text.toString(), it.tvTime.text.toString(), it.tvCheckIn.text.toString()) }
    }
}
