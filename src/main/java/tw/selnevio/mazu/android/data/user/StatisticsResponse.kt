/*
 * Holds one statistics and certificate record decoded by Gson, whose SerializedName annotations
 * map the capitalised JSON keys onto the Kotlin properties. Every property is a nullable var that
 * defaults to null, so Kotlin generates a no-arg constructor and any key missing from the JSON
 * stays null. The years value also serves as the item key that BaseDiffItemData requires.
 */
package tw.selnevio.mazu.android.data.user

import com.evvitec.baselib.data.BaseDiffItemData
import com.evvitec.baselib.extension.getOrDefault
import com.google.gson.annotations.SerializedName

data class StatisticsResponse(
    @SerializedName("Years")
    var years: Int? = null,
    @SerializedName("FbUserID")
    var fbUserID: String? = null,
    @SerializedName("Counts")
    var counts: Int? = null,
    @SerializedName("CountMazuWebSchedule")
    var countMazuWebSchedule: Int? = null,
    @SerializedName("GetStatistics")
    var getStatistics: Int? = null,
    @SerializedName("GetCertificate")
    var getCertificate: Int? = null,
    @SerializedName("SetStatistics")
    var setStatistics: Int? = null,
    @SerializedName("CertificateSN")
    var certificateSN: String? = null,
    @SerializedName("CertificateName")
    var certificateName: String? = null,
    @SerializedName("CertificateDate")
    var certificateDate: String? = null,
    @SerializedName("CertificateTel")
    var certificateTel: String? = null,
    @SerializedName("CertificateMobile")
    var certificateMobile: String? = null,
    @SerializedName("CertificateAddrCode")
    var certificateAddrCode: String? = null,
    @SerializedName("CertificateAddr")
    var certificateAddr: String? = null,
    @SerializedName("CertificateKinds")
    var certificateKinds: Int? = null,
    @SerializedName("CertificateMail")
    var certificateMail: String? = null,
    @SerializedName("YearsName")
    var yearsName: String? = null,
    @SerializedName("ShowUpToStandard")
    var showUpToStandard: Int? = null,
    @SerializedName("Notes")
    var notes: String? = null
) : BaseDiffItemData {

    /**
     * The key is taken from years, with -1 passed to getOrDefault as the fallback for a record
     * whose years is null.
     */
    override fun getKey(): Int = years.getOrDefault(-1)

}
