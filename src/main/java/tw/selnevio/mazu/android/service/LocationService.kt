/*
 * Runs as a foreground service that follows the device location and feeds every fix into
 * sendLocation. Fixes come from the GPS and network providers through locationListener and from
 * the fused provider through locationCallback, all set up in onCreate. sendLocation broadcasts
 * each fix to the app. At most once every 30 seconds, it also auto checks in to temples not yet
 * checked in. onStartCommand uses the wake lock that onCreate built, so creation must come first.
 * onDestroy removes both update sources and releases the lock.
 */
package tw.selnevio.mazu.android.service

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.initNotification
import com.evvitec.baselib.extension.isNullOrEmpty
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.extension.appUtils
import tw.selnevio.mazu.android.repository.CheckInRepository

@AndroidEntryPoint
class LocationService : Hilt_LocationService() {
    @Inject
    lateinit var checkInRepository: CheckInRepository

    /**
     * This starts at the creation time, so the first auto check-in waits 30 seconds. For example,
     * the last-known fix sent from onCreate at t=0 fails the 30000 ms gate, and only a fix at
     * t≥30000 can pass it.
     */
    private var lastAutoCheckInTimestamp = System.currentTimeMillis()
    /**
     * The same listener instance is used to register and to remove updates, so it must stay a
     * single field.
     */
    private val locationListener = LocationListener(::sendLocation)
    private lateinit var locationManager: LocationManager
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationProviderClient: FusedLocationProviderClient
    private lateinit var wakeLock: WakeLock

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // lastLocation may be null. sendLocation still broadcasts it, but it skips the
            // check-in.
            sendLocation(locationResult.lastLocation)
        }
    }

    override fun onCreate() {
        super.onCreate()
        startLocation()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With a Long.MAX_VALUE timeout, the lock is held until the release in onDestroy.
        wakeLock.acquire(Long.MAX_VALUE)
        NotificationChannelCompat.Builder("channelID", NotificationManager.IMPORTANCE_DEFAULT)
            .setName("channelName")
            .build().also { NotificationManagerCompat.from(this).createNotificationChannel(it) }
        // The current time, truncated to Int, gives a different notification id on each start.
        val id = System.currentTimeMillis().toInt()
        val title = applicationInfo.loadLabel(packageManager).toString()
        val content = getString(R.string.location_notice)
        val notification = initNotification(this, title, content, R.drawable.ic_notification) {
            setOngoing(true)
        }
        startForeground(id, notification)
        // If the system kills the service, it is not recreated on its own.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        locationManager.removeUpdates(locationListener)
        locationProviderClient.removeLocationUpdates(locationCallback)
        wakeLock.release()
        super.onDestroy()
    }

    /**
     * Nothing here checks for location permission, so the caller must hold it before starting the
     * service. Without it, the update requests throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    private fun startLocation() {
        locationManager = getSystemService(LocationManager::class.java)
        locationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 1000).build()
        wakeLock = getSystemService(PowerManager::class.java).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, packageName)
        // Each start acquires it again, and onDestroy's one release must still let it go.
        wakeLock.setReferenceCounted(false)
        // A minimum distance of 0 delivers fixes every second even when the device is still.
        // Callbacks arrive on the main thread's looper, because onCreate runs there.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener)
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0f, locationListener)
        locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

        val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        // The GPS fix is preferred over the network one. If both are null, a null location is
        // broadcast.
        sendLocation(gpsLocation ?: networkLocation)
        // This is a one-shot request with no cancellation token. It adds one more fix on top of
        // the periodic updates.
        locationProviderClient.getCurrentLocation(PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { sendLocation(it) }
    }

    private fun sendLocation(location: Location?) {
        // Auto check-in runs at most once every 30 seconds
        if (location != null && System.currentTimeMillis() - lastAutoCheckInTimestamp >= 30000L) {
            // The timestamp is stamped before the coroutine starts, so fixes that arrive during a
            // slow check-in are throttled too.
            lastAutoCheckInTimestamp = System.currentTimeMillis()
            CoroutineScope(Dispatchers.IO).launch {
                // Auto check-in needs a user with an fbUserID, the user's isAutoCheckIn setting
                // turned on, and no run already in progress according to the shared appUtils flag.
                if (!isNullOrEmpty(appUtils.userInfo?.userDetail?.fbUserID) &&
                    appUtils.userInfo?.isAutoCheckIn == true &&
                    !appUtils.isAutoCheckingIn
                ) {
                    appUtils.isAutoCheckingIn = true
                    // A failed or null result becomes an empty list, so nothing is checked in or
                    // updated.
                    val templeList = checkInRepository.getTempleListByUnCheckIn() getOrDefault emptyList()
                    // Each unchecked temple is checked in with this fix and the flag set to true,
                    // and the same temples are then saved with their updated check-in times.
                    templeList.map { it.checkIn(this@LocationService, location, true) }
                    checkInRepository.updateTempleCheckInTimes(*templeList.toTypedArray())
                    // Reset only by the run that set it, so a run skipped meanwhile leaves it set.
                    appUtils.isAutoCheckingIn = false
                }
                // This is sent whenever the 30-second gate passes, even when the check-in
                // conditions failed.
                sendBroadcast(Intent("$packageName.REFRESH_TEMPLE"))
            }
        }

        // This broadcast goes out on every call, with a null location too, and only receivers in
        // this package get it.
        val intent = Intent("$packageName.UPDATE_LOCATION")
            .setPackage(packageName)
            .putExtras(bundleOf("location" to location))
        sendBroadcast(intent)
    }
}
