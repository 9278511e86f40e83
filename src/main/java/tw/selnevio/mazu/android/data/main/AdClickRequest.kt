/*
 * Gson request body carrying nullable community and ACP_ID values under their JSON keys.
 */
package tw.selnevio.mazu.android.data.main

import com.google.gson.annotations.SerializedName

data class AdClickRequest(
    @SerializedName("CommunityID")
    var communityID: String? = null,
    @SerializedName("ACP_ID")
    var acpId: String? = null,
)
