/*
 * Exposes cache clearing and task stopping through one instance that the router resolves lazily on
 * first access.
 */
package cn.pelvidor.retail.export

import com.therouter.TheRouter

interface RetailService {

    companion object {
        val instance: RetailService by lazy {
            TheRouter.get(RetailService::class.java) ?: error("RetailService is null")
        }
    }

    suspend fun clearCache()

    fun stopTask()

}
