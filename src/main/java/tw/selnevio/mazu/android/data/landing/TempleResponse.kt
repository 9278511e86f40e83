/*
 * Holds one temple entry as Gson reads it from the server, as Room stores it and as screens pass
 * it as a Parcelable, plus two fields that exist only on the device. The computed properties build
 * a check-in state from checkin, startDate, endDate and checkInTime, and the colour and
 * text-colour properties are keyed on that state. checkIn tests the state, then the location, then
 * the distance. Only when all three pass does it write checkInTime and userID.
 */
package tw.selnevio.mazu.android.data.landing

import android.content.Context
import android.location.Location
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evvitec.baselib.data.BaseDiffItemData
import com.evvitec.baselib.extension.formatString
import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.showToast
import com.evvitec.baselib.extension.toLocalDateTime
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.extension.IN_CAR

/**
 * 廟宇回應（Room 資料表 TempleResponse，主鍵 templateGuid）
 *
 * The constructor order is the column order the checked-in DaoService_Impl reads and writes.
 * @property templateGuid 廟宇 GUID
 * @property detailDay 日期 (yyyy/M/d，同 MazuDayResponse.dayDate)
 * @property detailTime 時間 (HH:mm)
 * @property detailDoc 廟宇全名
 * @property detailX 經度
 * @property detailY 緯度
 * @property checkin 是否需要簽到 (1: 需要)
 * @property startDate 簽到開始時間 (yyyy-MM-dd HH:mm:ss)
 * @property endDate 簽到結束時間 (yyyy-MM-dd HH:mm:ss)
 * @property dayType 日程類型 (1: 去程, 2: 回程)
 * @property checkInTime 簽到時間，僅存於本機；同步後為伺服器的 Dt
 * @property userID 簽到者，僅存於本機；IN_CAR 表示尚未上傳，同步後為 fbUserID
 */
