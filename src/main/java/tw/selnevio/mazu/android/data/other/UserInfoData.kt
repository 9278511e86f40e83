/*
 * Bundles the auto check-in flag with user detail and statistics, which both start as null.
 */
package tw.selnevio.mazu.android.data.other

import tw.selnevio.mazu.android.data.user.StatisticsResponse
import tw.selnevio.mazu.android.data.user.UserDetailResponse

data class UserInfoData(
        var isAutoCheckIn: Boolean = false,
        var userDetail: UserDetailResponse? = null,
        var statistics: StatisticsResponse? = null
)
