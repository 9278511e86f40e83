package tw.selnevio.mazu.android.viewmodel

import com.evvitec.baselib.extension.listBy
import tw.selnevio.mazu.android.extension.moreMapUtils

// 預設為目前已選取的地圖類型
data class MoreMapStateFlow(
    val timestamp: Long = 0L,
    val moreMapSelected: List<String>? = moreMapUtils.moreMapList.filter { it.isSelected }.listBy { it.type }
)
