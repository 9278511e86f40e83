/*
 * Holds optional fields that Gson fills from the JSON keys named in SerializedName, and lets the
 * object pass between Android components as a Parcelable. writeToParcel and the nested Creator
 * share one fixed field order. Each nullable number is written as an int flag: 1 followed by the
 * value, or 0 alone. Strings are written directly. Any field that is added, removed or moved must
 * change in both places at the same position. getName builds a display title from the app name and
 * info.
 */
package tw.selnevio.mazu.android.data.main

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.evvitec.baselib.extension.isNullOrEmpty
import com.google.gson.annotations.SerializedName
import tw.selnevio.mazu.android.R

data class MazuInfoResponse(@SerializedName("Result") var result: Boolean? = null,
                            @SerializedName("ReturnMsg") var returnMsg: String? = null,
                            @SerializedName("info") var info: String? = null,
                            @SerializedName("wgs_x") var wgsX: Double? = null,
                            @SerializedName("wgs_y") var wgsY: Double? = null,
                            @SerializedName("time") var time: String? = null,
                            @SerializedName("address") var address: String? = null,
                            @SerializedName("address_name") var addressName: String? = null,
                            @SerializedName("mrkNews") var mrkNews: String? = null,
                            @SerializedName("mrkVideo") var mrkVideo: String? = null,
                            @SerializedName("mrkEvent") var mrkEvent: String? = null,
                            @SerializedName("EShop_Status") var eShopStatus: String? = null,
                            @SerializedName("EShop_Url") var eShopUrl: String? = null,
                            @SerializedName("Web_x") var webX: Double? = null,
                            @SerializedName("Web_y") var webY: Double? = null,
                            @SerializedName("speed") var speed: Int? = null,
                            @SerializedName("direction") var direction: String? = null) : Parcelable {

    /**
     * Starts with the app_name string resource and appends a dash plus info unless
     * info.isNullOrEmpty() holds; with info "A" the result is the app name followed by "-A".
     */
    fun getName(context: Context): String {
        val stringBuilder = StringBuilder()
                .append(context.getString(R.string.app_name))
        if (!info.isNullOrEmpty()) {
            stringBuilder.append("-$info")
        }
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Boolean writes only 0; true writes 1 then 1, and false writes 1 then 0.
        // createFromParcel turns these back into null, true or false.
        result?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // writeString accepts null strings, so strings need no presence flag.
        parcel.writeString(returnMsg)
        parcel.writeString(info)
        // Uses the same flag scheme as result; without the leading int the reader could not tell a
        // missing coordinate from a stored one.
        wgsX?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        wgsY?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(time)
        parcel.writeString(address)
        parcel.writeString(addressName)
        parcel.writeString(mrkNews)
        parcel.writeString(mrkVideo)
        parcel.writeString(mrkEvent)
        parcel.writeString(eShopStatus)
        parcel.writeString(eShopUrl)
        webX?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        webY?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        speed?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(direction)
    }

    /**
     * Zero says the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Rebuilds instances from a parcel; the constructor arguments follow the declaration order,
     * which matches the write order.
     */
    class Creator : Parcelable.Creator<MazuInfoResponse> {
        override fun createFromParcel(parcel: Parcel): MazuInfoResponse {
            return MazuInfoResponse(
                    parcel.readInt().let {
                        // A flag of 0 means result was null; otherwise the next int is read and
                        // any nonzero value counts as true.
                        if (it == 0) null
                        else parcel.readInt() != 0
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else parcel.readDouble()
                    },
                    parcel.readInt().let {
                        if (it == 0) null
                        else parcel.readDouble()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else parcel.readDouble()
                    },
                    parcel.readInt().let {
                        if (it == 0) null
                        else parcel.readDouble()
                    },
                    parcel.readInt().let {
                        if (it == 0) null
                        else parcel.readInt()
                    },
                    parcel.readString())
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<MazuInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MazuInfoResponse> = Creator()
    }
}
