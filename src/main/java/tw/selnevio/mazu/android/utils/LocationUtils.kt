/*
 * Manages location tracking through one shared instance. It builds the permission lists for the
 * running Android version and starts LocationService as a foreground service. It also registers a
 * non-exported receiver that caches the location carried by each UPDATE_LOCATION broadcast, and
 * stops both again. whenLocationAvailable requests permissions through the launcher, starts the
 * service once they are granted, checks GPS and hands the cached location to the caller. Location
 * stays null until startService has run and a broadcast has arrived, and stopService clears it
 * again.
 */
package tw.selnevio.mazu.android.utils

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.evvitec.baselib.extension.isGpsOpen
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.isPermissionsGranted
import com.evvitec.baselib.extension.openSetting
import com.evvitec.baselib.extension.showNotice
import com.evvitec.baselib.extension.showPermissionDeniedNotice
import com.evvitec.baselib.extension.showSnackbar
import com.evvitec.baselib.utils.IUiInit
import com.evvitec.baselib.utils.PermissionsResultLauncher
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.service.LocationService

class LocationUtils {

    companion object {
        private var instance: LocationUtils? = null

        /**
         * Only the instance reference is replaced. The receiver and service intent held by the old
         * instance are not carried over to the new one.
         */
        fun newInstance() {
            instance = LocationUtils()
        }

        fun getInstance(): LocationUtils {
            if (isNullOrEmpty(instance)) {
                newInstance()
            }
            return instance!!
        }
    }

    /**
     * 廣播
     */
    private var locationBr: LocationBroadcastReceiver? = null

    /**
     * 接收位置更新的廣播
     */
    private inner class LocationBroadcastReceiver : BroadcastReceiver() {
        /**
         * Each broadcast overwrites the cached location. A broadcast without extras or without a
         * "location" parcelable sets it to null.
         */
        override fun onReceive(context: Context, intent: Intent) {
            location = intent.extras?.let {
                BundleCompat.getParcelable(it, "location", Location::class.java)
            }
        }
    }

    /**
     * Filled once in init. The public getters return a new array copy on every read.
     */
    private val _permissions: MutableList<String>
    private val _backgroundLocationPermissions: MutableList<String>

    /**
     * 取得所需的定位權限
     */
    val permissions: Array<String>
        get() = _permissions.toTypedArray()

    /**
     * 取得所需的背景定位權限
     */
    val backgroundLocationPermissions: Array<String>
        get() = _backgroundLocationPermissions.toTypedArray()

    /**
     * Intent
     */
    private var intent: Intent? = null

    /**
     * 位置
     */
    var location: Location? = null

    /**
     * Lists depend on the SDK level. On API 34 the foreground list holds 6 entries: fine, coarse,
     * battery optimization, FOREGROUND_SERVICE_LOCATION, POST_NOTIFICATIONS and
     * FOREGROUND_SERVICE. On API 28 it holds 4.
     */
    init {
        _permissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            _permissions.add(Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            _permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            _permissions.add(Manifest.permission.FOREGROUND_SERVICE)
        }
        _backgroundLocationPermissions = mutableListOf()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            _backgroundLocationPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        // Runs after the foreground list is complete, so the background list holds every
        // foreground entry. On API 34 that gives 7 entries, with ACCESS_BACKGROUND_LOCATION first.
        _backgroundLocationPermissions.addAll(_permissions)
    }

    /**
     * 啟動服務
     */
    fun startService(context: Context) {
        // Only the foreground list is checked. If any entry is missing, the call does nothing.
        if (context.isPermissionsGranted(*permissions)) {
            // The null guard keeps repeated calls from registering a second receiver. The receiver
            // stays registered until stopService.
            if (isNullOrEmpty(locationBr)) {
                locationBr = LocationBroadcastReceiver()
                ContextCompat.registerReceiver(
                    context,
                    locationBr!!,
                    IntentFilter("${context.packageName}.UPDATE_LOCATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
            // A non-null intent marks the service as started, so later calls do not start it
            // again.
            if (isNullOrEmpty(intent)) {
                intent = Intent(context, LocationService::class.java)
                ContextCompat.startForegroundService(context, intent!!)
            }
        }
    }

    /**
     * 結束服務
     */
    fun stopService(context: Context) {
        // Clearing location makes whenLocationAvailable report a missing location until a fresh
        // broadcast arrives.
        intent?.let { context.stopService(it) }
        intent = null
        locationBr?.let { context.unregisterReceiver(it) }
        locationBr = null
        location = null
    }

    /**
     * 當地理位置可用時
     *
     * @param init           初始化
     * @param launcher       權限請求啟動器
     * @param isLocationAlwaysAllowed 是否一律允許定位(含背景定位)
     * @param action         動作執行
     */
    fun whenLocationAvailable(
        init: IUiInit<*>,
        launcher: PermissionsResultLauncher,
        isLocationAlwaysAllowed: Boolean = false,
        action: (Location?) -> Unit
    ) {
        val mActivity = init.mActivity
        // From Android 11 a background request made together with foreground permissions not yet
        // granted is ignored, so those are asked for first and the background request follows.
        val isForegroundFirst = isLocationAlwaysAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            !mActivity.isPermissionsGranted(*this.permissions)
        // Example on Android 11 with always-allowed requested and foreground permissions not
        // granted: only the foreground list is requested now. On Android 10 the background list,
        // which includes the foreground entries, is requested in one go.
        val permissions = if (isLocationAlwaysAllowed && !isForegroundFirst) backgroundLocationPermissions else this.permissions
        launcher.launch(mActivity, permissions) { result ->
            // 權限已全部授予
            if (result == PermissionsResultLauncher.GRANTED) {
                // After the grant the foreground permissions are held, so the recursive call has
                // isForegroundFirst false and requests the full background list.
                if (isForegroundFirst) return@launch whenLocationAvailable(init, launcher, true, action)
                // The application context is used so the receiver and service are bound to the
                // application context rather than to this activity.
                startService(mActivity.applicationContext)
                //判斷GPS是否有打開
                if (!init.isGpsOpen()) return@launch
                // Location is set only by a received broadcast. Right after the service first
                // starts it can still be null, and then the user sees a snackbar and action is not
                // run.
                if (isNullOrEmpty(location)) {
                    init.binding.root.showSnackbar(mActivity.getString(R.string.location_empty))
                    return@launch
                }
                action(location)
            } else {
                // Denial after requesting background location offers a dialog whose positive
                // button opens settings. A plain foreground denial uses the generic notice
                // instead.
                if (isLocationAlwaysAllowed) {
                    init.showNotice(
                        "permissionDeniedNotice",
                        mActivity.getString(R.string.background_location_permission_denied),
                        positiveText = mActivity.getString(com.evvitec.baselib.R.string.setting),
                        negativeText = mActivity.getString(com.evvitec.baselib.R.string.cancel)
                    ) {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            openSetting(mActivity)
                        }
                    }
                } else {
                    init.showPermissionDeniedNotice(mActivity.getString(R.string.location))
                }
            }
        }
    }
}
