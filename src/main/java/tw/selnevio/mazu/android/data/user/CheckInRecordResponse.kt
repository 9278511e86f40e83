/*
 * Gson maps the response's PascalCase JSON keys onto camelCase properties through SerializedName.
 * Every property defaults to null, so a key absent from the response leaves its property null.
 */
package tw.selnevio.mazu.android.data.user

import com.google.gson.annotations.SerializedName

/**
 * Counts, Years and the statistics and schedule fields are held as Int. All certificate details
 * and the Dt and CertificateDate values stay plain strings, with no date parsing here.
 */
data class CheckInRecordResponse(
    @SerializedName("FbUserID")
    var fbUserID: String? = null,
    @SerializedName("TemplateGuid")
    var templateGuid: String? = null,
    @SerializedName("Dt")
    var dt: String? = null,
    @SerializedName("Years")
    var years: Int? = null,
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
    var certificateKinds: String? = null,
    @SerializedName("CertificateMail")
    var certificateMail: String? = null
)
