package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Intent
import android.os.Looper
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.RetailDataTestBase
import cn.pelvidor.cashier.retail.pkg.ext.DecimalInputFilter
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.QuickNewProductDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.SettlementHomeActivity
import stubserver.RetailDataEndpoints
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
import stubserver.MemberEndpoints
import stubserver.PromotionEndpoints
import stubserver.PrintEndpoints
import cn.pelvidor.cashier.widget.PrinterTestBase
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.ui.mine.PrintManagerActivity
import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionDetailDialog
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionEndedDialog
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionModifyGuidePopup
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionWarningDialog
import com.aliyun.alink.linkkit.api.LinkKit
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.CheckoutInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.toBillData
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.OrderRepository
import cn.pelvidor.cashier.retail.pkg.ui.settlement.QuickCashActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.webview.WebViewActivity
import cn.pelvidor.cashier.init.InitTestBase
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductCategoryRepo
import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.QuickPriceDialog
import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.TemporaryGoodsDialog
import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.TemporaryPriceDialog
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.PayMode
import java.math.BigDecimal

/** The cashier desk over the stand-in's catalogue (矿泉水 6901234567890 at 2.00, member 1.50; 面包 6901234567891 at 5.50). */
class CashierTest : RetailDataTestBase() {

    private fun until(done: () -> Boolean) = runUntil(done)

    private fun state(f: ICashController) = withState(f.cashViewModel()) { it }

