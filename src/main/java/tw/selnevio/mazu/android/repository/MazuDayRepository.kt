/*
 * Passes date lookups for the temple list straight to the local DaoService, with no network
 * access.
 */
package tw.selnevio.mazu.android.repository

import javax.inject.Inject
import javax.inject.Singleton
import tw.selnevio.mazu.android.db.DaoService

@Singleton
class MazuDayRepository @Inject constructor(private val daoService: DaoService) {

    suspend fun getTempleListByDate(date: String) = daoService.getTempleListByDate(date)
}
