/*
 * Request body that Gson serializes under the annotated keys; every field may be null.
 */
package tw.selnevio.mazu.android.data.main

import com.google.gson.annotations.SerializedName

data class CheckInRequest(
    @SerializedName("FbUserID")
    var fbUserID: String? = null,

    @SerializedName("TemplateGuid")
    var templateGuid: String? = null,

    @SerializedName("Dt")
    var dt: String? = null
)
