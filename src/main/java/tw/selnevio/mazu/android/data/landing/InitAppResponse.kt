/*
 * Holds the JSON reply of an app start-up request, which Gson fills by mapping each annotated JSON
 * key (such as "Result" or "PoiVer") onto a property; every field is mutable and nullable except
 * guid.
 */
package tw.selnevio.mazu.android.data.landing

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor for Gson to
 * use, so keys missing from the JSON leave fields null and guid stays "initApp" unless the payload
 * carries its own "guid" key.
 */
data class InitAppResponse(
    var guid: String = "initApp",
    @SerializedName("Result")
    var result: Boolean? = null,
    @SerializedName("ReturnMsg")
    var returnMsg: String? = null,
    @SerializedName("UserDataVer")
    var userDataVer: Int? = null,
    @SerializedName("DayVer")
    var dayVer: Int? = null,
    @SerializedName("PoiVer")
    var poiVer: Int? = null,
    @SerializedName("TempleVer")
    var templeVer: Int? = null,
    @SerializedName("Advertising_url")
    var advertisingUrl: String? = null,
    @SerializedName("EShop_Status")
    var eShopStatus: Int? = null,
    @SerializedName("EShop_Url")
    var eShopUrl: String? = null,
    @SerializedName("AppVideoUrl")
    var appVideoUrl: String? = null,
    @SerializedName("mobile_sys")
    var mobileSys: String? = null,
    @SerializedName("version_code")
    var versionCode: String? = null,
    @SerializedName("version_name")
    var versionName: String? = null,
    @SerializedName("version_url")
    var versionUrl: String? = null,
    @SerializedName("PathVer")
    var pathVer: Int? = null,
    @SerializedName("WebServiceUrls")
    var webServiceUrls: String? = null,
    @SerializedName("PrivacyUrls")
    var privacyUrls: String? = null,
    @SerializedName("YearsName")
    var yearsName: String? = null,
    @SerializedName("RunTotalDay")
    var runTotalDay: Int? = null,
    @SerializedName("NowDays")
    var nowDays: Int? = null
)
