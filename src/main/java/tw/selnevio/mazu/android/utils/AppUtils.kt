/*
 * Keeps app-wide state in one lazily created shared instance: check-in flags, the UID, the init
 * and schedule responses, user info, the token and the current day type. Callers read and write
 * these fields directly. Only dayType is computed, once, when the instance is built.
 */
package tw.selnevio.mazu.android.utils

import com.evvitec.baselib.extension.getOrDefault
import com.evvitec.baselib.extension.isNullOrEmpty
import com.evvitec.baselib.extension.toLocalDateTime
import java.time.LocalDateTime
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.landing.MazuDayResponse
import tw.selnevio.mazu.android.data.other.UserInfoData

class AppUtils {

    companion object {
        /**
         * 回程開始時間
         */
        private const val BACK_DATE: String = "2025-04-09 00:00:00"

        private var instance: AppUtils? = null

        /**
         * Replaces any existing instance, so every field held so far is dropped and dayType is
         * computed again.
         */
        fun newInstance() {
           instance = AppUtils()
        }

        fun getInstance(): AppUtils {
            if (isNullOrEmpty(instance)) {
                newInstance()
            }
            return instance!!
        }
    }

    /**
     * 是否正在自動打卡
     */
    var isAutoCheckingIn: Boolean = false

    /**
     * 是否正在同步打卡
     */
    var isSyncCheckingIn: Boolean = false

    /**
     * UID
     */
    var appUID: String? = null

    /**
     * App 初始化資訊
     */
    var initApp: InitAppResponse? = null

    /**
     * 媽祖日程資訊
     */
    var mazuDayList: List<MazuDayResponse>? = null

    /**
     * 日程類型(1: 去程, 2: 回程)，到達回程開始時間後為 2
     */
    var dayType: Int = LocalDateTime.now().let { time ->
        val backDate = BACK_DATE.toLocalDateTime().getOrDefault(time)
        // Compares the construction time with the return start time. Exactly at that time the
        // result is 2, one second earlier it is 1. If parsing falls back to the current time, the
        // equality test also gives 2.
        if (time.isAfter(backDate) || time.isEqual(backDate)) 2 else 1
    }

    /**
     * 使用者資訊
     */
    var userInfo: UserInfoData? = null

    /**
     * 驗證 token
     */
    var token: String? = null
}
