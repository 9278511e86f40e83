package com.evvitec.baselib.extension

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Channel of every notification built here.
 */
private const val CHANNEL_ID = "channelID"

/**
 * Id of the next notification posted: one apart, so two posted in the same millisecond both stay.
 */
private val nextNotificationId = AtomicInteger(System.currentTimeMillis().toInt())

/**
 * Builds, without posting, a notification on the "channelID" channel; builder adds to it.
 */
fun initNotification(
    context: Context,
    title: String?,
    content: String?,
    @DrawableRes smallIcon: Int,
    builder: NotificationCompat.Builder.() -> Unit = {}
): Notification = NotificationCompat.Builder(context, CHANNEL_ID)
    .setContentTitle(title)
    .setContentText(content)
    .setSmallIcon(smallIcon)
    .apply(builder)
    .build()

/**
 * Posts a notification that opens intent when tapped and shows badge as its count. Nothing is
 * posted while the user has notifications turned off or not permitted.
 */
@SuppressLint("MissingPermission")
fun sendNotification(
    context: Context,
    title: String?,
    body: String?,
    @DrawableRes smallIcon: Int,
    badge: Int = 1,
    intent: Intent? = null
) {
    val manager = NotificationManagerCompat.from(context)
    manager.createNotificationChannel(
        NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            .setName("channelName")
            .build()
    )
    if (!manager.areNotificationsEnabled()) return
    val notification = initNotification(context, title, body, smallIcon) {
        setAutoCancel(true)
        setNumber(badge)
        intent?.let {
            setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
    }
    manager.notify(nextNotificationId.getAndIncrement(), notification)
}
