package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.RetailDataTestBase
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.AdjustPayModePriceDialogFragment
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.barcodePay
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.qrPay
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.queryQrPayResult
import cn.pelvidor.lib.common.mmkv.HttpUrlCache
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.dialog.NoticeDialog
import com.drake.brv.BindingAdapter
import java.math.BigDecimal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.PayEndpoints

/** The pay desk over a session of one 10.00 product, against the stand-in pay gateway. */
class SettlementTest : RetailDataTestBase() {

    private fun openDesk(): SettlementHomeActivity {
        HttpUrlCache.orderUrl = server.url
        io { db.xPayModeDao().insert(listOf(XPayMode().apply { id = "1"; pmName = "现金"; pmSign = "02" }, XPayMode().apply { id = "2"; pmName = "扫码"; pmSign = "01" })) }
        OrderManager.createNewOrder()
        val session = CheckoutSessionManager.openCashierSession(OrderManager.xOrder!!.orderNo, null)
        session.updateProducts(listOf(MultipleQueryProduct(productSaleNo = "P1", sourceLineId = "L1", pName = "水", salePrice = "10", finalPrice = "10", totalPrice = "10", originalTotalPrice = "10", amount = BigDecimal.ONE)))
        io { session.awaitPricing() }
        val desk = Robolectric.buildActivity(SettlementHomeActivity::class.java, SettlementHomeActivity.intent(app, session.state.value.sessionId)).setup().get()
        idleUntil { (desk.binding.rvPayMode.adapter?.itemCount ?: 0) > 0 }
        return desk
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun deskShowsTotalAndLocalPayModes() {
        val desk = openDesk()
        assertEquals("10.00", desk.getDiscountAfterTotalFee())
        assertEquals(2, desk.binding.rvPayMode.adapter!!.itemCount)
    }

    @Test
    fun cashModeOpensCashPay() {
        XCache.isCashAgain = true
        val desk = openDesk()
        val rv: RecyclerView = desk.binding.rvPayMode
        rv.measure(0, 0); rv.layout(0, 0, 800, 800)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the fast-click window
        val cash = (0 until rv.adapter!!.itemCount).first { (rv.adapter as BindingAdapter).getModel<CombinePayMode>(it).mode == PayMode.CASH }
        rv.findViewHolderForAdapterPosition(cash)!!.itemView.findViewById<android.view.View>(R.id.ll_root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CashPayActivity::class.java.name, shadowOf(desk).nextStartedActivity?.component?.className)
    }

    @Test
    fun cashPaysInFullOnlyFromTheTotalUp() {
        val desk = openDesk()
        val pre = desk.getPrePayData(CombinePayMode(PayMode.CASH, "现金", pmSign = PayMode.CASH.pmSign))
        val cash = Robolectric.buildActivity(CashPayActivity::class.java, CashPayActivity.intent(app, pre)).setup().get()
        cash.binding.etInput.setText("5")
        cash.binding.etInput.comfirmEventListener!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!cash.isFinishing)
        cash.binding.etInput.setText("20")
        cash.binding.etInput.comfirmEventListener!!.invoke()
        idleUntil { cash.isFinishing }
        assertEquals(65670, shadowOf(cash).resultCode)
        assertEquals("1", io { db.xOrderDao().findByOrderNo(pre.orderNo!!) }.payStatus)
    }

    @Test
    fun wholeOrderDiscountSendsItsMode() {
        val desk = openDesk()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the fast-click window
        desk.binding.tvUpdatePrice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = desk.supportFragmentManager.fragments.filterIsInstance<AdjustPayModePriceDialogFragment>().single()
        dialog.binding.tvZddz.performClick()
        idleUntil { dialog.binding.tvUnit.text == "折" }
        dialog.binding.etInput.setText("80")
        idleUntil { !dialog.binding.tvDiscountPrice.text.startsWith("--") }
        dialog.binding.etInput.comfirmEventListener!!.invoke()
        idleUntil { desk.viewModel.getCheckoutState()?.orderAdjustment != null }
        assertEquals("5", desk.viewModel.getCheckoutState()!!.orderAdjustment!!.type)
    }

    @Test
    fun cancelOnQueryScreenSavesOrderUnpaid() {
        val desk = openDesk()
        val pre = desk.getPrePayData(CombinePayMode(PayMode.QR, "离线码支付", pmSign = PayMode.QR.pmSign))
        val query = Robolectric.buildActivity(PayResultQueryActivity::class.java, PayResultQueryActivity.getIntent(app, pre)).setup().get()
        query.binding.tvCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = query.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
        dialog.binding.tvEnter.performClick()
        idleUntil { query.isFinishing }
        assertEquals(65672, shadowOf(query).resultCode)
        assertEquals("0", io { db.xOrderDao().findByOrderNo(pre.orderNo!!) }.payStatus)
    }

    @Test
    fun barcodePayPaidOnlyForValidCode() = runBlocking {
        HttpUrlCache.payUrl = server.url
        coroutineScope {
            assertTrue(barcodePay("1.00", "134567890123456789", "T1", "20261216120000").await().isSuccess())
            val bad = barcodePay("1.00", "12345", "T2", "20261216120000").await()
            assertTrue(bad.isFail())
            assertEquals("付款码无效", bad.errorMsg())
        }
    }

    @Test
    fun qrTradePaidOnceMarked() = runBlocking {
        HttpUrlCache.payUrl = server.url
        coroutineScope {
            assertTrue(qrPay("2.00", "T3", "20261216120000").await().qr_url!!.isNotEmpty())
            assertTrue(queryQrPayResult(pay_trace = "T3").await().isPaying())
            PayEndpoints.markPaid("T3")
            assertTrue(queryQrPayResult(pay_trace = "T3").await().isSuccess())
        }
    }
}
