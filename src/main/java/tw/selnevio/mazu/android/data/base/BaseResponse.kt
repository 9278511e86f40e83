/*
 * Gson reply model with a Result flag and ReturnMsg text; absent keys stay null.
 */
package tw.selnevio.mazu.android.data.base

import com.google.gson.annotations.SerializedName

data class BaseResponse(@SerializedName("Result") var result: Boolean? = null,
                        @SerializedName("ReturnMsg") var returnMsg: String? = null)
