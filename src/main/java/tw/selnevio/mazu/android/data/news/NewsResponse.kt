/*
 * Holds one news item that Gson fills from JSON, matching each property to the key in its
 * SerializedName annotation. Every field is nullable, so a key absent from the JSON stays null.
 * The item is identified by recid through BaseDiffItemData.
 */
package tw.selnevio.mazu.android.data.news

import com.evvitec.baselib.data.BaseDiffItemData
import com.evvitec.baselib.extension.getOrDefault
import com.google.gson.annotations.SerializedName

data class NewsResponse(
    @SerializedName("recid")    var recid: Int? = null,
    @SerializedName("title")    var title: String? = null,
    @SerializedName("content")  var content: String? = null,
    @SerializedName("web_url")  var webUrl: String? = null,
    @SerializedName("photo")    var photo: String? = null,
    @SerializedName("tag")      var tag: String? = null,
    @SerializedName("rectime")  var rectime: String? = null,
    @SerializedName("weather")  var weather: String? = null
): BaseDiffItemData {
    override fun getKey(): Int {
        // -1 is the fallback when recid is null, so every such item reports the same key.
        return recid.getOrDefault(-1)
    }
}
