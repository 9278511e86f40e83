/*
 * Gson fills these from keys dt, wgs_x and wgs_y; absent keys stay null.
 */
package tw.selnevio.mazu.android.data.map

import com.google.gson.annotations.SerializedName

data class NowRouteResponse (
    @SerializedName("dt") var dt:String?=null, // 撈取資料之時間
    @SerializedName("wgs_x") var wgsX:Double?=null, // 經度
    @SerializedName("wgs_y") var wgsY:Double?=null, // 緯度
)
