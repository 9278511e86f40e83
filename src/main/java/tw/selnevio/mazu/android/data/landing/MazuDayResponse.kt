/*
 * Holds one day record decoded from JSON by Gson, with each SerializedName key mapping a
 * snake_case JSON field onto a mutable property.
 */
package tw.selnevio.mazu.android.data.landing

import com.google.gson.annotations.SerializedName

/**
 * Only dayId has no default, so Kotlin code that builds this class must pass it; every other field
 * may be left out and then stays null.
 */
data class MazuDayResponse(@SerializedName("day_id") var dayId: Int,
                           @SerializedName("day_year") var dayYear: Int? = null,
                           @SerializedName("day_date") var dayDate: String? = null,
                           @SerializedName("day_weekend") var dayWeekend: String? = null,
                           @SerializedName("day_direction") var dayDirection: String? = null,
                           @SerializedName("day_route_subject") var dayRouteSubject: String? = null,
                           @SerializedName("day_route_desc1") var dayRouteDesc1: String? = null,
                           @SerializedName("day_route_desc2") var dayRouteDesc2: String? = null,
                           @SerializedName("day_lunardate") var dayLunardate: String? = null,
                           @SerializedName("day_x") var dayX: Double? = null,
                           @SerializedName("day_y") var dayY: Double? = null,
                           @SerializedName("day_type") var dayType: Int? = null
) {
}
