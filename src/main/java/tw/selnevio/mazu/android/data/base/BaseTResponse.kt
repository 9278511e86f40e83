/*
 * Generic Gson reply wrapper whose Datas payload deserializes into type T.
 */
package tw.selnevio.mazu.android.data.base

import com.google.gson.annotations.SerializedName

/**
 * The success flag is read from the Status key, not Result as in BaseResponse.
 */
data class BaseTResponse<T>(@SerializedName("Status") var status: Boolean? = null,
                            @SerializedName("ReturnMsg") var returnMsg: String? = null,
                            @SerializedName("Datas") var datas: T? = null)
