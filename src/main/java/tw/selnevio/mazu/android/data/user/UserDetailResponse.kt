package tw.selnevio.mazu.android.data.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 會員資料回應
 * @property fbUserID fb的user ID
 * @property mid 會員序號
 * @property appUid app的user ID
 * @property name 姓名
 * @property email 電子郵件
 * @property zip 郵遞區號
 * @property city 縣市代碼
 * @property cityName 縣市名
 * @property town 鄉鎮市區代碼
 * @property townName 鄉鎮市區名
 * @property addr 住址
 * @property tel 電話
 * @property mobile 行動電話
 * @property kinds 身份類型
 * @property createDate 建檔時間
 * @property updateDate 更新時間
 * @property needEdit 是否需要填寫資料
 */
@Parcelize
data class UserDetailResponse(
    @SerializedName("fb_userID")
    var fbUserID: String? = null,

    @SerializedName("Mid")
    var mid: String? = null,

    @SerializedName("app_uid")
    var appUid: String? = null,

    @SerializedName("Name")
    var name: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("zip")
    var zip: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("cityName")
    var cityName: String? = null,

    @SerializedName("town")
    var town: String? = null,

    @SerializedName("townName")
    var townName: String? = null,

    @SerializedName("Addr")
    var addr: String? = null,

    @SerializedName("tel")
    var tel: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("Kinds")
    var kinds: String? = null,

    @SerializedName("CreateDate")
    var createDate: String? = null,

    @SerializedName("UpdateDate")
    var updateDate: String? = null,

    @SerializedName("NeedEdit")
    var needEdit: String? = null
): Parcelable
