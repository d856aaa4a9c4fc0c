/*
 * Drives the retail pay desk end to end under Robolectric: a checkout session is priced, the desk
 * and its follow-up screens (cash, QR, share, combined and quick-cash pay, member search) are
 * built from the intents each screen starts, and their results are checked in the local order
 * tables and on the test server's endpoints. Each screen runs work off the main thread, so the
 * tests alternate main-looper idling with short wall-clock sleeps through `idleUntil` or
 * `tickUntil` until a condition holds. Clicks go through `tick`, which clears the click throttle
 * so each performed click counts. The member tests share `registerWangWuWith5` and
 * `memberBalanceAndCashChosen`, and the second also fills `cashier` and `toDesk`.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.RetailDataTestBase
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.init.InitTestBase
import cn.pelvidor.cashier.retail.pkg.ui.cashier.CashierActivity
import cn.pelvidor.cashier.retail.pkg.ui.cashier.ScanCashFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.dialog.MemberHxAndBlDialog
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.shift.ShiftMainFragment
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText
import com.airbnb.mvrx.withState
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.AdjustPayModePriceDialogFragment
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.InputModePayAmountDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.OfflineConfirmDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.QrcodePayDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.ScanPayParams
import cn.pelvidor.cashier.retail.pkg.ui.settlement.scan.ScannerPayActivity
import cn.pelvidor.lib.common.devices.scanner.BarcodeScannerManager
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.barcodePay
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.qrPay
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.queryQrPayResult
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.dialog.NoticeDialog
import com.drake.brv.BindingAdapter
import com.alipay.share.sdk.openapi.APAPIFactory
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.retail.pkg.ui.order.OrderDetailActivity
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DataSourceType
import cn.pelvidor.cashier.widget.PrinterTestBase
import cn.pelvidor.widget.export.WidgetService
import java.math.BigDecimal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.MemberEndpoints
import stubserver.OrderEndpoints
import stubserver.PayEndpoints
import stubserver.RetailDataEndpoints

/** The pay desk with the synced pay modes over a session of one 10.00 product, against the stand-in pay gateway. */
class SettlementTest : RetailDataTestBase() {

    /**
     * Builds a priced desk around one line of quantity 1 at 10 (sale, final and total price all
     * "10"). The session is opened on the new order's number, so `createNewOrder` must come first.
     * The desk is returned only once its pay-mode list has rows and its payable amount is known.
     */
    private fun openDesk(): SettlementHomeActivity {
        sync()
        OrderManager.createNewOrder()
        // `xOrder` is read right after `createNewOrder`, which is expected to have set it; the
        // `!!` throws otherwise.
        val session = CheckoutSessionManager.openCashierSession(OrderManager.xOrder!!.orderNo, null)
        session.updateProducts(listOf(MultipleQueryProduct(productSaleNo = "P1", sourceLineId = "L1", pName = "水", salePrice = "10", finalPrice = "10", totalPrice = "10", originalTotalPrice = "10", amount = BigDecimal.ONE)))
        // Pricing is awaited before the desk is built, so the desk starts from a session whose
        // pricing has finished.
        io { session.awaitPricing() }
        val desk = Robolectric.buildActivity(SettlementHomeActivity::class.java, SettlementHomeActivity.intent(app, session.state.value.sessionId)).setup().get()
        // The desk reprices its session on opening, off the main thread; a pay mode is refused until that ends.
        idleUntil { (desk.binding.rvPayMode.adapter?.itemCount ?: 0) > 0 && desk.viewModel.currentPayableAmount() != null }
        return desk
    }

