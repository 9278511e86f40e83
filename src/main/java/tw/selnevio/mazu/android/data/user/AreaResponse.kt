/*
 * Gson reads each JSON object's snake_case keys into these nullable properties, so a missing key
 * leaves its property null.
 */
package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

/**
 * Both ids arrive as integers, while zip code stays text.
 */
data class AreaResponse(
        @SerializedName("city_id")
        var cityId: Int? = null,
        @SerializedName("town_id")
        var townId: Int? = null,
        @SerializedName("town")
        var town: String? = null,
        @SerializedName("zip_code")
        var zipCode: String? = null
)
