/*
 * Implements RetailService, registered through TheRouter's ServiceProvider annotation. stopTask
 * cancels the order-upload and refresh background workers. clearCache empties the product,
 * category, inventory and pay-mode tables, then resets the member, promotion and other caches.
 * Both methods work on application-wide singletons.
 */
package cn.pelvidor.cashier.retail.pkg

import androidx.room.withTransaction

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.task.RefreshWorker
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import cn.pelvidor.lib.base.BaseApp
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.retail.export.RetailService

import com.therouter.inject.ServiceProvider

@ServiceProvider
class RetailServiceProvider: RetailService {
    override fun stopTask() {
        UploadOrderWorker.stopUploadTask(BaseApp.appContext)
        RefreshWorker.stopRefreshTask(BaseApp.appContext)
    }

    override suspend fun clearCache() {
        AppDataBase.getDatabase().apply {
            // withTransaction makes the thirteen deletes all-or-nothing: if one throws, Room rolls
            // back and the exception leaves clearCache before any cache below is reset.
            withTransaction {
                xProductDao().deleteAll()
                xProductCategoryDao().deleteAll()
                xProductCategoryRelationDao().deleteAll()
                xProductCodeDao().deleteAll()
                xProductContactDao().deleteAll()
                xProductExtraDao().deleteAll()
                xProductImageDao().deleteAll()
                xProductStoreRelationDao().deleteAll()
                xProductUnitDao().deleteAll()
                xProductBrandDao().deleteAll()
                xProductSpecDao().deleteAll()
                xProductInventoryDao().deleteAll()
                xPayModeDao().deleteAll()
            }
        }
        // Caches reset only after the commit, so they never empty while table rows remain.
        InitCache.clear()
        XCache.clear()
        PromotionCache.reset()
        MemberCache.clear()
    }
}
