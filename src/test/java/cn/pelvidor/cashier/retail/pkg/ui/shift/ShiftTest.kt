/*
 * Tests the shift screens and `ShiftManager` against one open shift holding a paid 12.50 cash sale
 * with a 100 cash box. `openShift` points the manager's lazily held DAOs at this test's database
 * and stores the shift and sale before each test. The tests then read the summary view model's
 * state, perform handovers and refunds, and check the shift logs and flows those actions write.
 * Work runs off the main thread, so every check waits with `until`, and screens are built from the
 * intents their hosts start.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.pelvidor.cashier.init.vm
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.tickets.ShiftCommand
import cn.pelvidor.cashier.retail.pkg.ui.mine.MineTestBase
import cn.pelvidor.cashier.retail.pkg.ui.order.RejectedGoodsActivity
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DataSourceType
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderRefundViewModel
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.PayItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.view.ShiftExpandView
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.ShiftGoodSaleDetailViewModel
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.ShiftViewReportViewModel
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.widget.ticktes.PrintRowEntity
import com.airbnb.mvrx.withState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.MemberEndpoints

/**
 * Each test starts from the shift and sale that `openShift` stores, plus a 100 cash box.
 */
class ShiftTest : MineTestBase() {
    /**
     * The shift opened before each test; tests read and save it by its shift number.
     */
    private lateinit var log: XShiftLog

    @Before
    fun openShift() {
        // A 100 cash box with the box open, so the expected cash is 100 + 12.50 = 112.50.
        XCache.cashBoxMoney = "100"; XCache.openCashBox = true
        // ShiftManager keeps its DAOs for the whole process: point them at this test's database.
        mapOf("db" to db, "orderDao" to db.xOrderDao(), "shiftLogDao" to db.xShiftLogDao(), "shiftFlowDao" to db.xShiftFlowDao(), "shiftItemDao" to db.xShiftItemDao())
            .forEach { (k, v) -> ShiftManager::class.java.getDeclaredField("$k\$delegate").apply { isAccessible = true }.get(null).let { l -> l.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(l, v) } }
        log = ShiftManager.createShiftLog()
        io {
            db.xShiftLogDao().insert(log)
            // A cash sale of this shift, paid.
            db.xOrderDao().insert(XOrder().apply { orderNo = "S1"; storeId = "S2001"; cashierId = log.cashierId; shiftNo = log.shiftNo; orderStatus = "4"; payStatus = "1"; pmSign = "02"; paidAmt = "12.50"; amt = "12.50" })
            // The flow row carries the pay name "现金" that the summary and the shift flows read.
            db.xOrderFlowDao().insert(XOrderFlow().apply { orderNo = "S1"; pmSign = "02"; payName = "现金"; paidAmt = "12.50" })
        }
        // Clears members and trades kept on the member endpoint, so the member-stored figures
        // start empty in each test.
        MemberEndpoints.members.clear(); MemberEndpoints.trades.clear()
    }

