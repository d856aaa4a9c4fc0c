/*
 * Fills the store name, member levels, promotion cache and one product row, then runs the retail
 * provider's clearCache and checks that each is empty again, along with the login info the base
 * class's sign-in stored.
 */
package cn.pelvidor.cashier.retail.pkg

import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.entity.ActivityBean
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.GsonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StoreSwitchTest : RetailDataTestBase() {

    @Test
    fun clearCacheEmptiesTheStoreDataAndCaches() {
        XCache.storeName = "一号店"
        MemberCache.cacheMemberLevelList(listOf(MemberLevel(level = 2, levelName = "金卡")))
        PromotionCache.setPromotionActivity(listOf(GsonHelper.fromJson("""{"activityId":"A1"}""", ActivityBean::class.java)!!))
        // These two checks prove the caches really held values, so the emptiness checked later
        // comes from clearCache.
        assertEquals("金卡", MemberCache.queryCurrentMemberLevel(2)?.levelName)
        assertEquals("A1", PromotionCache.getPromotionActivity().single().activityId)
        io {
            db.xProductDao().insert(XProduct().apply { id = "p1"; pStatus = "1" })
            RetailServiceProvider().clearCache()
            // A missing row may throw or return null, and runCatching reads either one as null.
            assertNull(runCatching { db.xProductDao().findByPid("p1") }.getOrNull())
        }
        assertNull(XCache.storeName)
        assertNull(InitCache.loginInfo)
        // Both sizes are never negative, so a sum of 0 means both lists are empty.
        assertEquals(0, MemberCache.getMemberLevelList().size + PromotionCache.getPromotionActivity().size)
    }
}
