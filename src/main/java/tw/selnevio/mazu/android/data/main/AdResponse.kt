/*
 * Holds a Gson-mapped response whose fields are read under the annotated JSON keys, plus a nested
 * Ad record that can be parcelled between Android components. Ad implements Parcelable by hand, so
 * writeToParcel and Creator.createFromParcel must handle fields in exactly the same order. Each
 * nullable Int is written as a presence flag followed by its value.
 */
package tw.selnevio.mazu.android.data.main

import android.os.Parcel
import android.os.Parcelable
import com.evvitec.baselib.data.BaseDiffItemData
import com.evvitec.baselib.extension.getOrDefault
import com.google.gson.annotations.SerializedName

data class AdResponse (
    @SerializedName("AC_ID")
    var acId: Int? = null,

    @SerializedName("AC_TITLE")
    var acTitle: String? = null,

    @SerializedName("AC_PEO")
    var acPeo: String? = null,

    @SerializedName("AC_JOB")
    var acJob: String? = null,

    @SerializedName("AC_TEL")
    var acTel: String? = null,

    @SerializedName("AC_HIT")
    var acHit: Int? = null,

    @SerializedName("AC_CRTDATE")
    var acCrtDate: String? = null,

    @SerializedName("ADPicList")
    var adPicList: String? = null
) {
    data class Ad (
        @SerializedName("ACP_ID")
        var acpId: Int? = null,

        @SerializedName("ACP_AC_ID")
        var acpAcId: Int? = null,

        @SerializedName("ACP_TYPE")
        var acpType: String? = null,

        @SerializedName("ACP_YEAR")
        var acpYear: String? = null,

        @SerializedName("ACP_FILENAME")
        var acpFileName: String? = null,

        @SerializedName("ACP_FILETITLE")
        var acpFileTitle: String? = null,

        @SerializedName("ACP_LINK")
        var acpLink: String? = null,

        @SerializedName("ACP_CRTDATE")
        var acpCrtDate: String? = null
    ): BaseDiffItemData, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ad> = Creator()
        }

        class Creator : Parcelable.Creator<Ad> {
            /**
             * Mirrors writeToParcel. For example, with acpId null the first readInt returns 0 and
             * yields null, so the next readInt reads acpAcId's flag rather than a value. Any
             * change to field order must be made on both sides.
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

            /**
             * Slots start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
        }

        override fun getKey(): Int? = acpId.getOrDefault(-1)

        override fun describeContents(): Int = 0

        /**
         * Flag 1 means a value follows and flag 0 means null with nothing after it. Strings need
         * no flag because writeString already handles null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            acpId?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            acpAcId?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            dest.writeString(acpType)
            dest.writeString(acpYear)
            dest.writeString(acpFileName)
            dest.writeString(acpFileTitle)
            dest.writeString(acpLink)
            dest.writeString(acpCrtDate)
        }
    }

    companion object {
        const val AD_TYPE_FULL_SCREEN = "A"
        const val AD_TYPE_BANNER = "B"
    }
}
