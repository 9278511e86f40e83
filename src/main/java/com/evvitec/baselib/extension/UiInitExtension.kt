package com.evvitec.baselib.extension

import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.evvitec.baselib.R
import com.evvitec.baselib.utils.IDialogResult
import com.evvitec.baselib.utils.IUiInit
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds and shows a dialog kept in dialogManager under tag. While the dialog of that tag is still
 * showing, it is not shown a second time.
 */
private fun IUiInit<*>.showDialog(tag: String, build: MaterialAlertDialogBuilder.() -> Unit) {
    if (dialogManager[tag]?.isShowing == true) return
    dialogManager[tag] = MaterialAlertDialogBuilder(mActivity).apply(build).show()
}

/**
 * Notice dialog; click gets the DialogInterface.BUTTON_* of the button pressed. Without a
 * positiveText the positive button reads R.string.sure, so a notice always has a button.
 */
fun IUiInit<*>.showNotice(
    tag: String,
    message: String?,
    title: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    neutralText: String? = null,
    click: ((which: Int) -> Unit)? = null
) = showDialog(tag) {
    val listener = DialogInterface.OnClickListener { _, which -> click?.invoke(which) }
    setTitle(title)
    setMessage(message)
    setPositiveButton(positiveText ?: mActivity.getString(R.string.sure), listener)
    negativeText?.let { setNegativeButton(it, listener) }
    neutralText?.let { setNeutralButton(it, listener) }
}

/**
 * Single-choice list; click gets the index and the text picked. Nothing is shown without items.
 */
fun IUiInit<*>.showPicker(tag: String, items: Array<String>?, title: String?, click: (index: Int, data: String) -> Unit) {
    if (items.isNullOrEmpty()) return
    showDialog(tag) {
        setTitle(title)
        setItems(items) { _, which -> click(which, items!![which]) }
    }
}

/**
 * Tells that permissionName was denied and offers the app's settings; cancel runs when the user
 * declines.
 */
fun IUiInit<*>.showPermissionDeniedNotice(permissionName: String, cancel: (() -> Unit)? = null) = showNotice(
    "permissionDenied",
    mActivity.getString(R.string.permission_denied, permissionName),
    positiveText = mActivity.getString(R.string.setting),
    negativeText = mActivity.getString(R.string.cancel)
) {
    if (it == DialogInterface.BUTTON_POSITIVE) openSetting(mActivity) else cancel?.invoke()
}

/**
 * Whether GPS is on; when it is off, a notice offers the location settings.
 */
fun IUiInit<*>.isGpsOpen(): Boolean {
    val isOpen = mActivity.getSystemService(LocationManager::class.java).isProviderEnabled(LocationManager.GPS_PROVIDER)
    if (!isOpen) showNotice(
        "gps",
        mActivity.getString(R.string.open_gps),
        positiveText = mActivity.getString(R.string.setting),
        negativeText = mActivity.getString(R.string.cancel)
    ) {
        if (it == DialogInterface.BUTTON_POSITIVE) mActivity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
    return isOpen
}

/**
 * Shows the dialog fragment; listener runs with the dialog as receiver for each result.
 */
fun <T> IDialogResult<T>.showDialogFragment(
    fragmentManager: FragmentManager,
    tag: String? = null,
    listener: (AppCompatDialogFragment.(result: T?) -> Unit)? = null
) {
    setOnDialogResultListener { dialogFragment, result -> listener?.invoke(dialogFragment, result) }
        ?.show(fragmentManager, tag)
}
