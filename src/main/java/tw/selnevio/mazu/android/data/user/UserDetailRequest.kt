package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

/**
 * 會員資料更新請求，JSON 鍵與 UserDetailResponse 相同
 * @property fbUserID fb的user ID
 * @property name 姓名
 * @property email 電子郵件
 * @property zip 郵遞區號
 * @property city 縣市代碼
 * @property town 鄉鎮市區代碼
 * @property addr 住址
 * @property tel 電話
 * @property mobile 行動電話
 */
data class UserDetailRequest(
    @SerializedName("fb_userID")
    var fbUserID: String? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("zip")
    var zip: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("town")
    var town: String? = null,

    @SerializedName("Addr")
    var addr: String? = null,

    @SerializedName("tel")
    var tel: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null
)
