package com.evvitec.baselib.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * dp to px.
 */
fun Context.dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

/**
 * sp to px.
 */
fun Context.sp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

fun Context.showToast(message: String?) {
    Toast.makeText(this, message.orEmpty(), Toast.LENGTH_SHORT).show()
}

/**
 * Opens the url in the app that handles it; nothing happens when there is none.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        debugPrint(e)
    }
}

/**
 * The intent for cls; the bundle goes in as extras, which BaseActivity hands to getBundle.
 */
fun getIntentWithBundle(context: Context, cls: Class<*>, bundle: Bundle? = null): Intent =
    Intent(context, cls).apply { bundle?.let { putExtras(it) } }

fun Context.openActivity(cls: Class<*>, bundle: Bundle? = null) {
    startActivity(getIntentWithBundle(this, cls, bundle))
}

/**
 * True when every permission is granted.
 */
fun Context.isPermissionsGranted(vararg permissions: String): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * True when a rationale should be shown for any of the permissions.
 */
fun Activity.isPermissionRationale(vararg permissions: String): Boolean = permissions.any {
    ActivityCompat.shouldShowRequestPermissionRationale(this, it)
}

/**
 * Opens this app's page in the system settings.
 */
fun openSetting(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )
}

/**
 * Opens the dialer with the number filled in.
 */
fun Context.callPhone(phone: String) = openUrl("tel:$phone")

/**
 * Looks the query, e.g. "lat,lng", up in a map app.
 */
fun Context.searchPlace(query: String) = openUrl("geo:0,0?q=${Uri.encode(query)}")

/**
 * Whether the app is exempt from battery optimisation; when it is not, the system asks the user
 * to exempt it.
 */
@SuppressLint("BatteryLife")
fun isIgnoringBatteryOptimizations(context: Context): Boolean {
    val isIgnoring = context.getSystemService(PowerManager::class.java)
        .isIgnoringBatteryOptimizations(context.packageName)
    if (!isIgnoring) {
        try {
            context.startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            debugPrint(e)
        }
    }
    return isIgnoring
}

/**
 * A shape drawable with the given shape appearance style, configured by drawable.
 */
fun Context.createMaterialShapeDrawable(
    @StyleRes shapeAppearanceResId: Int,
    drawable: MaterialShapeDrawable.() -> Unit
): MaterialShapeDrawable =
    MaterialShapeDrawable(ShapeAppearanceModel.builder(this, shapeAppearanceResId, 0).build()).apply(drawable)
