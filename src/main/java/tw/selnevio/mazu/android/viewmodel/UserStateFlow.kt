/*
 * Bundles a timestamp with user-related responses; every response is optional and null by default.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.base.BaseResponse
import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.user.UserDetailResponse

data class UserStateFlow(
    val timestamp: Long = 0L,
    val loginResponse: BaseResponse? = null,
    val deleteAccountResponse: BaseResponse? = null,

    val response: BaseTResponse<String>? = null,
    val userDetailResponse: BaseTResponse<List<UserDetailResponse>>? = null
)
