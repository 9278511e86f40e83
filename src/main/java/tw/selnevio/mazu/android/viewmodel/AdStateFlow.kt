package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.main.AdResponse

// 廣告的 api 狀態 data class
data class AdStateFlow(
    val timestamp: Long = 0L,
    val adResponse: BaseTResponse<List<AdResponse>>? = null
)
