/*
 * Checks TempleResponse.checkIn, the rule that decides whether a temple can be checked in from a
 * given location, and the Room queries that track which check-ins still wait for upload. Each
 * temple is built around one captured clock, so every check-in window in a test is set relative to
 * the same instant. Refused manual check-ins are checked through Robolectric's shadow toasts.
 * Automatic check-ins, marked by the third argument, must refuse silently. The database test
 * copies the service's order of steps: read the unchecked temples, run checkIn on each, write them
 * all back, then apply the server's record.
 */
package tw.selnevio.mazu.android.data.landing

import android.content.Context
import android.location.Location
import androidx.room.Room
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.user.CheckInRecordResponse
import tw.selnevio.mazu.android.db.MazuDatabase
import tw.selnevio.mazu.android.extension.IN_CAR

/**
 * The temple check-in rule (manual and automatic) and the upload bookkeeping it feeds in Room.
 */
@RunWith(RobolectricTestRunner::class)
class TempleCheckInTest {

    /**
     * Robolectric's application context, used both to call checkIn and to resolve the string
     * resources that the toasts are compared against.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Captured once per test instance, so a window such as inHours(-1)..inHours(1) is always open
     * at the moment checkIn reads the clock, unless the test runs for an hour.
     */
    private val now = LocalDateTime.now()

    private fun inHours(hours: Long) = now.plusHours(hours).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /**
     * Location takes latitude first here. The temple stores longitude in detailX and latitude in
     * detailY, so location(24.268, 120.568) sits exactly on the temple.
     */
    private fun location(lat: Double, lng: Double) = Location("test").apply { latitude = lat; longitude = lng }

    /** A temple at (24.268, 120.568) that needs check-in, with a window open from an hour ago. */
    private fun temple(guid: String = "a", start: String? = inHours(-1), end: String? = inHours(1), checkin: Int = 1) =
        TempleResponse(guid, detailX = 120.568, detailY = 24.268, checkin = checkin, startDate = start, endDate = end)

    /**
     * Zero distance from every temple built by temple(), so any refusal from this spot comes from
     * the window, the checkin flag or an earlier check-in, never from distance.
     */
    private val atTemple = location(24.268, 120.568)

    @Test
    fun manualCheckIn_refusedWithItsReason_andAutoCheckInStaysSilent() {
        // Each case pairs a temple with the one reason its toast must give: a window an hour
        // ahead, a window that closed an hour ago, checkin = 0 with no window, and a temple that
        // already carries a check-in time and user.
        listOf(
            temple(start = inHours(1), end = inHours(2)) to R.string.un_open,
            temple(start = inHours(-2), end = inHours(-1)) to R.string.check_in_over,
            temple(checkin = 0, start = null, end = null) to R.string.check_in_needless,
            temple().apply { checkInTime = inHours(0); userID = "fb1" } to R.string.checked_in,
        ).forEach { (temple, reason) ->
            val before = temple.copy()
            // The manual form, with no third argument, is the one that shows toasts.
            assertFalse(temple.checkIn(context, atTemple))
            assertEquals(context.getString(reason), ShadowToast.getTextOfLatestToast())
            // A refusal must leave the temple equal to its copy, so a refused call cannot
            // half-stamp a check-in.
            assertEquals(before, temple)
        }

        // About 1.1 km north of the temple: too far, with a message of its own.
        ShadowToast.reset()
        val tooFar = temple()
        // The 0.01 degree latitude offset works out to roughly 0.01 × 111 km, about 1.1 km.
        assertFalse(tooFar.checkIn(context, location(24.278, 120.568)))
        assertNull(tooFar.checkInTime)
        // Exactly one toast: the distance refusal shows its message once.
        assertEquals(1, ShadowToast.shownToastCount())

        // The automatic check-in refuses the same cases without a word.
        ShadowToast.reset()
        // True selects the automatic form: the same closed-window and distance cases must return
        // false.
        assertFalse(temple(start = inHours(1), end = inHours(2)).checkIn(context, atTemple, true))
        assertFalse(temple().checkIn(context, location(24.278, 120.568), true))
        // Zero toasts across both automatic refusals above.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun checkInNearAnOpenTemple_isStampedAsNotYetUploaded() {
        val temple = temple()
        // About 55 m from the temple.
        assertTrue(temple.checkIn(context, location(24.2685, 120.568)))
        // LocalDateTime.parse throws if the stamp does not follow the pattern, so this check fails
        // on any other format.
        assertNotNull(LocalDateTime.parse(temple.checkInTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        assertEquals(IN_CAR, temple.userID)
        assertTrue(temple.isCheckedIn)
        // checkInState returns a string resource id, which the passport shows next to the temple.
        assertEquals(R.string.checked_in, temple.checkInState)
    }

    @Test
    fun autoCheckIn_staysInTheUnsyncedListUntilTheServerRecordIsWritten() = runBlocking {
        // An in-memory database starts empty for every run and is gone after the close at the end.
        val database = Room.inMemoryDatabaseBuilder(context, MazuDatabase::class.java).build()
        val dao = database.daoService()
        // Temple "b" is about 10 km away.
        dao.insertTempleList(listOf(temple("a"), temple("b").apply { detailY = 24.358 }))

        // As LocationService does: check every unchecked temple, then store them all.
        val unChecked = dao.getTempleListByUnCheckIn()
        // Automatic mode: "a", at distance zero, is stamped. "b", about 0.09 degrees of latitude
        // (roughly 10 km) away, is refused without a toast and left unchanged.
        unChecked.forEach { it.checkIn(context, atTemple, true) }
        // Writes back every temple read, including the unchanged "b", as the service does.
        dao.updateTempleCheckInTimes(*unChecked.toTypedArray())

        // A temple with a local check-in but no server record is the unsynced one.
        assertEquals(listOf("a"), dao.getTempleListByUnSync().map { it.templateGuid })
        // Only the refused temple is still unchecked. The checked-in temple has left that list.
        assertEquals(listOf("b"), dao.getTempleListByUnCheckIn().map { it.templateGuid })

        // The sync writes the server's record back: the temple leaves the unsynced list.
        dao.updateTempleCheckInRecord(listOf(CheckInRecordResponse("fb1", "a", "2026-12-14 06:00:00")))
        // Writing the server's record for "a" empties the unsynced list.
        assertTrue(dao.getTempleListByUnSync().isEmpty())
        val synced = dao.getTempleList().first { it.templateGuid == "a" }
        assertEquals("2026-12-14 06:00:00", synced.checkInTime)
        assertEquals("fb1", synced.userID)
        assertTrue(synced.isCheckedIn)
        // Closed inside runBlocking after the assertions. A failed assertion skips the close, but
        // the in-memory database is discarded with the test anyway.
        database.close()
    }
}
