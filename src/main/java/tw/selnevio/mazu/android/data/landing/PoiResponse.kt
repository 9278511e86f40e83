/*
 * Describes one map point of interest read from JSON by Gson, which plugs into Google Maps marker
 * clustering and can be passed between Android components as a Parcelable. The numeric type code
 * picks the category: the small is-checks compare it to fixed codes, and the icon, label and
 * enabled properties build on those checks. Writing to a Parcel and reading back must use the same
 * field order, with a presence flag before each nullable number.
 */
package tw.selnevio.mazu.android.data.landing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evvitec.baselib.extension.getOrDefault
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import tw.selnevio.mazu.android.R

data class PoiResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("NAME")
    var nAME: String? = null,
    @SerializedName("ADDRESS")
    var aDDRESS: String? = null,
    @SerializedName("TEL")
    var tEL: String? = null,
    @SerializedName("X")
    var x: Double? = null,
    @SerializedName("Y")
    var y: Double? = null,
    @SerializedName("ServiceTime")
    var serviceTime: String? = null,
    @SerializedName("ServiceNotes")
    var serviceNotes: String? = null,
) : ClusterItem, Parcelable {

    /**
     * LatLng takes latitude first, so Y is passed as the latitude and X as the longitude.
     */
    override fun getPosition(): LatLng {
        return LatLng(y.getOrDefault(0.0), x.getOrDefault(0.0))
    }

    override fun getTitle(): String = nAME.getOrDefault("")

    override fun getSnippet(): String = aDDRESS.getOrDefault("")

    override fun getZIndex(): Float = 0.0F

    @get:DrawableRes
    val markerDetailIcon: Int
        get() = if (isCVS()) {
            R.drawable.ic_more_map_04
        } else if (isGasStation()) {
            R.drawable.ic_more_map_05
        } else if (isShowerCar()) {
            R.drawable.ic_more_map_06
        } else if (isYouBike()) {
            R.drawable.ic_more_map_07
        } else if (isMedicalStation()) {
            R.drawable.ic_more_map_08
        } else {
            R.drawable.ic_error
        }

    @get:StringRes
    val markerDetailTag: Int
        get() = if (isCVS()) {
            R.string.cvs
        } else if (isGasStation()) {
            R.string.gas_station
        } else if (isShowerCar()) {
            R.string.shower_car
        } else if (isYouBike()) {
            R.string.you_bike
        } else if (isMedicalStation()) {
            R.string.medical_station
        } else {
            // Zero is not a valid string resource, so it must not be resolved; isEnable is true
            // exactly when this getter returns a real resource.
            0
        }

    /**
     * True only for type codes 4, 5, 6, 7, 9, 10, 11, 12, 13 and 14; a null type or any other code
     * gives false.
     */
    val isEnable: Boolean
        get() = isCVS() || isGasStation() || isShowerCar() || isYouBike() || isMedicalStation()

    fun isCVS(): Boolean = isSeven() || isFM() || isHiLife()

    fun isYouBike(): Boolean = isYouBikeStation() || isYouBike01() || isYouBike02() || isYouBikeE()

    fun isSeven(): Boolean = type == 6

    fun isFM(): Boolean = type == 7

    fun isHiLife(): Boolean = type == 13

    fun isGasStation(): Boolean = type == 4

    fun isShowerCar(): Boolean = type == 5

    fun isYouBikeStation(): Boolean = type == 10

    fun isYouBike01(): Boolean = type == 9

    fun isYouBike02(): Boolean = type == 11

    fun isYouBikeE(): Boolean = type == 14

    fun isMedicalStation(): Boolean = type == 12

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the constructor argument order used in createFromParcel,
        // or fields are read back shifted.
        dest.writeInt(id)
        if (null == type) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        dest.writeString(nAME)
        dest.writeString(aDDRESS)
        dest.writeString(tEL)
        if (null == x) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(x!!)
        }
        if (null == y) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(y!!)
        }
        dest.writeString(serviceTime)
        dest.writeString(serviceNotes)
    }

    class Creator : Parcelable.Creator<PoiResponse> {
        override fun createFromParcel(src: Parcel): PoiResponse {
            // Kotlin evaluates arguments left to right, so each presence flag is read before its
            // value, and the value is read only when the flag is nonzero.
            return PoiResponse(
                src.readInt(),
                if (src.readInt() == 0) null else src.readInt(),
                src.readString(),
                src.readString(),
                src.readString(),
                if (src.readInt() == 0) null else src.readDouble(),
                if (src.readInt() == 0) null else src.readDouble(),
                src.readString(),
                src.readString()
            )
        }

        override fun newArray(size: Int): Array<PoiResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiResponse> = Creator()
    }
}
