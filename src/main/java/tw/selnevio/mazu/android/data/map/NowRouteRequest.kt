/*
 * Two nullable time strings, serialized by Gson as st and et.
 */
package tw.selnevio.mazu.android.data.map

import com.google.gson.annotations.SerializedName

data class NowRouteRequest (
    @SerializedName("st") var st:String?=null, // 出發時間
    @SerializedName("et") var et:String?=null  // 到達時間
)