    /**
     * Polls `done` for up to 10 seconds of wall-clock time. Each pass runs the main looper's
     * queued work and then sleeps 10 ms so background threads can post their results, and `check`
     * throws "timed out" once the deadline passes while `done` is still false.
     */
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
        // The desk must list exactly these five synced modes in this order; the test reads
        // positions 0 to 4 from the adapter's models, not from the drawn rows.
        assertEquals(listOf("扫码支付", "现金支付", "会员支付", "离线码支付", "分享付"), (0 until 5).map { (desk.binding.rvPayMode.adapter as BindingAdapter).getModel<CombinePayMode>(it).name })
    }

    @Test
    fun cashModeOpensCashPay() {
        // The cash-again flag is set before the desk is built, so the desk reads it from its first
        // frame.
        XCache.isCashAgain = true
        val desk = openDesk()
        val rv: RecyclerView = desk.binding.rvPayMode
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the fast-click window
        // The cash row is looked up by mode rather than by position, so a change in row order does
        // not break the click.
        val cash = (0 until rv.adapter!!.itemCount).first { (rv.adapter as BindingAdapter).getModel<CombinePayMode>(it).mode == PayMode.CASH }
        // `findViewHolderForAdapterPosition` returns only rows that are laid out, so the cash row
        // must be on screen. The click goes to `ll_root`, which holds the row's listener.
        rv.findViewHolderForAdapterPosition(cash)!!.itemView.findViewById<android.view.View>(R.id.ll_root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CashPayActivity::class.java.name, shadowOf(desk).nextStartedActivity?.component?.className)
    }

    @Test
    fun cashPaysInFullOnlyFromTheTotalUp() {
        val desk = openDesk()
        // Builds the pay data the desk would hand to the cash screen for a 10.00 total, without
        // clicking through the desk.
        val pre = desk.getPrePayData(CombinePayMode(PayMode.CASH, "现金", pmSign = PayMode.CASH.pmSign))
        val cash = Robolectric.buildActivity(CashPayActivity::class.java, CashPayActivity.intent(app, pre)).setup().get()
        // 5 is below the 10.00 total, so the confirm must leave the screen open.
        cash.binding.etInput.setText("5")
        cash.binding.etInput.comfirmEventListener!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!cash.isFinishing)
        // 20 covers the 10.00 total, so this confirm pays the order and finishes the screen.
        cash.binding.etInput.setText("20")
        cash.binding.etInput.comfirmEventListener!!.invoke()
        idleUntil { cash.isFinishing }
        // The finished cash screen must report result code 65670, and the order row must carry pay
        // status "1".
        assertEquals(65670, shadowOf(cash).resultCode)
        assertEquals("1", io { db.xOrderDao().findByOrderNo(pre.orderNo!!) }.payStatus)
    }

    @Test
    fun wholeOrderDiscountSendsItsMode() {
        val desk = openDesk()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the fast-click window
        desk.binding.tvUpdatePrice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The price-adjust button must open exactly one adjust dialog; `single` throws on none or
        // on two.
        val dialog = desk.supportFragmentManager.fragments.filterIsInstance<AdjustPayModePriceDialogFragment>().single()
        dialog.binding.tvZddz.performClick()
        // `tvZddz` switches the dialog to whole-order discount, shown once its unit label reads
        // "折"; typing before then would enter an amount in the old unit.
        idleUntil { dialog.binding.tvUnit.text == "折" }
        dialog.binding.etInput.setText("80")
        // Waits until the discount price is computed, so the confirm does not run on the "--"
        // placeholder.
        idleUntil { !dialog.binding.tvDiscountPrice.text.startsWith("--") }
        dialog.binding.etInput.comfirmEventListener!!.invoke()
        idleUntil { desk.viewModel.getCheckoutState()?.orderAdjustment != null }
        // The order adjustment the session keeps must carry type "5" for a whole-order discount
        // entered this way.
        assertEquals("5", desk.viewModel.getCheckoutState()!!.orderAdjustment!!.type)
    }

    @Test
    fun cancelOnQueryScreenSavesOrderUnpaid() {
        val desk = openDesk()
        // The QR mode's pay data feeds the query screen directly, so the test reaches the cancel
        // path without any payment.
        val pre = desk.getPrePayData(CombinePayMode(PayMode.QR, "离线码支付", pmSign = PayMode.QR.pmSign))
        val query = Robolectric.buildActivity(PayResultQueryActivity::class.java, PayResultQueryActivity.getIntent(app, pre)).setup().get()
        query.binding.tvCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel asks for confirmation in a NoticeDialog; `tvEnter` confirms it.
        val dialog = query.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
        dialog.binding.tvEnter.performClick()
        idleUntil { query.isFinishing }
        // The cancelled query screen must report 65672 and leave the order saved with pay status
        // "0".
        assertEquals(65672, shadowOf(query).resultCode)
        assertEquals("0", io { db.xOrderDao().findByOrderNo(pre.orderNo!!) }.payStatus)
    }

    @Test
    fun barcodePayPaidOnlyForValidCode() = runBlocking {
        coroutineScope {
            // This code must be accepted by the barcode endpoint, while the short code "12345"
            // below must fail with the message "付款码无效".
            assertTrue(barcodePay("1.00", "134567890123456789", "T1", "20261216120000").await().isSuccess())
            val bad = barcodePay("1.00", "12345", "T2", "20261216120000").await()
            assertTrue(bad.isFail())
            assertEquals("付款码无效", bad.errorMsg())
        }
    }

    @Test
    fun qrTradePaidOnceMarked() = runBlocking {
        coroutineScope {
            // A new QR trade must return a non-empty QR URL and then query as still paying until
            // `markPaid` flips that trace to success.
            assertTrue(qrPay("2.00", "T3", "20261216120000").await().qr_url!!.isNotEmpty())
            assertTrue(queryQrPayResult(pay_trace = "T3").await().isPaying())
            PayEndpoints.markPaid("T3")
            assertTrue(queryQrPayResult(pay_trace = "T3").await().isSuccess())
        }
    }

    /** Past the fast-click window (kept on the wall clock) and Robolectric's 600 ms; runs due delays. */
    private fun tick() {
        // `ClickUtil.lastClickTime` is a static field, so `set(null, 0L)` writes it with no
        // instance. Zeroing it means the next click is never taken as a repeat of the last one.
        cn.pelvidor.lib.base.util.ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }
    /**
     * Tries up to 100 times, each try a `tick` and a 20 ms sleep, and skips both once `done`
     * holds. The final `check` throws if `done` is still false, so about 60 s of looper time plus
     * 2 s of sleep is the most it waits.
     */
    private fun tickUntil(done: () -> Boolean) = repeat(100) { if (!done()) { tick(); Thread.sleep(20) } }.also { check(done()) }
    private fun orderOf(no: String?) = io { db.xOrderDao().findByOrderNo(no!!) }
    /**
     * Takes the last matching fragment, the one added most recently, so a dialog shown more than
     * once is found by its newest instance.
     */
    private fun <T : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentManager.one(c: Class<T>) = fragments.filterIsInstance(c).last()
    /**
     * Clicks the QR mode as row 0, finds its QR pay dialog and waits until `tvAdd` is enabled, the
     * point at which the comment says the QR URL is shown.
     */
    private fun qrDialog(desk: SettlementHomeActivity) = desk.handlePayModeClick(CombinePayMode(PayMode.QR, "离线码支付", pmSign = PayMode.QR.pmSign), 0)
        .let { shadowOf(Looper.getMainLooper()).idle(); desk.supportFragmentManager.one(QrcodePayDialog::class.java) }.also { d -> idleUntil { d.binding.tvAdd.isEnabled } } // QR URL shown

    @Test
    fun qrPayPollsUntilPaidOrIsConfirmedOffline() {
        // Clears the trades so that `keys.single()` below finds only the trade this desk opens.
        PayEndpoints.trades.clear()
        val desk = openDesk()
        qrDialog(desk)
        PayEndpoints.markPaid(PayEndpoints.trades.keys.single())
        // The dialog polls its trade on timed delays, and `tick` advances the looper past them
        // until the paid trade makes the desk start the query screen.
        tickUntil { shadowOf(desk).peekNextStartedActivity() != null }
        val query = Robolectric.buildActivity(PayResultQueryActivity::class.java, shadowOf(desk).nextStartedActivity).setup().get()
        tickUntil { query.isFinishing }
        assertEquals(65670, shadowOf(query).resultCode)
        // `payData` carries the order number the query screen paid, read back from the local table
        // as pay status "1".
        assertEquals("1", orderOf(query.payData?.orderNo).payStatus)
        // Confirmed by hand on a new desk: saved as an offline order.
        val desk2 = openDesk()
        val d = qrDialog(desk2)
        // `tvAdd` opens the offline-confirm dialog as a child of the QR dialog, so it is looked up
        // in the QR dialog's child fragment manager.
        tick(); d.binding.tvAdd.performClick(); tick()
        d.childFragmentManager.one(OfflineConfirmDialog::class.java).binding.llSure.performClick()
        idleUntil { desk2.isFinishing }
        assertEquals(65670, shadowOf(desk2).resultCode)
        // The hand-confirmed order keeps pay status "0"; it is read through `OrderManager.xOrder`,
        // which still names this desk's order.
        assertEquals("0", orderOf(OrderManager.xOrder?.orderNo).payStatus)
    }

    /** The synced 矿泉水 (2.00) scanned on the cashier desk, which opens the pay desk with its synced pay modes. */
    private fun scannedDesk(): SettlementHomeActivity {
        // `desk` and `runUntil` come from the base class; fragment 0 of the cashier desk is the
        // scan fragment.
        val f = desk<ScanCashFragment>(0)
        // The barcode must add one line to the cart and produce a payable amount before the desk
        // can be opened.
        f.handleScanResult("6901234567890"); runUntil { f.cart.size == 1 && f.payable != null }
        f.toCashierDesk()
        // The pay desk is built from the intent the cashier activity started, so it receives the
        // same session the cashier passed on.
        return Robolectric.buildActivity(SettlementHomeActivity::class.java, shadowOf(f.requireActivity()).nextStartedActivity).setup().get()
            .also { d -> idleUntil { d.viewModel.currentPayableAmount() != null } } // repriced on opening, off the main thread
    }

    @Test
    fun sharePayUploadsTheOrderSharesPrintsItsReceiptAndIsCancelled() = PrinterTestBase.LanPrinter().use { lan ->
        // A LAN printer added earlier (an old record).
        io { DeviceDataBase.database.printDeviceDao().insert(PrinterTestBase.lanDevice()) }
        try {
            val desk = scannedDesk()
            desk.clickPayRow(PayMode.SHARE)
            val share = Robolectric.buildActivity(SharePayActivity::class.java, shadowOf(desk).nextStartedActivity).setup().get()
            // The share screen fetches its QR URL off the main thread; the URL must end with this
            // order's number, and the order must already be uploaded.
            tickUntil { share.qrUrl != null }
            val no = OrderManager.xOrder!!.orderNo
            assertTrue(share.qrUrl!!.endsWith("orderNo=$no") && no in RetailDataEndpoints.orders)
            // With a package of that name installed, the `llAli` click is expected to reach the
            // Alipay share SDK, and `APAPIFactory.sent` must then hold a "share_pay" request.
            shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
            tick(); share.binding.llAli.performClick()
            assertEquals("share_pay", APAPIFactory.sent.last().transaction)
            // 打印小票 on the LAN printer: the receipt with its goods line, amounts and the order's pay code.
            io { WidgetService.instance.tryConnectAllDevices(app) }
            tick(); share.binding.tvRight.performClick()
            // Decodes the printer's bytes as GBK and collapses runs of spaces to one, so the
            // column padding does not matter when matching lines such as "2.00 2.00 1个 2.00".
            val ticket = { String(lan.bytes, charset("GBK")).replace(Regex(" +"), " ") }
            // Waits for the pay-code line, so the whole receipt has arrived before its lines are
            // checked.
            idleUntil { ticket().contains("orderNo=$no") }
            listOf("矿泉水", "2.00 2.00 1个 2.00", "原价金额 2.00", "优惠金额 0.00", "应付金额 2.00").forEach { assertTrue(it, it in ticket()) }
            assertFalse("会员名称" in ticket()) // no member on this order
            // Cancelled from the order's detail.
            val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, OrderDetailActivity.getIntent(app, no, DataSourceType.NET)).setup().get()
            // The cancel button shows only after the detail has loaded from the network source.
            idleUntil { detail.binding.tvCancelOrder.isShown }
            tick(); detail.binding.tvCancelOrder.performClick(); tick()
            detail.supportFragmentManager.one(NoticeDialog::class.java).binding.tvEnter.performClick()
            // Cancelling must set the order's status on the order endpoint to "5".
            idleUntil { OrderEndpoints.orders[no]?.order?.get("orderStatus")?.asString == "5" }
        } finally {
            // `closePrinters` runs even when an assertion fails, so a later test does not inherit
            // a connected printer.
            PrinterTestBase.closePrinters()
        }
    }

    @Test
    fun combinedPayScansTheRest() {
        val desk = openDesk()
        val ad = desk.binding.rvPayMode.adapter as BindingAdapter
        // `flCombine` switches the desk to combined pay, where each mode clicked asks for its own
        // share of the total.
        tick(); desk.binding.flCombine.performClick()
        // 4 in cash plus 6 by barcode make up the 10.00 total, so confirming needs nothing more
        // and starts the scan screen for the barcode part.
        listOf(PayMode.CASH to "4", PayMode.BARCODE to "6").forEach { (m, amt) ->
            val i = (0 until ad.itemCount).first { ad.getModel<CombinePayMode>(it).mode == m }
            desk.handlePayModeClick(ad.getModel(i), i); tick()
            val d = desk.supportFragmentManager.one(InputModePayAmountDialog::class.java)
            d.binding.etInput.setText(amt); d.binding.etInput.comfirmEventListener!!.invoke(); tick()
        }
        tick(); desk.binding.tvConfirm.performClick(); tick()
        val scan = shadowOf(desk).nextStartedActivity
        // Returns a scan result to the desk under the key "CommonActivityContract.RESULT", as the
        // scan screen would, with `ScanPayParams` holding true and the code.
        shadowOf(desk).receiveResult(scan, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("CommonActivityContract.RESULT", ScanPayParams(true, "134567890123456789")))
        tick()
        val query = Robolectric.buildActivity(CombinePayResultQueryActivity::class.java, shadowOf(desk).nextStartedActivity).setup().get()
        // The combined query screen must carry one flow per mode, formatted to two places, in the
        // order the modes were chosen.
        assertEquals(listOf("4.00", "6.00"), query.payData!!.flowList!!.map { it.amount })
        idleUntil { query.isFinishing }
        assertEquals(65670, shadowOf(query).resultCode)
        assertEquals("1", orderOf(query.payData!!.orderNo).payStatus)
    }

    /**
     * Opens the member screen with its page type under "PAGE_TYPE" in the bundle, plus whatever
     * the `args` block adds.
     */
    private fun member(type: MemberPageType, args: android.os.Bundle.() -> Unit) =
        Robolectric.buildActivity(MemberCommonActivity::class.java, MemberCommonActivity.intent(app, android.os.Bundle().apply { addArgs(type.type, "PAGE_TYPE"); args() })).setup().get()
    private fun android.app.Activity.put(id: Int, s: String) = findViewById<android.widget.TextView>(id)!!.setText(s)
    private fun android.app.Activity.tap(id: Int) { tick(); findViewById<android.view.View>(id)!!.performClick(); tick() }
    /**
     * Scrolls to row `i` and ticks before taking its view holder, because a row not yet laid out
     * has no holder and the `!!` would throw.
     */
    private fun RecyclerView.tapRow(i: Int) { tick(); scrollToPosition(i); tick(); findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.view.View>(R.id.ll_root)!!.performClick(); tick() }
    private fun SettlementHomeActivity.row(m: PayMode) { clickPayRow(m); tick() }
    /** Clicks [m]'s row and takes the amount its dialog offers. */
    private fun SettlementHomeActivity.choose(m: PayMode) { row(m); supportFragmentManager.one(InputModePayAmountDialog::class.java).binding.etInput.comfirmEventListener!!.invoke(); tick() }
    /**
     * Set only by `memberBalanceAndCashChosen`; the combined test uses it to return the desk's
     * result to the cashier and to open the shift screen from it.
     */
    private lateinit var cashier: CashierActivity
    /**
     * The intent the cashier used to open the desk; `receiveResult` needs it to deliver the desk's
     * result back to the cashier.
     */
    private lateinit var toDesk: android.content.Intent

    /** 王五 (13900000003) is registered and 5.00 put on his card in cash. */
    private fun registerWangWuWith5() {
        // Registers phone 13900000003 with the nickname typed in, and waits until the register
        // screen finishes.
        member(MemberPageType.REGISTER) { addArgs("13900000003", "SEARCH_PHONE") }.run { put(R.id.et_nick_name, "王五"); tap(R.id.tv_save_or_register); idleUntil { isFinishing } }
        // Recharges whichever member the endpoint added last, which is the one just registered.
        member(MemberPageType.RECHARGE) { addArgs(MemberEndpoints.members.last().memberNo, "MEMBER_NO") }.run {
            val ways = findViewById<RecyclerView>(R.id.rv_pay_ways)!!
            // Waits for both pay ways to load before tapping row 1.
            idleUntil { ways.adapter?.itemCount == 2 }
            ways.tapRow(1) // cash
            put(R.id.et_recharge_amt, "5"); tap(R.id.tv_confirm_recharge)
            // The recharge is done only once the endpoint holds balance "5.00".
            idleUntil { MemberEndpoints.members.last().balance == "5.00" }
        }
    }

    /** 王五's 5.00 is written off on his detail screen; waits until [done]. */
    private fun writeOffWangWus5(done: () -> Boolean) =
        member(MemberPageType.DETAIL) { addArgs(MemberEndpoints.members.last().id, "MEMBER_ID") }.run {
            // Waits until the detail has loaded this member before the write-off button is tapped.
            idleUntil { findViewById<android.widget.TextView>(R.id.tv_nick_name)!!.text.toString() == "王五" }
            tap(R.id.tv_hx_and_bl)
            val page = supportFragmentManager.fragments.first { it is cn.pelvidor.cashier.retail.pkg.ui.member.MemberDetailFragment }
            // The write-off dialog is a child of the detail fragment; waiting for its view means
            // the input fields exist.
            idleUntil { page.childFragmentManager.fragments.any { it is MemberHxAndBlDialog && it.view != null } }
            val v = page.childFragmentManager.one(MemberHxAndBlDialog::class.java).requireView()
            v.findViewById<android.widget.EditText>(R.id.et_admin_password)!!.setText("123456")
            v.findViewById<android.widget.EditText>(R.id.et_hx_bl_balance)!!.setText("5")
            tick(); v.findViewById<android.view.View>(R.id.tv_confirm_update)!!.performClick()
            idleUntil(done)
        }

    /** 王五 registers and puts 5.00 on his card in cash on the member screens; 矿泉水 and 面包 are scanned and the desk opened in
     *  combined pay, where the member row logs him in by phone through the member search (7.00 at member prices); his balance
     *  goes on the member row and the rest on the cash row. */
    private fun memberBalanceAndCashChosen(): SettlementHomeActivity {
        // `cashier` is kept for the caller, which later sends the desk's result back to it and
        // opens the shift screen from it.
        val f = desk<ScanCashFragment>(0)
        cashier = f.requireActivity() as CashierActivity
        registerWangWuWith5()
        // Each scan must add its own line before the next one, so cart sizes 1 and 2 confirm both
        // products were taken.
        listOf("6901234567890", "6901234567891").forEachIndexed { i, code -> f.handleScanResult(code); idleUntil { f.cart.size == i + 1 } }
        f.toCashierDesk(); toDesk = shadowOf(cashier).nextStartedActivity
        val desk = Robolectric.buildActivity(SettlementHomeActivity::class.java, toDesk).setup().get()
        // Five rows and a known payable amount mean the desk has finished its opening reprice.
        idleUntil { desk.binding.rvPayMode.adapter?.itemCount == 5 && desk.viewModel.currentPayableAmount() != null } // repriced on opening, off the main thread
        tick(); desk.binding.flCombine.performClick()
        desk.row(PayMode.MEMBER)
        val search = Robolectric.buildActivity(MemberCommonActivity::class.java, shadowOf(desk).nextStartedActivity).setup().get()
        search.put(R.id.et_search, "13900000003"); tick()
        idleUntil { (search.findViewById<RecyclerView>(R.id.rv_member)!!.adapter?.itemCount ?: 0) == 1 }
        // Confirming the search logs the member found by phone into the desk's session.
        search.findViewById<KeyBoardEditText>(R.id.et_search)!!.comfirmEventListener!!()
        // Logging in reprices the session, and the cashier reprices it again on the login event; meanwhile the total falls back to the 7.00 the first pricing wrote to the order.
        idleUntil { search.isFinishing && desk.getDiscountAfterTotalFee() == "7.00" && desk.viewModel.currentPayableAmount() != null }
        // The member row takes the offered 5.00 balance, and the cash row is then offered the
        // rest, 2.00.
        desk.choose(PayMode.MEMBER); desk.choose(PayMode.CASH)
        return desk
    }

    @Test
    fun combinedMemberBalanceAndCashSavesBothFlowsAndTheShiftNamesIt() {
        val desk = memberBalanceAndCashChosen()
        // The order number is read before confirming, because the session may no longer carry it
        // once the desk finishes.
        val orderNo = desk.viewModel.getCheckoutState()!!.orderNo!!
        desk.tap(R.id.tv_confirm)
        idleUntil { desk.isFinishing }
        assertEquals(65670, shadowOf(desk).resultCode)
        // Scales are set to 2 so that "5" and "5.00" compare alike; the member flow must hold 5.00
        // and the cash flow 2.00.
        assertEquals(mapOf("03" to "5.00", "02" to "2.00"), io { db.xOrderFlowDao().findByOrderNo(orderNo) }.associate { it.pmSign to it.paidAmt.toBigDecimal().setScale(2).toPlainString() })
        assertEquals("0.00", MemberEndpoints.members.last().balance)
        // Hands the desk's result to the cashier, as the real return path would, which leads to
        // the order upload awaited next.
        shadowOf(cashier).receiveResult(toDesk, shadowOf(desk).resultCode, shadowOf(desk).resultIntent)
        idleUntil { orderNo in RetailDataEndpoints.orders }
        // Both pay signs must be in the uploaded `payFlows`; sorting removes any dependence on
        // flow order.
        assertEquals(listOf("03", "02"), com.google.gson.JsonParser.parseString(RetailDataEndpoints.orders[orderNo]).asJsonObject.getAsJsonArray("payFlows").map { it.asJsonObject["ps"].asString }.sortedDescending())
        // The shift screen (and its slip) names the combined sale's pay mode.
        ShiftCommonActivity.startShiftMain(cashier)
        val shift = Robolectric.buildActivity(ShiftCommonActivity::class.java, shadowOf(cashier).nextStartedActivity).setup().get()
        idleUntil { shift.supportFragmentManager.fragments.any { it is ShiftMainFragment } }
        val vm = shift.supportFragmentManager.one(ShiftMainFragment::class.java).viewModel
        idleUntil { withState(vm) { it.actualAmountSubItems.isNotEmpty() } }
        // A sale paid in two modes appears in the shift summary as one "组合支付" row for its whole
        // 7.00.
        assertEquals(listOf("组合支付" to "7.00"), withState(vm) { it.actualAmountSubItems.map { i -> i.label to i.value } })
    }

    @Test
    fun aRefusedMemberPayLeavesTheDeskToBePaidInCash() {
        val desk = memberBalanceAndCashChosen()
        // Read before the refused payment, so the flows can be looked up by this number
        // afterwards.
        val orderNo = desk.viewModel.getCheckoutState()!!.orderNo!!
        // Meanwhile 王五's balance is written off on his detail screen: the stand-in refuses the member part.
        // The screen then reloads him and puts the balance on the desk's session, which reprices it off the main thread.
        writeOffWangWus5 { MemberEndpoints.members.last().balance == "0.00" && desk.viewModel.getCheckoutState()?.member?.balance == "0.00" && desk.viewModel.currentPayableAmount() != null }
        desk.tap(R.id.tv_confirm)
        idleUntil { InitTestBase.toast() == "余额不足" }
        // The desk takes the next choice: the member row is dropped and all is paid in cash.
        desk.row(PayMode.MEMBER); desk.row(PayMode.CASH); desk.choose(PayMode.CASH)
        desk.tap(R.id.tv_confirm)
        idleUntil { desk.isFinishing }
        // Only a cash flow of 7.00 is saved, so the refused member part leaves no flow behind.
        assertEquals(mapOf("02" to "7.00"), io { db.xOrderFlowDao().findByOrderNo(orderNo) }.associate { it.pmSign to it.paidAmt.toBigDecimal().setScale(2).toPlainString() })
    }

    /** Quick cash: [keys] typed, a payment code handed in by [scan]; the order's number once it is uploaded. */
    private fun QuickCashActivity.payBy(keys: String, scan: () -> Unit): String {
        // Keypad keys are found by their tag, one character per key.
        keys.forEach { binding.llKeyboard.findViewWithTag<android.view.View>("$it").performClick() }
        // Read before paying, because a paid quick-cash order is followed by a new order in
        // `OrderManager.xOrder`.
        val orderNo = OrderManager.xOrder!!.orderNo
        scan()
        idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        val toQuery = shadowOf(this).nextStartedActivity
        val query = Robolectric.buildActivity(PayResultQueryActivity::class.java, toQuery).setup().get()
        idleUntil { query.isFinishing }
        // Passes the query screen's result back to quick cash, which leads to the upload awaited
        // next.
        shadowOf(this).receiveResult(toQuery, shadowOf(query).resultCode, shadowOf(query).resultIntent)
        idleUntil { orderNo in RetailDataEndpoints.orders }
        return orderNo
    }

    @Test
    fun quickCashPaysByScannedCodeAndByScanGun() {
        val qc = Robolectric.buildActivity(QuickCashActivity::class.java, quickCashIntent()).setup().get()
        // The scan screen returns the code its scanner read.
        val byScreen = qc.payBy("12") {
            tick(); qc.binding.llScanPay.performClick()
            idleUntil { shadowOf(qc).peekNextStartedActivity() != null }
            val toScan = shadowOf(qc).nextStartedActivity
            // The scan screen must be resumed when `dispatchScanResult` runs, so the code reaches
            // it and not the quick cash screen.
            val scan = Robolectric.buildActivity(ScannerPayActivity::class.java, toScan).setup()
            BarcodeScannerManager.dispatchScanResult("134567890123456789")
            shadowOf(qc).receiveResult(toScan, shadowOf(scan.get()).resultCode, shadowOf(scan.get()).resultIntent)
            // Pausing the scan screen leaves quick cash as the receiver of the next scan-gun
            // dispatch.
            scan.pause()
        }
        // The scan gun's code reaches the open quick cash screen.
        val byGun = qc.payBy("8") { BarcodeScannerManager.dispatchScanResult("134567890123456789") }
        listOf(byScreen to "12.00", byGun to "8.00").forEach { (no, amt) ->
            assertEquals(listOf("1", amt), orderOf(no).let { listOf(it.payStatus, it.paidAmt) })
            assertEquals(amt, com.google.gson.JsonParser.parseString(RetailDataEndpoints.orders[no]).asJsonObject["paid"].asString)
        }
    }

    @Test
    fun quickCashPaysKeypadAmountThenStartsNewOrder() {
        XCache.isCashAgain = true
        val qc = Robolectric.buildActivity(QuickCashActivity::class.java, quickCashIntent()).setup().get()
        listOf("1", "2").forEach { qc.binding.llKeyboard.findViewWithTag<android.view.View>(it).performClick() }
        // Keys 1 and 2 make 12, shown with two places as "12.00".
        assertEquals("12.00", qc.totalFee)
        val orderNo = OrderManager.xOrder!!.orderNo
        tick(); qc.binding.llCashPay.performClick()
        idleUntil { shadowOf(qc).peekNextStartedActivity() != null }
        val toCash = shadowOf(qc).nextStartedActivity
        val cash = Robolectric.buildActivity(CashPayActivity::class.java, toCash).setup().get()
        // Paying 20 against 12.00 leaves change of 8.
        cash.binding.etInput.setText("20"); cash.binding.etInput.comfirmEventListener!!.invoke()
        idleUntil { cash.isFinishing }
        shadowOf(qc).receiveResult(toCash, shadowOf(cash).resultCode, shadowOf(cash).resultIntent)
        idleUntil { qc.supportFragmentManager.fragments.any { it is PaySuccessDialog } }
        assertEquals("1", orderOf(orderNo).payStatus)
        assertEquals(listOf("12.00", "0.00", "12.00"), orderOf(orderNo).let { listOf(it.amt, it.discAmt, it.receiveAmt) })
        // `compareTo` ignores scale, so a stored change of "8" or "8.00" both equal 8.
        assertEquals(0, io { db.xOrderFlowDao().findByOrderNo(orderNo) }.single { it.pmSign == PayMode.CASH.pmSign }.changeAmt.toBigDecimal().compareTo(BigDecimal(8)))
        // After payment quick cash must move on to a new order number.
        assertTrue(OrderManager.xOrder!!.orderNo != orderNo)
    }

    /** After its first order is paid, quick cash shows the member of its next order as that order's session has him: 王五, 5.00 on
     *  his card, logs in, and the balance written off on his detail screen shows. */
    @Test
    fun quickCashFollowsTheMemberOfItsNextOrder() {
        val qc = Robolectric.buildActivity(QuickCashActivity::class.java, quickCashIntent()).setup().get()
        // The first order is paid before the member logs in, so the login is expected to apply to
        // the order that follows.
        qc.payBy("8") { BarcodeScannerManager.dispatchScanResult("134567890123456789") }
        registerWangWuWith5()
        qc.binding.memberInfoView.goDetailOrLogin!!()
        val search = Robolectric.buildActivity(MemberCommonActivity::class.java, shadowOf(qc).nextStartedActivity).setup().get()
        search.put(R.id.et_search, "13900000003"); tick()
        idleUntil { (search.findViewById<RecyclerView>(R.id.rv_member)!!.adapter?.itemCount ?: 0) == 1 }
        search.findViewById<KeyBoardEditText>(R.id.et_search)!!.comfirmEventListener!!()
        val shown = { qc.binding.memberInfoView.findViewById<android.widget.TextView>(R.id.tv_member_info)!!.text.toString() }
        // The member line must show "余额:¥5 " once the search finishes and the login reaches quick
        // cash.
        idleUntil { search.isFinishing && "余额:¥5 " in shown() }
        writeOffWangWus5 { qc.memberBinding.member?.balance == "0.00" }
        // The write-off must reach the quick-cash member view as "余额:¥0 ".
        idleUntil { "余额:¥0 " in shown() }
    }

    /** A digit that takes the quick-cash amount to 1,000,000 is refused; "=" then writes the amount still shown and the keypad goes on from it. */
    @Test
    fun quickCashEqualsAfterARefusedDigitGoesOnFromTheShownAmount() {
        val qc = Robolectric.buildActivity(QuickCashActivity::class.java, quickCashIntent()).setup().get()
        "1000000=+5".forEach { qc.binding.llKeyboard.findViewWithTag<android.view.View>("$it").performClick() }
        assertEquals("100005.00", qc.totalFee)
    }
}
