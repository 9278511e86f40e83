/*
 * Holds a timestamped temple list; the defaults are zero and null.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.landing.TempleResponse

data class TempleStateFlow(
    val timestamp: Long = 0L,
    val templeList: List<TempleResponse>? = null
)
