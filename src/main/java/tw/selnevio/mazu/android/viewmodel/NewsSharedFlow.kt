/*
 * Pairs a list of news responses with the time it was produced.
 */
package tw.selnevio.mazu.android.viewmodel

import tw.selnevio.mazu.android.data.news.NewsResponse

data class NewsSharedFlow(
    val timestamp: Long = 0L,
    val newsResponse: List<NewsResponse>? = null
)
