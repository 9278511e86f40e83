/*
 * Handles Firebase Cloud Messaging callbacks for the app. A refreshed token is saved to the
 * preferences DataStore under TOKEN on an IO coroutine. Each received message can raise up to two
 * notifications, one from its notification payload and one from its data payload, and both open
 * LandingActivity when tapped.
 */
package tw.selnevio.mazu.android.service

import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.sendNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.activity.landing.LandingActivity
import tw.selnevio.mazu.android.extension.TOKEN
import tw.selnevio.mazu.android.extension.dataStore

class FirebaseMsgService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch { dataStore.edit { it[TOKEN] = token } }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        with(message) {
            // Both checks run independently, so a message that carries a notification block and
            // data posts two notifications.
            if (!isNullOrEmpty(notification)) {
                sendNotification(
                    notification?.title getOrDefault "",
                    notification?.body getOrDefault ""
                )
            }
            if (!isNullOrEmpty(data)) {
                val title = data.getOrDefault("title", "")
                val body = data.getOrDefault("body", "")
                // The badge defaults to 1. A value that is not an integer makes toInt throw
                // NumberFormatException.
                val badge = data.getOrDefault("badge", "1").toInt()
                sendNotification(title, body, badge)
            }
        }
    }

    /**
     * Notifications from the notification payload take the default badge of 1.
     */
    private fun sendNotification(title: String, body: String, badge: Int = 1) {
        sendNotification(
            context = this,
            title = title,
            body = body,
            smallIcon = R.drawable.ic_notification,
            badge = badge,
            intent = Intent(this, LandingActivity::class.java)
        )
    }
}
