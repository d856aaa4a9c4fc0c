/*
 * Tests the order screens against the test server's OrderEndpoints and PrintEndpoints. Each test
 * puts orders in the local database, or uses cashSale, and uploads them with UploadOrderWorker. It
 * then drives the orders tab, the order detail, the returned-goods screen, the filter screen and
 * the filtered list. Refunds are checked three ways: the server's order records, the local order
 * rows and the printed receipt text. cancelAfterRefresh holds one cancel scenario that runs both
 * on the filtered list and on the orders tab of the home. OrderEndpoints is reset before each
 * test, so orders from one test cannot show up in another.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import cn.pelvidor.cashier.retail.pkg.ui.mine.MineTestBase
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundInfoReq
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundPayDetail
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundProds
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DataSourceType
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderRefundViewModel
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderViewModel
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderFilterModel
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.SingleChoiceBottomDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.XCommonDatePickerDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
import cn.pelvidor.cashier.widget.PrinterTestBase
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.OrderEndpoints
import stubserver.PrintEndpoints
import java.text.SimpleDateFormat
import java.util.Date

class OrderTest : MineTestBase() {

    @Before
    fun resetOrders() = OrderEndpoints.reset()

    /** An old record: two cups of tea paid in cash, uploaded by the app's upload task. */
    fun uploadedOrder() {
        io {
            // orderTime is the current time, so the order falls inside today's range, which the
            // lists use by default.
            db.xOrderDao().insert(XOrder().apply {
                orderNo = "A1"; storeId = "S2001"; cashierId = "u1"; localStatus = "2"; orderStatus = "2"; payStatus = "1"; refundStatus = "0"
                amt = "20.00"; paidAmt = "20.00"; orderTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            })
            db.xOrderDetailDao().insert(XOrderDetail().apply { orderNo = "A1"; productSaleNo = "P1"; productId = "G1"; specId = "G1-s"; productName = "茶"; salesQuantity = "2"; quantity = "2"; prodPaidAmt = "20.00"; productType = "0" })
            // pmSign "02" is the cash pay sign; the refund request in
            // refundAboveTheSoldQuantityIsRefused uses the same sign.
            db.xOrderFlowDao().insert(XOrderFlow().apply { orderNo = "A1"; payFlowNo = "TA1"; pmSign = "02"; paidAmt = "20.00"; paymentAmt = "20.00" })
        }
        // Starts the upload of the order just inserted; the waits below make the test hold until
        // the server has a copy.
        UploadOrderWorker.startSingleUploadTask(app)
        // The worker runs on WorkManager's threads. The refund and the lists read the stand-in's copy, and a run also ends when its post failed or was cancelled.
        awaitWork("UNIQUE_SINGLE_WORK")
        awaitUploaded("A1")
    }

    @Test
    fun ordersTabOpensDetailThenRefund() {
        uploadedOrder()
        // A bare FragmentActivity hosts the tab, so the tab can be tested without the home screen.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = OrderFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab must list A1 alone before its row is tapped.
        until { tab.mOrderAdapter.items.map { it.orderNo } == listOf("A1") }
        click(tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecy)!!.getChildAt(0))
        // The detail screen is built from the intent the row tap recorded on the host.
        val a = Robolectric.buildActivity(OrderDetailActivity::class.java, org.robolectric.Shadows.shadowOf(host).nextStartedActivity).setup().get()
        until { a.viewModel.orderDetail.value != null }
        assertEquals("茶", a.viewModel.orderDetail.value!!.prodDetailList!!.single().productName)
        click(a, R.id.tv_returned_good)
        // The returned-goods button must launch RejectedGoodsActivity.
        assertEquals(RejectedGoodsActivity::class.java.name, org.robolectric.Shadows.shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownOrderShowsNothing() {
        // The detail is asked for by a number the server does not know, read from the network
        // source.
        val a = Robolectric.buildActivity(OrderDetailActivity::class.java, OrderDetailActivity.getIntent(app, "NOPE", DataSourceType.NET)).setup().get()
        until { toast() == "订单不存在" }
        // The not-found toast leaves the detail empty, so the screen shows nothing.
        assertEquals(null, a.viewModel.orderDetail.value)
    }

    /** The desk cash sale (矿泉水 ×2 and 面包, 满3减1 off the 9.50) gives back one water: refunded on the server, saved, printed with its own figures, listed, and shown on the sale's detail. */
    @Test
    fun refundOfOneWaterIsMadeOnTheServerSavedPrintedListedAndShownOnTheSale() {
        val sale = cashSale()
        PrinterTestBase.cloud()
        val a = Robolectric.buildActivity(RejectedGoodsActivity::class.java, RejectedGoodsActivity.getIntent(app, sale, DataSourceType.LOCAL)).setup().get()
        // ViewModelProvider bound to the activity returns the same view model instance the screen
        // uses.
        val vm = ViewModelProvider(a)[OrderRefundViewModel::class.java]
        until { vm.orderDetail.value != null }
        // The bread back to 0 and the water to 1 with the rows' minus buttons.
        val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRv)!!
        // Each row is found by the product name in its texts. Each iv_sub tap lowers that row's
        // return count by one.
        listOf("面包", "矿泉水").forEach { name -> click((0 until rv.childCount).map(rv::getChildAt).single { name in texts(it) }.findViewById<View>(R.id.iv_sub)!!) }
        click(a, R.id.tv_confirm)
        // Confirming the refund opens exactly one NoticeDialog; its tvEnter confirms the request.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<NoticeDialog>().single()
        click(dialog.requireView().findViewById<View>(cn.pelvidor.lib.common.R.id.tvEnter)!!)
        // The server records the refund as a new order whose refundOrderNo is the sale's number.
        until { OrderEndpoints.orders.values.any { it.order.get("refundOrderNo")?.asString == sale } }
        val refund = OrderEndpoints.orders.values.single { it.order.get("refundOrderNo")?.asString == sale }
        // A refund line carries a negative quantity: one water returned gives "-1".
        assertEquals("-1", refund.details.single().get("salesQuantity").asString)
        val no = refund.order.get("orderNo").asString
        // The refund is also saved locally under its server order number.
        until { io { db.xOrderDao().findByOrderNo(no) } != null }
        // Its receipt (printed by default) holds the water given back with the refund's own figures and the cash paid back.
        val ticket = { PrintEndpoints.printed["PD9"]?.singleOrNull()?.replace(Regex("(<[^>]+>)+"), " ").orEmpty() }
        until { "现金支付 -1.79 " in ticket() }
        // Worked figures: the water's original price is 2.00, its share of the 1.00 off is 0.21
        // (2.00/9.50 of it, rounded) and it paid 2.00 - 0.21 = 1.79, all shown negative.
        listOf(" 矿泉水 2.00 2.00 -1个 -1.79 ", " 商品数量 1 ", " 原价金额 -2.00 ", " 优惠金额 -0.21 ", " 实付金额 -1.79 ").forEach { assertTrue("$it in:${ticket()}", it in ticket()) }
        // The orders tab lists the refund beside its sale, the sale alone under 收款订单 and the refund alone under 退货订单.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = OrderFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab's default list holds the sale and its refund, in either order.
        until { tab.mOrderAdapter.items.map { it.orderNo }.toSet() == setOf(no, sale) }
        click(tab.requireView().findViewById(R.id.ll_order)!!)
        // ll_order opens the query dialog; the test calls the dialog's callback with the 收款订单
        // entry, just as choosing that row would.
        tab.queryDialog!!.itemCallBack!!(tab.viewModel.queryOrderDatas.single { it.key == "收款订单" })
        until { tab.mOrderAdapter.items.map { it.orderNo } == listOf(sale) }
        click(tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecy)!!.getChildAt(0))
        val d = Robolectric.buildActivity(OrderDetailActivity::class.java, org.robolectric.Shadows.shadowOf(host).nextStartedActivity).setup().get()
        until { d.viewModel.orderDetail.value != null }
        // The sale's detail lists the water given back in its returned-goods block.
        val rows = d.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_order)!!.let { r -> (0 until r.childCount).map(r::getChildAt) }
        // The returned-goods header is the first row with a tv_returned_good_count; the returned
        // product is the row just after it.
        val at = rows.indexOfFirst { it.findViewById<View>(R.id.tv_returned_good_count) != null }
        assertEquals("(共1件)", rows[at].requireViewById<android.widget.TextView>(R.id.tv_returned_good_count).text.toString())
        assertEquals(listOf("矿泉水", "数量：x1"), listOf(R.id.tv_name, R.id.tv_count).map { rows[at + 1].requireViewById<android.widget.TextView>(it).text.toString() })
        click(tab.requireView().findViewById(R.id.ll_order)!!)
        // The same dialog with 退货订单 must leave only the refund in the list.
        tab.queryDialog!!.itemCallBack!!(tab.viewModel.queryOrderDatas.single { it.key == "退货订单" })
        until { tab.mOrderAdapter.items.map { it.orderNo } == listOf(no) }
        // The sale is marked partly refunded.
        until { io { db.xOrderDao().findByOrderNo(sale) }.refundStatus == "1" }
    }

    @Test
    fun refundAboveTheSoldQuantityIsRefused() {
        uploadedOrder()
        // The view model is made without any screen; its result shows only as a toast.
        val vm = OrderRefundViewModel()
        // Asks to refund 3 of product G1 at 30.00 when A1 sold only 2, so the server must refuse
        // it.
        vm.refundOrder(RefundInfoReq("A1", "0", "错点", "30.00", mutableListOf(RefundProds("G1", "P1", "3", "30.00")), listOf(RefundPayDetail("02", "30.00"))))
        until { toast() == "退货数量超过可退数量" }
        // No refund order pointing at A1 may exist on the server.
        assertEquals(emptyList<Any>(), OrderEndpoints.orders.values.filter { it.order.get("refundOrderNo")?.asString == "A1" })
    }

    @Test
    fun filteredListFindsTheOrderAndNothingForAnUnknownNumber() {
        uploadedOrder()
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        fun list(no: String?, expect: List<String>) {
            // A range from 2000 to 2999 takes in every order the test made, so only orderNo
            // filters the list.
            val req = OrderQueryReq(orderNo = no, createTimeBegin = "2000-01-01 00:00:00", createTimeEnd = "2999-01-01 00:00:00")
            val a = Robolectric.buildActivity(OrderListFilterActivity::class.java, OrderListFilterActivity.getIntent(host, req)).setup().get()
            val vm = ViewModelProvider(a)[OrderViewModel::class.java]
            // The list starts out empty: an empty answer has landed only once the screen shows its empty view.
            until { vm.mOrderDatas.value?.map { it.orderNo } == expect && a.requireViewById<View>(R.id.empty).isShown == expect.isEmpty() }
        }
        list(null, listOf("A1"))
        list("NOPE", emptyList())
    }

    /** An unpaid share-pay order of today at [time], uploaded by the app's upload task. */
    fun shareOrder(no: String, time: String) {
        // Today's date plus the given time: S1 at 00:00:01 and S2 at 00:00:02. The lists show
        // newest first, so S2 comes before S1.
        val at = SimpleDateFormat("yyyy-MM-dd ").format(Date()) + time
        io {
            db.xOrderDao().insert(XOrder().apply { orderNo = no; storeId = "S2001"; cashierId = "u1"; localStatus = "2"; orderStatus = "1"; payStatus = "0"; refundStatus = "0"; amt = "5.00"; paidAmt = "5.00"; orderTime = at })
            // Both share-pay orders are unpaid; each card's tv_cancel button is the path under
            // test.
            db.xOrderFlowDao().insert(XOrderFlow().apply { orderNo = no; payFlowNo = "T$no"; pmSign = PayMode.SHARE.pmSign; paidAmt = "5.00"; paymentAmt = "5.00" })
        }
        UploadOrderWorker.startSingleUploadTask(app)
        awaitUploaded(no)
    }

    /** Cancel is tapped on S1; S2 comes in and the list is pulled to refresh while the dialog is open, moving S1 down: confirming cancels S1. */
    fun cancelAfterRefresh(fm: androidx.fragment.app.FragmentManager, list: View, shown: () -> List<String?>?) {
        val rv = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecy)!!
        // Waits until S1 alone is listed and its row has been laid out, so child 0 is S1.
        until { shown() == listOf("S1") && rv.childCount > 0 }
        // Tapping cancel opens a NoticeDialog that stays open while the list changes below.
        click(rv.getChildAt(0).findViewById<View>(R.id.tv_cancel)!!)
        shareOrder("S2", "00:00:02")
        val swipe = list.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh puts S2 at the top and moves S1 to the second row, where it sits when the
        // cancel is confirmed.
        until { shown() == listOf("S2", "S1") }
        // Confirming must cancel S1, the order that was tapped, and not S2, which now holds the
        // tapped position.
        click(fm.fragments.filterIsInstance<NoticeDialog>().single().requireView().findViewById<View>(cn.pelvidor.lib.common.R.id.tvEnter)!!)
        // Status "5" on the server's copy of S1 marks it cancelled.
        until { OrderEndpoints.orders["S1"]?.order?.get("orderStatus")?.asString == "5" }
        assertEquals(null, OrderEndpoints.orders["S2"])
    }

    @Test
    fun filteredListCancelsTheTappedOrderAfterARefresh() {
        shareOrder("S1", "00:00:01")
        val req = OrderQueryReq(createTimeBegin = "2000-01-01 00:00:00", createTimeEnd = "2999-01-01 00:00:00")
        val a = Robolectric.buildActivity(OrderListFilterActivity::class.java, OrderListFilterActivity.getIntent(app, req)).setup().get()
        val vm = ViewModelProvider(a)[OrderViewModel::class.java]
        // The filtered list reports its rows through the view model's mOrderDatas.
        cancelAfterRefresh(a.supportFragmentManager, a.window.decorView) { vm.mOrderDatas.value?.map { it.orderNo } }
    }

    @Test
    fun ordersTabCancelsTheTappedOrderAfterARefresh() {
        shareOrder("S1", "00:00:01")
        // The tab as the home screen holds it (its second page).
        val home = Robolectric.buildActivity(cn.pelvidor.cashier.retail.pkg.ui.RetailHomeActivity::class.java, homeIntent).setup().get()
        // FragmentStateAdapter tags each page "f" plus its item id; with ids equal to positions,
        // "f1" is the second page.
        until { home.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val tab = home.supportFragmentManager.findFragmentByTag("f1") as OrderFragment
        // The tab reports its rows through its adapter's items.
        cancelAfterRefresh(home.supportFragmentManager, tab.requireView()) { tab.mOrderAdapter.items.map { it.orderNo } }
    }

    /** The orders tab's filter icon: the filter opens on its defaults (today, this device, every pay mode); 现金支付 lists today's cash sale from the desk. */
    @Test
    fun filterOpensWithDefaultsAndListsTodaysCashOrders() {
        val no = cashSale()
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = OrderFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Its row counts its three pieces (two lines).
        until { tab.mOrderAdapter.items.map { it.orderNo } == listOf(no) }
        assertEquals(true, texts(tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecy)!!.getChildAt(0)).contains("3件"))
        click(tab.requireView().findViewById<View>(R.id.iv_filter)!!)
        val f = Robolectric.buildActivity(OrderFilterActivity::class.java, org.robolectric.Shadows.shadowOf(host).nextStartedActivity).setup().get()
        // The filter opens with source 当前设备 and pay types 全部.
        assertEquals(listOf("当前设备", "全部"), listOf(R.id.tv_from, R.id.tv_pay_types).map { f.requireViewById<android.widget.TextView>(it).text.toString() })
        // Pay modes load after the screen opens; the cash mode must be there before the picker is
        // opened.
        until { ViewModelProvider(f)[OrderFilterModel::class.java].payModels.any { it.name == "现金支付" } }
        click(f, R.id.ll_pay_types)
        // The pay-type picker is a SingleChoiceBottomDialog; its row is chosen by the 现金支付 text.
        val rv = f.supportFragmentManager.fragments.filterIsInstance<SingleChoiceBottomDialog<*>>().single().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.m_recycler)!!
        click((0 until rv.childCount).map(rv::getChildAt).single { texts(it).contains("现金支付") })
        click(f, R.id.tv_confirm)
        // Confirming the filter launches the filtered list with the chosen filter.
        val a = Robolectric.buildActivity(OrderListFilterActivity::class.java, org.robolectric.Shadows.shadowOf(f).nextStartedActivity).setup().get()
        until { ViewModelProvider(a)[OrderViewModel::class.java].mOrderDatas.value?.map { it.orderNo } == listOf(no) }
    }

    /** A range picked on the filter's date row is what the list is filtered by, so no preset day (今天 at first) stays marked. */
    @Test
    fun pickedRangeOnTheFilterLeavesNoPresetDayMarked() {
        val f = Robolectric.buildActivity(OrderFilterActivity::class.java, OrderFilterActivity.getIntent(app)).setup().get()
        val chips = f.binding.filterTime.mRv
        // A day chip counts as marked when its tv_name text has the uikit_main colour; the lambda
        // returns the marked chips' texts.
        val marked = { (0 until chips.childCount).map(chips::getChildAt).filter { it.findViewById<android.widget.TextView>(R.id.tv_name)!!.currentTextColor == f.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main) }.flatMap(::texts) }
        until { marked() == listOf("今天") }
        click(f.binding.filterDate.llTimeFilter)
        // Confirms the date picker on its preset range without changing it.
        click(f.supportFragmentManager.fragments.filterIsInstance<XCommonDatePickerDialog>().single().binding.tvConfirm)
        // The picked range starts on the day that getBeforeDaysTime(30) gives in yyyy-MM-dd.
        until { f.binding.filterDate.startTime.text.startsWith(DateUtil.getBeforeDaysTime(30, "yyyy-MM-dd")) }
        // Once a custom range is set, no preset day chip may stay marked.
        assertEquals(emptyList<String>(), marked())
    }
}
