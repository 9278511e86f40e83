/*
 * Holds one route point decoded from JSON by Gson, using the same day_id, day_date and day_type
 * keys as the day record.
 */
package tw.selnevio.mazu.android.data.landing

import com.google.gson.annotations.SerializedName

/**
 * Only id is required when building it in Kotlin; the wgsX and wgsY values are nullable Doubles.
 */
data class MazuRouteResponse(@SerializedName("id") var id: Int,
                             @SerializedName("day_id") var dayId: Int? = null,
                             @SerializedName("day_date") var dayDate: String? = null,
                             @SerializedName("day_type") var dayType: Int? = null,
                             @SerializedName("wgs_x") var wgsX: Double? = null,
                             @SerializedName("wgs_y") var wgsY: Double? = null
) {
}
