/*
 * Gson serializes this single nullable field under the capitalized JSON key CommunityID.
 */
package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

data class CommunityIDRequest (
    @SerializedName("CommunityID")
    var communityID: String? = null
)