@Parcelize
data class TempleResponse(
    @SerializedName("TemplateGuid") var templateGuid: String,
    @SerializedName("DetailDay") var detailDay: String? = null,
    @SerializedName("DetailTime") var detailTime: String? = null,
    @SerializedName("DetailDoc") var detailDoc: String? = null,
    @SerializedName("DetailX") var detailX: Double? = null,
    @SerializedName("DetailY") var detailY: Double? = null,
    @SerializedName("DetailName") var detailName: String? = null,
    @SerializedName("DetailTel") var detailTel: String? = null,
    @SerializedName("DetailAddress") var detailAddress: String? = null,
    @SerializedName("ID") var id: Int? = null,
    @SerializedName("TempltID") var templtid: Int? = null,
    @SerializedName("Dt") var dt: String? = null,
    @SerializedName("Checkin") var checkin: Int? = null,
    @SerializedName("StartDate") var startDate: String? = null,
    @SerializedName("EndDate") var endDate: String? = null,
    @SerializedName("Date") var date: String? = null,
    @SerializedName("Time") var time: String? = null,
    @SerializedName("X") var x: Double? = null,
    @SerializedName("Y") var y: Double? = null,
    @SerializedName("Zoom") var zoom: Int? = null,
    @SerializedName("StopMark") var stopMark: String? = null,
    @SerializedName("DetailMix") var detailMix: String? = null,
    @SerializedName("DayType") var dayType: Int? = null,
    @SerializedName("DetailCEO") var detailCEO: String? = null,
    @SerializedName("DetailInfo") var detailInfo: String? = null,
    @SerializedName("TempleIconMsg") var templeIconMsg: String? = null,
    var checkInTime: String? = null,
    var userID: String? = null
) : BaseDiffItemData, Parcelable {

    // CHECK_IN_DISTANCE is compared in metres with the result of Location.distanceBetween, and its
    // toInt value, 200, appears in the failure text.
    companion object {
        /**
         * 可簽到的最大距離（公尺）
         */
        const val CHECK_IN_DISTANCE = 200f

        /**
         * 簽到時間格式，與伺服器的 Dt 相同
         */
        const val CHECK_IN_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }

    // Diff items are matched by templateGuid alone, so an entry whose other fields change keeps
    // the same key.
    override fun getKey(): Int = templateGuid.hashCode()

    /**
     * 是否需要簽到
     */
    val isNeedCheckIn: Boolean
        get() = checkin == 1

    /**
     * 是否已簽到（尚未上傳的也算）
     */
    val isCheckedIn: Boolean
        get() = !checkInTime.isNullOrEmpty()

    /**
     * 是否在簽到期間內；缺少的起訖時間不設限
     */
    val isCheckInEnable: Boolean
        get() = isNeedCheckIn && LocalDateTime.now().let { now ->
            startDate.toLocalDateTime()?.isAfter(now) != true && endDate.toLocalDateTime()?.isBefore(now) != true
        }

    /**
     * 簽到狀態
     */
    @get:StringRes
    val checkInState: Int
        get() = when {
            // The branches are tested in order, so an entry with checkin not equal to 1 is always
            // needless, even if it has a checkInTime, and a checked-in entry stays checked_in
            // after endDate has passed.
            !isNeedCheckIn -> R.string.check_in_needless
            isCheckedIn -> R.string.checked_in
            isCheckInEnable -> R.string.check_in_enable
            // This branch is reached only when the entry needs check-in, is not checked in and is
            // outside the window. With a start of 08:00, an end of 10:00 and the same day, a time
            // of 07:59 gives un_open, 09:00 gives check_in_enable and 10:01 gives check_in_over.
            endDate.toLocalDateTime()?.isBefore(LocalDateTime.now()) == true -> R.string.check_in_over
            else -> R.string.un_open
        }

    /**
     * 簽到狀態的底色，免簽到時為 null
     */
    @get:ColorRes
    val checkInBgColor: Int?
        get() = when (checkInState) {
            // The colour is chosen by the string id that checkInState returns, so a new state
            // needs a case in both whens. check_in_over and un_open both fall to the disabled
            // colour.
            R.string.check_in_needless -> null
            R.string.checked_in -> R.color.green_01
            R.string.check_in_enable -> R.color.orange_01
            else -> R.color.disable_background_color_black
        }

    /**
     * 名稱與時間的文字顏色，簽到已結束時反灰，其餘為 null（使用主題顏色）
     */
    @get:ColorRes
    val checkInTextColor: Int?
        get() = if (checkInState == R.string.check_in_over) R.color.disable_text_color_black else null

    /**
     * 地圖標記圖示
     */
    @get:DrawableRes
    val markerIcon: Int
        get() = when {
            // Unlike checkInState, this checks isCheckedIn before isNeedCheckIn, so any local
            // checkInTime shows the checked-in icon even when checkin is not 1.
            isCheckedIn -> R.drawable.ic_map_maeker_temple_02
            isCheckInEnable -> R.drawable.ic_map_maeker_temple_01
            else -> R.drawable.ic_map_maeker_temple_03
        }

    /**
     * 顯示用的日期時間 (M/d HH:mm)，日期無法解析時只顯示時間
     */
    val formatTime: CharSequence?
        get() = "$detailDay $detailTime".toLocalDateTime("yyyy/M/d HH:mm")
            ?.format(DateTimeFormatter.ofPattern("M/d HH:mm")) ?: detailTime

    /**
     * 簽到：需要簽到、在簽到期間內、尚未簽到且 location 在廟宇 CHECK_IN_DISTANCE 公尺內時，
     * 記下簽到時間並標記為尚未上傳（IN_CAR）。手動簽到失敗時以 Toast 說明原因，自動簽到不提示。
     *
     * @return 是否簽到成功
     */
    fun checkIn(context: Context, location: Location?, isAuto: Boolean = false): Boolean {
        // distanceBetween writes the result in metres into distance[0]. When there is no location
        // the value stays 0, but the location == null branch fails before the distance is read.
        val distance = FloatArray(1)
        location?.let {
            // distanceBetween takes latitude before longitude, so detailY is used as the temple's
            // latitude and detailX as its longitude.
            Location.distanceBetween(
                it.latitude, it.longitude, detailY.getOrDefault(0.0), detailX.getOrDefault(0.0), distance
            )
        }
        // The first rule that fails wins. An entry that is already checked in reports the
        // checked_in text, and a distance of 250.4 m fails while 199.9 m passes.
        val failure = when {
            checkInState != R.string.check_in_enable -> context.getString(checkInState)
            location == null -> context.getString(R.string.location_empty)
            distance[0] > CHECK_IN_DISTANCE -> "距離宮廟超過 ${CHECK_IN_DISTANCE.toInt()} 公尺，無法報到"
            else -> null
        }
        if (failure != null) {
            if (!isAuto) context.showToast(failure)
            return false
        }
        // Once checkInTime is set, isCheckedIn is true. checkInState then returns checked_in, so a
        // second call fails with that text.
        checkInTime = System.currentTimeMillis().formatString(CHECK_IN_TIME_PATTERN)
        userID = IN_CAR
        return true
    }
}