    private fun texts(v: View): String = if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { texts(g.getChildAt(it)) } }.orEmpty()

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
        // The minus button acts on the row the list shows: the desk takes the cart from the state the list is drawn from, which trails the session.
        until { f.cart.single().amount.toInt() == 2 && f.shopAdapter().items.single().amount.toInt() == 2 }
        f.updateShoppingGoods(0, false)
        until { f.cart.single().amount.toInt() == 1 }
    }

    @Test
    fun minusOnTheLastLineEmptiesTheCartList() {
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6901234567891")
        until { f.cart.size == 1 && f.shopAdapter().items.size == 1 && f.payable != null }
        f.updateShoppingGoods(0, false)
        until { f.cart.isEmpty() && f.shopAdapter().items.isEmpty() }
    }

    @Test
    fun emptySalePriceOnTheCartLinesPriceDialogIsRefusedAndChangesNothing() {
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6901234567890")
        until { f.cart.size == 1 && f.shopAdapter().items.size == 1 }
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv)!!
        var line: View? = null
        until { line = rv.findViewHolderForAdapterPosition(0)?.itemView; line != null }
        line!!.findViewById<View>(R.id.root)!!.performClick()
        var d: QuickPriceDialog? = null
        until { d = f.childFragmentManager.fragments.filterIsInstance<QuickPriceDialog>().firstOrNull { it.view != null }; d != null }
        d!!.binding.etSalePrice.setText("")
        d!!.binding.tvConfirm.performClick()
        until { ShadowToast.getLatestToast()?.view?.let(::texts) == "商品售价不能为空" }
        // The price stays 2.00 on the server, in Room and in the cart.
        assertEquals("2.00", RetailDataEndpoints.products.first { it.id == "p1" }.price)
        assertEquals("2.00", io { db.xProductStoreRelationDao().queryRelationByProductSpecId("p1-s") }!!.salePrice)
        assertEquals(listOf("2.00", "2.00"), listOf(f.cart.single().salePrice, f.shopAdapter().items.single().salePrice))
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
    fun unknownBarcodeOpensQuickNewProductFilledFromTheCloudAndSavesItWithASyncedUnit() {
        XCache.isAutoPutRecord = false
        XCache.isOpenGoodsLibraryQuery = true
        CashierEndpoints.cloud["6907777777777"] = mapOf("barcode" to "6907777777777", "name" to "云端可乐", "price" to 3.5, "unit" to "瓶")
        val f = desk<ScanCashFragment>(0)
        f.handleScanResult("6907777777777")
        var dialog: View? = null
        until { dialog = f.childFragmentManager.fragments.firstOrNull { it is QuickNewProductDialog }?.view; dialog?.let(::texts)?.contains("云端可乐") == true }
        // The cloud's unit is not the store's: the store's own 个 is taken, with the built-in category (each loaded off the main thread on its own).
        until { dialog!!.findViewById<TextView>(R.id.tv_unit)?.text == "个" && dialog!!.findViewById<TextView>(R.id.tv_kind)?.text == "日用" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the fast-click window
        dialog!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        until { CashierEndpoints.saved.values.any { it.get("unitId")?.asString == "U1" && it.get("categoryId")?.asString == "C1" } }
    }

    @Test
    fun touchModeListsCategoriesAndAPickedOneItsGoods() {
        val f = desk<TouchCashFragment>(1)
        until { state(f).mainCategories.map { it.pcName } == listOf("全部", "热销") && state(f).goods.size == 2 }
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_category)!!
        var row: View? = null
        until { rv.scrollToPosition(1); row = rv.findViewHolderForAdapterPosition(1)?.itemView; row != null }
        row!!.performClick()
        until { state(f).goods.map { it.pName } == listOf("矿泉水") }
    }

    @Test
    fun chainsSecondStorePickedAtLoginSyncsItsOwnCatalogue() {
        homeIntent = InitTestBase.logIn("chain", 1)
        val f = desk<TouchCashFragment>(1)
        until { state(f).mainCategories.map { it.pcName } == listOf("全部", "热销") && state(f).goods.size == 2 }
        // The store's own category list (tenant M2002, store S3001), as the product screens read it.
        assertEquals("S3001", InitCache.storeId)
        assertEquals(listOf("日用", "热销"), io { ProductCategoryRepo().loadAllCategory() }.map { it.pcName })
    }

    @Test
    fun temporaryGoodsWeighedAtTheDeskSellAsTheNoCodeWeighedProduct() {
        val f = desk<ScanCashFragment>(0)
        f.requireView().findViewById<View>(R.id.ll_temp)!!.performClick()
        var d: TemporaryGoodsDialog? = null
        until { d = f.childFragmentManager.fragments.filterIsInstance<TemporaryGoodsDialog>().firstOrNull { it.view != null }; d != null }
        InitTestBase.resetClicks(); d!!.binding.tvCzsp.performClick()
        d!!.binding.etDanjia.setText("10"); d!!.binding.etWeight.setText("0.5")
        InitTestBase.resetClicks(); d!!.binding.tvConfirm.performClick()
        until { f.cart.singleOrNull()?.let { it.barCode == "999998" && it.amount.compareTo(BigDecimal("0.5")) == 0 } == true && f.payable?.compareTo(BigDecimal(5)) == 0 }
    }

    @Test
    fun priceDialogsCloseWhenTheirScreenIsRecreated() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val water = MultipleQueryProduct(pName = "矿泉水", salePrice = "2.00")
        TemporaryPriceDialog(water, "2.00") {}.showNow(screen.get().supportFragmentManager)
        QuickPriceDialog(water) {}.showNow(screen.get().supportFragmentManager)
        // Rotation or a process restore: each dialog, with no callback left, closes rather than crashing the screen.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is TemporaryPriceDialog || it is QuickPriceDialog })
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
        // A member's order: 矿泉水 at his price 1.50 and 面包 5.50, 满3减1 off the 7.00.
        PromotionEndpoints.reset()
        val f = desk<ScanCashFragment>(0, CashierActivity.createIntent(app, false, "LC" + MemberEndpoints.members.first().memberCardNo))
        until { f.cashViewModel().getCurrentCheckoutState()?.member != null }
        // The next scan adds to the cart of the state the list is drawn from, which trails the session.
        f.handleScanResult("6901234567890"); until { f.cart.size == 1 && f.shopAdapter().items.size == 1 }
        f.handleScanResult("6901234567891")
        until { f.cart.size == 2 && f.shopAdapter().items.size == 2 && f.payable?.compareTo(BigDecimal("6")) == 0 }
        f.hangOrTakeOrder()
        until { f.cart.isEmpty() && state(f).hangOrders.size == 1 }
        // The hung order keeps its piece count and its member.
        assertEquals(listOf("2", "13800000001"), state(f).hangOrders.single().run { listOf(prodNum, consumerPhone) })
        f.hangOrTakeOrder()
        until { f.cart.map { it.pName }.sorted() == listOf("矿泉水", "面包") }
        // Taken back it comes with its member and its payable: its promotion is no 抹分.
        until { f.cashViewModel().getCurrentCheckoutState()?.member?.phone == "13800000001" && f.payable?.compareTo(BigDecimal("6")) == 0 }
        assertNull(f.cashViewModel().getCurrentCheckoutState()!!.rounding)
    }

    @Test
    fun scannedProductsPaidInCashAtTheDeskAreSavedUploadedPrintedAndDeductedWithTheirAmounts() {
        // A cloud printer is bound: the receipt goes to every stored printer, a cloud one by the device id the server gives its SN.
        PrinterTestBase.cloud()
        val no = cashSale()
        assertEquals(listOf("矿泉水", "面包"), io { db.xOrderDetailDao().findByOrderNo(no) }.map { it.productName }.sorted())
        // Order amount, discount (满3减1), paid and receivable: in Room, on the server and on the receipt (商品数量 counts the 3 pieces, not the 2 lines).
        val saved = io { db.xOrderDao().findByOrderNo(no) }
        assertEquals(listOf("1", "9.50", "1.00", "8.50", "8.50"), listOf(saved.payStatus, saved.amt, saved.discAmt, saved.paidAmt, saved.receiveAmt))
        val sent = com.google.gson.JsonParser.parseString(RetailDataEndpoints.orders[no]).asJsonObject
        assertEquals(listOf("9.50", "1.00", "8.50", "8.50", "9.50"), listOf("amt", "dsc", "paid", "rcv", "pamt").map { sent[it].asString })
        assertEquals(CheckoutInfo("3", "9.50", "1.00"), io { OrderRepository().queryOrderDetail(no) }!!.toBillData().checkoutInfo)
        until { PrintEndpoints.printed["PD9"]?.singleOrNull()?.contains(">8.50<") == true }
        // The stock is deducted at once, by the desk's own coroutine after it has started the upload.
        until { io { db.xProductInventoryDao().queryStockBeanBySpecId("p1-s", "p1")!!.invNum } == 48.0 }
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

    @Test
    fun homeTabGreetsAndItsGridOpensPagesAndPrintManagement() {
        val f = homeTab()
        assertTrue(texts(f.requireView()).contains("好，demo"))
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_func)!!
        fun open(pos: Int): String? {
            rv.scrollToPosition(pos); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var started: Intent? = null
            // Item clicks are debounced by the wall clock: click until one goes through.
            until { rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick(); started = shadowOf(f.requireActivity()).nextStartedActivity; started != null }
            return started!!.component?.className
        }
        assertEquals(WebViewActivity::class.java.name, open(0))
        assertEquals(PrintManagerActivity::class.java.name, open(9))
    }

    @Test
    fun noCodeProductOnTheHomeTabOpensQuickCash() {
        assertEquals(QuickCashActivity::class.java.name, quickCashIntent().component!!.className)
    }

    /** [n] waters (2.00 each) on the desk, priced with the stand-in's promotions. */
    private fun waters(n: Int, payable: String): ScanCashFragment {
        PromotionEndpoints.reset()
        val f = desk<ScanCashFragment>(0)
        // The plus button acts on the row the list shows.
        f.handleScanResult("6901234567890"); until { f.cart.size == 1 && f.shopAdapter().items.size == 1 }
        for (i in 2..n) { f.updateShoppingGoods(0, true); until { f.cart.single().amount.toInt() == i && f.shopAdapter().items.single().amount.toInt() == i } }
        until { f.payable?.compareTo(BigDecimal(payable)) == 0 }
        return f
    }

    /** The promotion rows of the choice screen (usable ones first: 满3减1, 满5赠1份 when met, 满3打9折), as the screen lays them out. */
    private fun ChoosePromotionActivity.rows() = findViewById<RecyclerView>(R.id.rv_promotion)!!.run {
        shadowOf(Looper.getMainLooper()).idle(); (0 until childCount).mapNotNull { getChildAt(it).findViewById<View>(R.id.ll_root) }
    }

    /** Taps the [n]th promotion of the choice screen. */
    private fun ChoosePromotionActivity.tap(n: Int) { until { rows().size > n }; rows()[n].performClick() }

    /** The choice screen the cart's promotion bar opens when tapped. */
    private fun choose(f: ScanCashFragment): ChoosePromotionActivity {
        val bar = f.requireView().findViewById<View>(R.id.vCashProBottom)!!
        until { bar.isShown }; InitTestBase.resetClicks(); bar.performClick()
        return Robolectric.buildActivity(ChoosePromotionActivity::class.java, shadowOf(f.requireActivity()).nextStartedActivity).setup().get()
    }

    @Test
    fun promotionIsPricedInTheCartAndDroppingItOffersTheRecommendedOneAgain() {
        // One guide shows at a time: an earlier test's screen may still hold one.
        PromotionModifyGuidePopup::class.java.getDeclaredField("currentRef").apply { isAccessible = true }.set(null, null)
        val f = waters(2, "3")
        // The promotion bar's first showing opens its guide.
        until { XCache.hasShownPromotionModifyGuide }
        assertEquals("点击这里可修改参与的活动", texts(shadowOf(app).latestPopupWindow.contentView))
        val use = f.requireView().findViewById<View>(R.id.tv_top_promotion_use)!!
        until { use.visibility == View.GONE }
        choose(f).tap(0); until { f.payable?.compareTo(BigDecimal("4")) == 0 && use.visibility == View.VISIBLE }
        use.performClick(); until { f.payable?.compareTo(BigDecimal("3")) == 0 }
    }

    @Test
    fun choosingAPromotionThatSharesWithNoOtherWarnsAndAppliesOnlyOnConfirm() {
        val f = waters(2, "3")
        val a = choose(f)
        a.tap(1)
        fun dialog() = a.supportFragmentManager.fragments.filterIsInstance<PromotionWarningDialog>().firstOrNull()?.view
        until { dialog() != null }
        val d = dialog()!!
        // The warning names the promotion that drops out, under its title and buttons; the old choice holds meanwhile.
        assertEquals(listOf("优惠冲突提示", "满3减1", "取消", "继续操作"), listOf(R.id.tv_title, R.id.tv_item_promotion_name, R.id.tv_cancel, R.id.tv_confirm).map { d.findViewById<TextView>(it)!!.text.toString() })
        until { f.payable?.compareTo(BigDecimal("3")) == 0 }
        // Cancelled, the old choice is kept; chosen again and confirmed, the new one applies.
        d.findViewById<View>(R.id.tv_cancel)!!.performClick(); until { dialog() == null }
        assertEquals(listOf("A1"), f.cashViewModel().getCurrentCheckoutState()!!.hitActivities.map { it.activityId })
        assertEquals(0, f.payable!!.compareTo(BigDecimal("3")))
        InitTestBase.resetClicks(); a.tap(1); until { dialog() != null }
        InitTestBase.resetClicks(); dialog()!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        until { f.payable?.compareTo(BigDecimal("3.60")) == 0 }
    }

    @Test
    fun aMetGiftPromotionOffersItsGiftAndChoosingItAddsAFreeLine() {
        val f = waters(3, "5")
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        fun give() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).contains("去选择") }?.findViewById<View>(R.id.ll_choose_give)
        until { give() != null }
        give()!!.performClick()
        until { f.cashViewModel().getCurrentCheckoutState()?.finalProducts?.any { it.isGift && it.pName == "矿泉水" } == true }
        until { f.payable?.compareTo(BigDecimal("5")) == 0 }
        // Each promotion reads as a threshold by amount; a rule's detail gives it on all the activity's goods.
        val a = choose(f); until { a.rows().size > 2 }
        assertEquals(listOf("商品按金额减免", "商品按金额赠送", "商品按金额折扣"), a.rows().map { it.findViewById<TextView>(R.id.tv_item_promotion_type)!!.text.toString() })
        InitTestBase.resetClicks(); a.rows()[0].findViewById<View>(R.id.ll_item_promotion_detail)!!.performClick()
        fun rule() = a.supportFragmentManager.fragments.filterIsInstance<PromotionDetailDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.tv_detail_rule_desc)?.text?.toString()
        until { !rule().isNullOrEmpty() }
        assertEquals("满3元，活动商品减1元", rule())
        // 满3打9折 drops the gift's promotion too (the warning names it) and the gift is then paid for.
        InitTestBase.resetClicks(); a.tap(2)
        fun dialog() = a.supportFragmentManager.fragments.filterIsInstance<PromotionWarningDialog>().firstOrNull()?.view
        until { dialog()?.let(::texts)?.run { contains("满3减1") && contains("满5赠1份") } == true }
        dialog()!!.findViewById<View>(R.id.tv_confirm)!!.performClick(); until { f.payable?.compareTo(BigDecimal("7.40")) == 0 }
        // Back on the recommended choice, unticking 满5赠1份 prices the gift and offers the recommended one again.
        val use = f.requireView().findViewById<View>(R.id.tv_top_promotion_use)!!
        // The choice screen takes the session's choice on the main thread, after the pricing thread has set it: its tap toggles from that choice.
        use.performClick(); until { f.payable?.compareTo(BigDecimal("5")) == 0 && a.checkActivityIds == setOf("A1", "A2") }
        a.tap(1); until { f.payable?.compareTo(BigDecimal("7")) == 0 && use.visibility == View.VISIBLE }
    }

    @Test
    fun anEndedPromotionsNoticeNamesItsType() {
        val f = waters(2, "3")
        PromotionEndpoints.activities.removeAt(0)
        // The server's IoT push (610) tells the home screen the promotions changed.
        until { LinkKit.getInstance().deliver("/a1PosTerminal/T-u1/user/downDataNotify", """{"messageType":"610"}""") }
        until { f.childFragmentManager.fragments.any { it is PromotionEndedDialog && it.view?.let(::texts)?.contains("满3减1减免") == true } }
    }

    @Test
    fun scannedMemberCodeLogsInTheCartTakesMemberPricesAndLoggingOutWarnsFirst() {
        val f = desk<ScanCashFragment>(0, CashierActivity.createIntent(app, false, "LC" + MemberEndpoints.members.first().memberCardNo))
        until { f.cashViewModel().getCurrentCheckoutState()?.member?.phone == "13800000001" }
        f.handleScanResult("6901234567890")
        until { f.payable?.compareTo(BigDecimal("1.50")) == 0 }
        // Logged out on the member pay screen (the desk's member row), the member price would drop out: the warning names it first.
        f.toCashierDesk()
        val desk = Robolectric.buildActivity(SettlementHomeActivity::class.java, shadowOf(f.requireActivity()).nextStartedActivity).setup().get()
        desk.clickPayRow(PayMode.MEMBER)
        val pay = Robolectric.buildActivity(MemberCommonActivity::class.java, shadowOf(desk).nextStartedActivity).setup().get()
        InitTestBase.resetClicks(); pay.findViewById<View>(R.id.ll_exist)!!.performClick()
        fun dialog() = pay.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PromotionWarningDialog>().firstOrNull()?.view
        until { dialog() != null }
        assertEquals(listOf("优惠冲突提示", "会员价", "取消", "继续操作"), listOf(R.id.tv_title, R.id.tv_item_promotion_name, R.id.tv_cancel, R.id.tv_confirm).map { dialog()!!.findViewById<TextView>(it)!!.text.toString() })
        dialog()!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        until { f.cashViewModel().getCurrentCheckoutState()?.member == null && f.payable?.compareTo(BigDecimal(2)) == 0 }
    }
}
