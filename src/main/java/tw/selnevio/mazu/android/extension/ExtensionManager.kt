/*
 * Shared helpers for DataStore preference keys and the app's store, a login gate, user info edits,
 * analytics events, text visibility and rounded shape drawables. editUserInfo updates the
 * in-memory user info in AppUtils right away, then saves it to the USER_INFO key on an IO
 * coroutine. The caller does not wait for that save, so DataStore can briefly lag behind AppUtils.
 */
package tw.selnevio.mazu.android.extension

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.evvitec.baselib.extension.createMaterialShapeDrawable
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.showSnackbar
import com.evvitec.baselib.utils.IUiInit
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.data.other.UserInfoData
import tw.selnevio.mazu.android.utils.AppUtils
import tw.selnevio.mazu.android.utils.LocationUtils
import tw.selnevio.mazu.android.utils.MoreMapUtils

/**
 * 儲存於 DataStore 的 Token 資料。
 */
val TOKEN = stringPreferencesKey("token")

/**
 * 儲存於 DataStore 的 App UID 資料。
 */
val APP_UID = stringPreferencesKey("appUID")

/**
 * 儲存於 DataStore 的使用者資訊資料。
 */
val USER_INFO = stringPreferencesKey("userInfo")

/**
 * 儲存於 DataStore 的 loginTodayDisable 資料。
 */
val LOGIN_TODAY_DISABLE = stringPreferencesKey("loginTodayDisable")

/**
 * 儲存於 DataStore 的 autoCheckInTodayDisable 資料。
 */
val AUTO_CHECK_IN_TODAY_DISABLE = stringPreferencesKey("autoCheckInTodayDisable")

/**
 * 名稱為 mazu_data_store 的 DataStore。
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "mazu_data_store")

/**
 * 使用者已登入時執行 action，否則顯示未登入提示。
 */
fun IUiInit<*>.whenUserLoggedIn(action: () -> Unit) {
    // Login is judged only by fbUserID, so a null userInfo, a null userDetail or an empty id all
    // count as logged out.
    val fbUserID = appUtils.userInfo?.userDetail?.fbUserID
    if (isNullOrEmpty(fbUserID)) {
        // The not-logged-in message is shown on the screen's root view, and action is not run.
        binding.root.showSnackbar(mActivity.getString(R.string.un_login))
    } else {
        action()
    }
}

// Getters, not stored values: the newInstance calls replace the singletons.
val appUtils: AppUtils get() = AppUtils.getInstance()
val locationUtils: LocationUtils get() = LocationUtils.getInstance()
val moreMapUtils: MoreMapUtils get() = MoreMapUtils.getInstance()

/**
 * 打卡後尚未上傳的 userID 標記（getTempleListByUnSync 取 userID 為 NULL 或 '' 者）。
 */
const val IN_CAR: String = ""

/**
 * 修改使用者資訊的副本後存回 AppUtils，並寫入 DataStore。
 */
fun Context.editUserInfo(edit: UserInfoData.(currentUserInfoData: UserInfoData) -> Unit) {
    // The edit is made on a copy, and AppUtils only sees it once the copy is assigned back.
    val userInfoData = appUtils.userInfo?.copy()
    // If there is no user info, nothing is edited or saved.
    if (isNullOrEmpty(userInfoData)) return
    // The lambda gets the same copy both as its receiver and as its argument.
    userInfoData!!.edit(userInfoData)
    appUtils.userInfo = userInfoData
    // Each call starts a new scope that is not tied to any lifecycle, and this function returns
    // before the write finishes.
    CoroutineScope(Dispatchers.IO).launch {
        this@editUserInfo.dataStore.edit {
            // Serializes appUtils.userInfo as it is when the coroutine runs, not the captured
            // copy, so a later edit made before this runs is what gets saved.
            it[USER_INFO] = Gson().toJson(appUtils.userInfo)
        }
    }
}

/**
 * With a null bundle, the event is logged with no parameters.
 */
fun firebaseAnalyticsLogEvent(name: String, bundle: Bundle? = null) {
    Firebase.analytics.logEvent(name, bundle)
}

fun TextView.setTextOrGone(text: String?, condition: (() -> Boolean)? = null) {
    this.text = text
    // A given condition overrides the text check: text "" with no condition is GONE, while "" with
    // a condition returning true stays VISIBLE.
    this.visibility = if (condition?.invoke() ?: !isNullOrEmpty(text)) View.VISIBLE else View.GONE
}

/**
 * Each of these three factories applies its own corner style resource, then runs the lambda on the
 * drawable to set fill or stroke.
 */
fun Context.createCorner50Percent(drawable: MaterialShapeDrawable.() -> Unit): MaterialShapeDrawable {
    return createMaterialShapeDrawable(R.style.Style_Corner50_Percent, drawable = drawable)
}

fun Context.createCorner15Dp(drawable: MaterialShapeDrawable.() -> Unit): MaterialShapeDrawable {
    return createMaterialShapeDrawable(R.style.Style_Corner15_Dp, drawable = drawable)
}

fun Context.createCorner5Dp(drawable: MaterialShapeDrawable.() -> Unit): MaterialShapeDrawable {
    return createMaterialShapeDrawable(R.style.Style_Corner5_Dp, drawable = drawable)
}
