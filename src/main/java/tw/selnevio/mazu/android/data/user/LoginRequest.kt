/*
 * Gson maps these nullable fields to the JSON keys fb_userID, app_uid and Kinds.
 */
package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

data class LoginRequest (
    @SerializedName("fb_userID")
    var fbUserID: String? = null,
    @SerializedName("app_uid")
    var appUid: String? = null,
    @SerializedName("Kinds")
    var kinds: String? = null
) {
    /**
     * kinds is a plain String, so nothing here limits it to these codes.
     */
    companion object {
        const val LOGIN_KIND_FB = "F"
        const val LOGIN_KIND_GOOGLE = "G"
    }
}
