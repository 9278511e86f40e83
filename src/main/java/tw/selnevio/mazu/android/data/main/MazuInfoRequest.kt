/*
 * Carries an app_uid and a GPS x/y pair, each optional, which Gson writes under the SerializedName
 * keys.
 */
package tw.selnevio.mazu.android.data.main

import com.google.gson.annotations.SerializedName

data class MazuInfoRequest(@SerializedName("app_uid") var appUid: String? = null,
                           @SerializedName("gps_x") var gpsX: Double? = null,
                           @SerializedName("gps_y") var gpsY: Double? = null)
