package tw.selnevio.mazu.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import java.util.WeakHashMap
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.service.FirebaseMsgService

/**
 * Plays the host's part under Robolectric, as a device and a user would: grants what the user
 * grants, hands the push token, runs the main looper while the app's background work finishes, and
 * starts the activities the app asks for.
 */
object Host {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Starts the app as a user who grants every permission: [prepare] may seed the stored
     * preferences first (the DataStore outlives a test in Robolectric, so it starts empty here).
     * Returns MainActivity once the landing screen has opened it.
     */
    fun startApp(prepare: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit = {}): MainActivity {
        runBlocking { app.dataStore.edit { it.clear(); prepare(it) } }
        grantAll()
        pushToken("push-token")
        Robolectric.buildActivity(LandingActivity::class.java).setup()
        return openNext(MainActivity::class.java)
    }

    /** Grants every permission the manifest asks for, as a user who allows them all. */
    fun grantAll() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
    }

    /** Hands FirebaseMsgService a push token, as the push service does on first start. */
    fun pushToken(token: String) {
        Robolectric.buildService(FirebaseMsgService::class.java).create().get().onNewToken(token)
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes; returns whether it held. */
    fun idleUntil(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        // Timed on the monotonic clock, so a step of the wall clock doesn't cut the wait short.
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (System.nanoTime() - end < 0) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Runs the main looper for [ms], letting background work that nobody waits on settle. */
    fun settle(ms: Long = 300) {
        idleUntil(ms) { false }
    }

    /** The live threads of the app's timer pools (Executors.newScheduledThreadPool's). */
    fun timerThreads(): Set<Thread> = Thread.getAllStackTraces()
        .filter { (thread, stack) -> thread.name.startsWith("pool-") && stack.any { "ScheduledThreadPoolExecutor" in it.className } }.keys

    /** The next activity the app has started, if any (Robolectric records them, it doesn't open them). */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private val controllers = WeakHashMap<Activity, ActivityController<*>>()

    /** Opens the activity [intent] names, through its whole start, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** Moves [activity] on through its lifecycle as the system does (to the background and back). */
    fun controller(activity: Activity): ActivityController<*> = controllers.getValue(activity)

    /** Waits for the app to start an activity of class [cls], then opens it. */
    fun <T : Activity> openNext(cls: Class<T>, timeoutMs: Long = 60_000): T {
        var intent: Intent? = null
        check(idleUntil(timeoutMs) {
            intent = generateSequence { nextStarted() }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }) { "${cls.simpleName} was not started" }
        return open(intent!!)
    }
}