    private fun openMain(): FragmentActivity {
        // Opened the way the mine tab opens it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShiftCommonActivity.startShiftMain(host)
        // The shift screen is built from the intent `startShiftMain` started, so it gets the same
        // extras the real caller passes.
        val a = Robolectric.buildActivity(ShiftCommonActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        until { a.supportFragmentManager.fragments.any { it is ShiftMainFragment } }
        return a
    }

    private fun FragmentActivity.main() = supportFragmentManager.fragments.filterIsInstance<ShiftMainFragment>().single()

    @Test
    fun summaryShowsExpectedCashAndHandoverClosesTheShift() {
        val a = openMain()
        val vm = a.main().viewModel
        until { withState(vm) { it.expectedCashRow != null && it.memberStoredRow != null } }
        // Expected cash = cash box 100 + cash sales 12.50.
        assertEquals("112.50", withState(vm) { it.expectedCashRow!!.value })
        assertEquals("现金" to "12.50", withState(vm) { it.actualAmountSubItems.single().let { i -> i.label to i.value } })
        // 展开全部 opens every group and then offers 收起全部.
        val action = a.requireViewById<android.view.View>(R.id.sv_reconciliation_header).requireViewById<android.widget.TextView>(R.id.tv_right_action)
        // Clicking "展开全部" expands both groups.
        click(action)
        // The state changes off the main thread; the header shows it once the main thread has drawn that state.
        until { withState(vm) { it.isActualAmountExpanded && it.isMemberStoredExpanded } && action.text.toString() == "收起全部" }
        click(a, R.id.btn_only_shift)
        val dialog = a.main().childFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
        // The handover confirmation is a child dialog of the main fragment; `tvEnter` confirms it.
        click(dialog.requireView().findViewById<android.view.View>(cn.pelvidor.lib.common.R.id.tvEnter)!!)
        // The handover closes the shift, clears the cash box and opens the next shift, in that order, off the main thread.
        until { io { db.xShiftLogDao().getShiftLogByShiftNo(log.shiftNo)?.shiftStatus } == "1" && XCache.cashBoxMoney == null && io { db.xShiftLogDao().loadAll().size } == 2 }
        io {
            val closed = db.xShiftLogDao().getShiftLogByShiftNo(log.shiftNo)!!
            // The handed-over cash saved with the shift equals the expected 112.50.
            assertEquals("112.50", closed.handCash)
            // The handover opened the next shift.
            assertEquals(listOf("0"), db.xShiftLogDao().loadAll().filter { it.shiftNo != log.shiftNo }.map { it.shiftStatus })
            // The reprint reads the pay names kept with the shift.
            assertEquals("现金" to "12.50", db.xShiftFlowDao().getShiftFlowsByShiftNo(log.shiftNo).single { it.pmSign == "02" }.let { it.payName to it.amount })
        }
    }

    /** A desk cash sale refunded in the next shift: that shift's reprint names the cash of the sale and of the refund. */
    @Test
    fun reprintNamesThePayModeOfASaleRefundedInTheShift() {
        // The opened shift is saved with an end time equal to its start time before the sale, and
        // the sale and its refund are then read under the shift `InitCache.shiftNo` names.
        io { ShiftManager.saveShift(log.apply { endTime = startTime }, emptyList()) }
        val no = cashSale()
        val a = Robolectric.buildActivity(RejectedGoodsActivity::class.java, RejectedGoodsActivity.getIntent(app, no, DataSourceType.LOCAL)).setup().get()
        until { ViewModelProvider(a)[OrderRefundViewModel::class.java].orderDetail.value != null }
        click(a, R.id.tv_confirm)
        click(a.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single().requireView().findViewById<android.view.View>(cn.pelvidor.lib.common.R.id.tvEnter)!!)
        // Waits for refund status "2" on the refunded order before the shift is saved.
        until { io { db.xOrderDao().findByOrderNo(no) }.refundStatus == "2" }
        val next = io { db.xShiftLogDao().getShiftLogByShiftNo(InitCache.shiftNo)!! }
        io { ShiftManager.saveShift(next.apply { endTime = startTime }, emptyList()) }
        // That shift must hold two flows, the sale and the refund, both named "现金支付".
        assertEquals(listOf("现金支付", "现金支付"), io { db.xShiftFlowDao().getShiftFlowsByShiftNo(next.shiftNo) }.map { it.payName })
    }

    @Test
    fun editedExpectedCashIsKeptWithItsRecordAndNonNumbersCountAsZero() {
        val vm = openMain().main().viewModel
        until { withState(vm) { it.expectedCashRow != null } }
        // Setting 120 with the reason "点错" must keep a record whose origin amount is the former
        // 112.50.
        vm.updateExpectedCash("120", "点错")
        until { withState(vm) { it.cashModifyRecord.size == 1 } }
        assertEquals("120", withState(vm) { it.expectedCashRow!!.value })
        assertEquals("112.50", withState(vm) { it.cashModifyRecord.single().originAmt })
        // "abc" is not a number, so the row is set to "0", and a second record is still added.
        vm.updateExpectedCash("abc")
        until { withState(vm) { it.cashModifyRecord.size == 2 } }
        assertEquals("0", withState(vm) { it.expectedCashRow!!.value })
    }

    @Test
    fun recordsListHandedOverShifts() {
        // Saving the shift with handed cash makes it a handed-over shift that the record list must
        // show.
        io { ShiftManager.saveShift(log.apply { endTime = startTime; handCash = "112.50" }, emptyList()) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShiftCommonActivity.startShiftRecord(host)
        val a = Robolectric.buildActivity(ShiftCommonActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val vm = a.supportFragmentManager.fragments.filterIsInstance<ShiftRecordFragment>().single().viewModel
        until { withState(vm) { it.recordList.any { r -> r.shiftNo == log.shiftNo } } }
    }

    @Test
    fun slipRowsMarkReprintAndSumPayWays() {
        val rows = ShiftCommand().getShiftData(ShiftPrintBean(isReprint = true, isPreview = true,
            payWayList = listOf(PayItem("02", "现金", "2", "12.5"), PayItem("03", "会员", "1", "3"))))
        val text = PrintRowEntity.toJson(rows)
        // `isReprint` must add "补打", and the slip must not contain "预览" even with `isPreview`
        // true.
        assertTrue(text.contains("补打")); assertFalse(text.contains("预览"))
        assertTrue(text.contains("15.50"))
    }

    @Test
    fun autoHandoverWaitsSevenDays() {
        var within = false
        // A shift created moments before is within 7 days, so the callback must run and the shift
        // must stay at status "0".
        io { ShiftManager.checkAutoShift(log, notWithin7DaysCallback = { within = true }) }
        assertTrue(within)
        io { assertEquals("0", db.xShiftLogDao().getShiftLogByShiftNo(log.shiftNo)!!.shiftStatus) }
    }

    private fun FragmentActivity.next(): FragmentActivity {
        // Waits for the started intent and builds the next shift screen from it.
        until { shadowOf(this).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ShiftCommonActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    private inline fun <reified T> FragmentActivity.page(): T {
        // Waits until a fragment of type `T` is attached, then requires exactly one.
        until { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun previewOpensTheSlipAndTheSalesHeaderOpensGoodsSold() {
        // A detail line of 2 of "茶" on sale S1 gives the goods-sold page one row to list.
        io { db.xOrderDetailDao().insert(XOrderDetail().apply { orderNo = "S1"; productSaleNo = "P1"; productId = "G1"; productName = "茶"; salesQuantity = "2"; quantity = "2"; prodPaidAmt = "12.50" }) }
        val a = openMain()
        until { withState(a.main().viewModel) { it.memberStoredRow != null } }
        click(a, R.id.btn_preview_print)
        val report = a.next().page<ShiftViewReportFragment>()
        // The report must reach six view sections before the sales header is used.
        until { withState(report.vm<ShiftViewReportViewModel>()) { it.shiftViewList.size } == 6 }
        val details = a.findViewById<ShiftExpandView>(R.id.sv_sales_header)!!.binding.tvRightAction
        // The sales header's action reads "查看明细" once it is ready to open goods sold.
        until { details.text.toString() == "查看明细" }
        click(details)
        val goods = a.next().page<ShiftGoodSaleDetailFragment>()
        // Goods sold must list exactly "茶" with quantity "2".
        until { withState(goods.vm<ShiftGoodSaleDetailViewModel>()) { it.items.map { i -> i.productName to i.salesQuantity } } == listOf("茶" to "2") }
    }
}
