/*
 * Holds a nullable city id, sent under the JSON key city_id.
 */
package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

data class AreaRequest(
    @SerializedName("city_id")
    var cityId: String? = null
)
