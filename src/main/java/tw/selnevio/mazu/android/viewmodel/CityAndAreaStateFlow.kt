package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.base.BaseTResponse
import tw.selnevio.mazu.android.data.user.AreaResponse
import tw.selnevio.mazu.android.data.user.CityResponse

// 縣市與區域的 api 狀態 data class
data class CityAndAreaStateFlow(
    val timestamp: Long = 0L,
    val cityResponse: BaseTResponse<List<CityResponse>>? = null,
    val areaResponse: BaseTResponse<List<AreaResponse>>? = null
)
