package tw.selnevio.mazu.android.activity

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.selnevio.mazu.android.AppSession
import tw.selnevio.mazu.android.Host
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.activity.main.MainActivity
import tw.selnevio.mazu.android.extension.dataStore
import tw.selnevio.mazu.android.service.FirebaseMsgService

/**
 * J29, push: a message is posted as notifications, and a tap on one starts the app from its start.
 * (The token's way into start-up is part of StartupJobsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    @get:Rule
    val session = AppSession()
    private val web get() = session.web

    @Test
    fun pushMessage_postsItsNotifications_whoseTapStartsTheApp() {
        runBlocking { Host.app.dataStore.edit { it.clear() } }
        Host.grantAll()
        Host.pushToken("push-token")
        // As the push service hands it over: a notification payload and a data payload.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "媽祖起駕")
            putString("gcm.n.body", "鑾轎已出發")
            putString("title", "進香快訊")
            putString("body", "今晚駐駕彰化")
            putString("badge", "3")
        })
        Robolectric.buildService(FirebaseMsgService::class.java).create().get().onMessageReceived(message)

        val posted = shadowOf(Host.app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(
            setOf("媽祖起駕/鑾轎已出發/1", "進香快訊/今晚駐駕彰化/3"),
            posted.map { "${it.extras.getString(Notification.EXTRA_TITLE)}/${it.extras.getString(Notification.EXTRA_TEXT)}/${it.number}" }.toSet()
        )

        // The user taps one.
        posted.first().contentIntent.send()
        Host.openNext(LandingActivity::class.java)
        Host.openNext(MainActivity::class.java)
    }
}
