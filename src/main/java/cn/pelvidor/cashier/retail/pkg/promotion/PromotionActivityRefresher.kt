/*
 * Refreshes the cached promotion activities and reprices open checkouts. It fetches activities
 * through HomeRepo and parses the response data with GsonHelper. It snapshots the old cached
 * activities, writes the new list to PromotionCache, and passes the snapshot to
 * CheckoutSessionManager. A thrown request, an unsuccessful response or data that does not parse
 * is logged and returns false, and the cache is left as it was.
 */
package cn.pelvidor.cashier.retail.pkg.promotion

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.entity.ActivityResponse
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.ui.home.repository.HomeRepo
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.utils.GsonHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 营销活动配置刷新器，负责拉取最新活动并触发当前单据重新算价。
 */
object PromotionActivityRefresher {

    private const val TAG = "PromotionActivityRefresher"
    /**
     * Only one refresh runs at a time; a second caller waits here. The mutex is not reentrant, so
     * refresh must not be called again from inside this block.
     */
    private val mutex = Mutex()

    /**
     * 拉取最新营销活动配置，更新缓存后以旧活动（按活动 ID）触发重新算价。
     *
     * @return true 表示活动配置已成功刷新；false 表示请求失败、响应失败或活动数据解析异常。
     */
    suspend fun refresh(): Boolean = mutex.withLock {
        val response = runCatching {
            HomeRepo().queryActivity().await()
        }.onFailure {
            PromotionLog.e("查询促销活动配置异常", it, TAG)
        }.getOrNull()

        if (response == null || !response.isSuccess()) {
            PromotionLog.e(
                "促销活动配置刷新失败：${response?.message}",
                tag = TAG
            )
            return@withLock false
        }

        val newActivities = GsonHelper.fromJson<ActivityResponse>(response.data, ActivityResponse::class.java)
            ?: run {
            PromotionLog.e("促销活动配置刷新失败：活动数据解析异常", tag = TAG)
            return@withLock false
        }

        // The snapshot must be taken before the cache is overwritten, or it would hold the new
        // activities. Activities with a null or blank ID are dropped, and a duplicate ID keeps the
        // last one.
        val oldActivityMap = PromotionCache.getPromotionActivity()
            .mapNotNull { activity ->
                val activityId = activity.activityId
                if (activityId.isNullOrBlank()) null else activityId to activity
            }
            .toMap()

        PromotionCache.setPromotionActivity(newActivities.list)
        PromotionLog.d(
            "促销活动配置已更新，活动数量=${newActivities.list.size}，开始重新算价",
            TAG
        )
        CheckoutSessionManager.refreshAllPricingAfterPromotionChanged(oldActivityMap)
        return@withLock true
    }
}
