/*
 * Gson maps JSON keys city_id and city onto these nullable fields.
 */
package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

data class CityResponse (
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("city")
    var city: String? = null
)
