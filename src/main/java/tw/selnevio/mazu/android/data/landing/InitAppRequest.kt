/*
 * Gson request body; Kotlin camelCase fields map to snake_case JSON keys.
 */
package tw.selnevio.mazu.android.data.landing

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to null.
 */
data class InitAppRequest(
    @SerializedName("app_uid") var appUid: String? = null,
    @SerializedName("mobile_sys") var mobileSys: String? = null,
    @SerializedName("token") var token: String? = null
)
