package tw.selnevio.mazu.android.data.main

import android.os.Parcel
import android.os.Parcelable
import com.evvitec.baselib.data.BaseDiffItemData
import com.evvitec.baselib.extension.getOrDefault
import com.google.gson.annotations.SerializedName

data class AdResponse (
    @SerializedName("AC_ID")
    var aCID: Int? = null,

    @SerializedName("AC_TITLE")
    var aCTITLE: String? = null,

    @SerializedName("AC_PEO")
    var aCPEO: String? = null,

    @SerializedName("AC_JOB")
    var aCJOB: String? = null,

    @SerializedName("AC_TEL")
    var aCTEL: String? = null,

    @SerializedName("AC_HIT")
    var aCHIT: Int? = null,

    @SerializedName("AC_CRTDATE")
    var aCCRTDATE: String? = null,

    @SerializedName("ADPicList")
    var aDPicList: String? = null
) {
    data class Ad (
        @SerializedName("ACP_ID")
        var aCPID: Int? = null,

        @SerializedName("ACP_AC_ID")
        var aCPACID: Int? = null,

        @SerializedName("ACP_TYPE")
        var aCPTYPE: String? = null,

        @SerializedName("ACP_YEAR")
        var aCPYEAR: String? = null,

        @SerializedName("ACP_FILENAME")
        var aCPFILENAME: String? = null,

        @SerializedName("ACP_FILETITLE")
        var aCPFILETITLE: String? = null,

        @SerializedName("ACP_LINK")
        var aCPLINK: String? = null,

        @SerializedName("ACP_CRTDATE")
        var aCPCRTDATE: String? = null
    ): BaseDiffItemData, Parcelable {
        companion object {
            /**
             * Android looks up a static CREATOR field on Parcelable classes, so it must stay a
             * field, not a companion getter.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Ad> = Creator()
        }

        class Creator : Parcelable.Creator<Ad> {
            /**
             * Reads must follow the exact order and types written in writeToParcel; a nullable Int
             * takes a 0/1 presence flag, then the value only when the flag is 1.
             */
            override fun createFromParcel(parcel: Parcel): Ad = Ad(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
        }

        /**
         * -1 is passed as the default for an ad without an ACP_ID.
         */
        override fun getKey(): Int? = aCPID.getOrDefault(-1)

        override fun describeContents(): Int = 0

        /**
         * Field order here is the wire format that Creator reads back; reordering, adding or
         * removing a write without the same change in createFromParcel shifts every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            aCPID?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            aCPACID?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            dest.writeString(aCPTYPE)
            dest.writeString(aCPYEAR)
            dest.writeString(aCPFILENAME)
            dest.writeString(aCPFILETITLE)
            dest.writeString(aCPLINK)
            dest.writeString(aCPCRTDATE)
        }
    }

    companion object {
        const val AD_TYPE_FULL_SCREEN = "A"
        const val AD_TYPE_BANNER = "B"
    }
}
