package tw.selnevio.mazu.android.data.landing

import com.google.gson.annotations.SerializedName

/**
 * JSON key "GUID" maps to guid; any missing key stays null.
 */
data class AppUIDResponse(@SerializedName("Result") var result: Boolean? = null,
                          @SerializedName("ReturnMsg") var returnMsg: String? = null,
                          @SerializedName("GUID") var guid: String? = null)
