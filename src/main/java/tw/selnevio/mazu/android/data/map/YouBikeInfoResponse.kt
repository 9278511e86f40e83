/*
 * Holds one landmark decoded by Gson from JSON, plus two count strings for bike stations, and can
 * be written into and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor
 * handle the eight fields in one fixed order. Each nullable number goes as a 0/1 presence flag
 * followed, if 1, by its value, while strings are written directly.
 */
package tw.selnevio.mazu.android.data.map

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class YouBikeInfoResponse (
    @SerializedName("Types") var types:Int?=null, // 地標類型:10.公共單車
    @SerializedName("Names") var names:String?=null, // 地標名稱
    @SerializedName("Adr") var adr:String?=null, // 地址
    @SerializedName("Tel") var tel:String?=null, // 電話
    @SerializedName("X") var x:Double?=null, // 座標經度
    @SerializedName("Y") var y:Double?=null, // 座標緯度

    // YBS 本身特定欄位
    @SerializedName("available_spaces") var availableSpaces:String?=null, // 可借車數量
    @SerializedName("empty_spaces") var emptySpaces:String?=null // 可還車數量
):Parcelable{

    /**
     * True only when types holds 10; a null types yields false instead of throwing.
     */
    fun isYouBikeStation():Boolean{
        return types!=null && types==10
    }

    // Nullable numbers are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Reads are positional, so any reorder must be mirrored in the Parcel constructor; e.g. x =
     * null writes only 0, so the next read gets y's flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(types==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // Forced non-null because a var property cannot be smart-cast after the check.
            parcel.writeInt(types!!)
        }
        parcel.writeString(names)
        parcel.writeString(adr)
        parcel.writeString(tel)
        if(x==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeDouble(x!!)
        }
        if(y==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeDouble(y!!)
        }
        parcel.writeString(availableSpaces)
        parcel.writeString(emptySpaces)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator by that exact field name.
     */
    companion object CREATOR : Parcelable.Creator<YouBikeInfoResponse> {
        override fun createFromParcel(parcel: Parcel): YouBikeInfoResponse {
            return YouBikeInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<YouBikeInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
