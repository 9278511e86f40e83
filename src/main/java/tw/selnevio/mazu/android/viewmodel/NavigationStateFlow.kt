/*
 * Bundles navigation flags and an optional temple with a timestamp; each flag defaults to false
 * and the temple to null.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.landing.TempleResponse

data class NavigationStateFlow(
    val timestamp: Long = 0L,
    val isMoveToMazu: Boolean = false,
    val templeResponse: TempleResponse? = null,
    val isBackToMazuDay: Boolean = false,
    val isGoToLogin: Boolean = false,

)
