package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

/**
 * 會員ID請求
 * @property fbUserID fb的user ID
 */
data class UserIDRequest(
    @SerializedName("FbUserID")
    var fbUserID: String? = null
)
