/*
 * Two nullable coordinates that Gson writes under the keys x and y.
 */
package tw.selnevio.mazu.android.data.map

import com.google.gson.annotations.SerializedName

data class YouBikeInfoRequest (
    @SerializedName("x") var x:Double?=null, // User 目前經度
    @SerializedName("y") var y:Double?=null  // User 目前緯度
)
