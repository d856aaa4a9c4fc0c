package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Intent
import android.os.Looper
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.RetailDataTestBase
import cn.pelvidor.cashier.retail.pkg.ext.DecimalInputFilter
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation
import cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.QuickNewProductDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.SettlementHomeActivity
import com.airbnb.mvrx.withState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.CashierEndpoints

/** The cashier desk over two local products (矿泉水 6901234567890, 面包 6901234567891). */
class CashierTest : RetailDataTestBase() {

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> desk(mode: Int): T {
        io {
            db.xProductCategoryDao().insert(XProductCategory().apply { id = "c1"; pcName = "食品"; pcLevel = "1"; dataStatus = "1" })
            listOf(Triple("p1", "矿泉水", "6901234567890"), Triple("p2", "面包", "6901234567891")).forEach { (id, name, code) ->
                db.xProductDao().insert(XProduct().apply { this.id = id; pName = name; barCode = code; pStatus = "1"; pType = "0"; weightWay = "0" })
                db.xProductStoreRelationDao().insert(XProductStoreRelation().apply { this.id = "$id-r"; productId = id; specId = "$id-s"; salePrice = "2.00"; spStatus = "1" })
                db.xProductCategoryRelationDao().insert(XProductCategoryRelation().apply { this.id = "$id-cr"; categoryId = "c1"; productId = id; specId = "$id-s"; dataStatus = "1" })
            }
        }
        XCache.cashMode = mode
        val a = Robolectric.buildActivity(CashierActivity::class.java).setup().get()
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        until { host.childFragmentManager.primaryNavigationFragment !is HostFragment }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun state(f: ICashController) = withState(f.cashViewModel()) { it }

    private fun texts(v: View): String = if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { texts(g.getChildAt(it)) } }.orEmpty()

    private val ICashController.cart get() = cashViewModel().getCurrentCheckoutState()?.rawProducts.orEmpty()

    @Test
    fun homeHasThreeTabsAndStartsTheSync() {
        val home = Robolectric.buildActivity(RetailHomeActivity::class.java, Intent().putExtra("fromLogin", "shift")).setup().get()
        assertEquals(3, home.findViewById<ViewPager2>(R.id.mainViewpager)!!.adapter!!.itemCount)
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("PRODUCT_TASK").get().isNotEmpty())
    }

    @Test
    fun scanAddsToTheCartAndClearDeskEmptiesIt() {
        val f = desk<ScanCashFragment>(0)
        // An empty cart cannot go to pay.
        assertFalse(f.requireView().findViewById<View>(R.id.tv_pay)!!.isEnabled)
        f.handleScanResult("6901234567890")
        until { f.cart.map { it.pName } == listOf("矿泉水") && f.shopAdapter().items.size == 1 }
        f.clearDesk()
        until { f.cart.isEmpty() }
    }

    @Test
    fun plusAndMinusChangeTheQuantity() {
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6901234567891")
        until { f.cart.size == 1 && f.shopAdapter().items.size == 1 }
        f.updateShoppingGoods(0, true)
        until { f.cart.single().amount.toInt() == 2 }
        f.updateShoppingGoods(0, false)
        until { f.cart.single().amount.toInt() == 1 }
    }

    @Test
    fun unknownBarcodeWithoutGoodsLibraryAddsNothing() {
        XCache.isAutoPutRecord = false
        XCache.isOpenGoodsLibraryQuery = false
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6900000000000")
        until { ShadowToast.getLatestToast()?.view?.let(::texts) == "暂无商品" }
        assertTrue(f.cart.isEmpty())
    }

    @Test
    fun unknownBarcodeOpensQuickNewProductFilledFromTheCloud() {
        XCache.isAutoPutRecord = false
        XCache.isOpenGoodsLibraryQuery = true
        CashierEndpoints.cloud["6907777777777"] = mapOf("barcode" to "6907777777777", "name" to "云端可乐", "price" to 3.5, "unit" to "瓶")
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6907777777777")
        until { f.childFragmentManager.fragments.any { it is QuickNewProductDialog && it.view?.let(::texts)?.contains("云端可乐") == true } }
    }

    @Test
    fun touchModeListsCategories() {
        val f = desk<TouchCashFragment>(1)
        until { state(f).mainCategories.firstOrNull()?.pcName == "全部" }
    }

    @Test
    fun searchFindsGoodsByName() {
        val f = desk<ScanCashFragment>(0)
        var found: List<String>? = null
        f.cashViewModel().searchGoods("面包") { found = it.map { p -> p.pName } }
        until { found != null }
        assertEquals(listOf("面包"), found)
    }

    @Test
    fun hangAnOrderAndTakeItBack() {
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6901234567891")
        until { f.cart.size == 1 && f.shopAdapter().items.size == 1 }
        f.hangOrTakeOrder()
        until { f.cart.isEmpty() && state(f).hangOrders.size == 1 }
        f.hangOrTakeOrder()
        until { f.cart.map { it.pName } == listOf("面包") }
    }

    @Test
    fun payOpensTheSettlementDeskWithTheSession() {
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6901234567890")
        until { f.cart.size == 1 }
        f.toCashierDesk()
        val next = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(SettlementHomeActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun priceInputKeepsTwoDecimals() {
        val filter = DecimalInputFilter(6, 2, 999999.0)
        assertNull(filter.filter("4", 0, 1, SpannedString("12.3"), 4, 4))
        assertEquals("", filter.filter("5", 0, 1, SpannedString("12.34"), 5, 5).toString())
    }
}
