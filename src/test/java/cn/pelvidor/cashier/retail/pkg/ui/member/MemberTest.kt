/*
 * Robolectric tests that drive each member page of the retail cashier against an in-process member
 * server, checking both what the screens show and what the server and local database end up
 * holding. Most tests open MemberCommonActivity with a page type and a Bundle of arguments, act
 * through view ids, then wait with until or runUntil for changes made off the main thread.
 * Checkout tests first build a one-item session with price 10 and log 张三 into it, so that pages
 * which get its session id can read and change that session's member. Results that Robolectric
 * does not deliver on its own are passed back by hand with receiveResult, the same way a real
 * activity result would arrive.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.ext.loginInMember
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.dialog.MemberHxAndBlDialog
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.cashier.retail.pkg.ui.member.pay.MemberPayContract
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberDetailViewModel
import cn.pelvidor.cashier.retail.pkg.ui.settlement.SettlementHomeActivity
import cn.pelvidor.cashier.retail.pkg.ui.cashier.ScanCashFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.view.MemberInfoView
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.uikit.R.color.uikit_black_666666
import cn.pelvidor.lib.uikit.R.drawable.uikit_icon_member_level_1
import cn.pelvidor.cashier.retail.pkg.ui.mine.MineTestBase
import cn.pelvidor.lib.common.devices.scanner.BarcodeScannerManager
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.widget.keyboard.KeyBoardEditText
import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.PrinterTestBase
import cn.pelvidor.widget.export.WidgetService
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.MemberEndpoints
import stubserver.RetailDataEndpoints

/** The member screens against the stand-in CRM: member 张三 (13800000001, balance 220, 500 points) is on the server. */
class MemberTest : MineTestBase() {
    /**
     * A getter rather than a stored value, so each read takes the server's current first member
     * and sees any balance or status the tests changed.
     */
    private val zhang get() = MemberEndpoints.members.first()

    /**
     * Starts a fresh order, opens a cashier session keyed by its order number and puts one item in
     * it (quantity 1, total 10). It returns only after pricing has finished on the io dispatcher,
     * so callers read settled totals.
     */
    private fun session(): CheckoutSession {
        OrderManager.createNewOrder()
        val s = CheckoutSessionManager.openCashierSession(OrderManager.xOrder!!.orderNo, null)
        s.updateProducts(listOf(MultipleQueryProduct(productSaleNo = "P1", sourceLineId = "L1", pName = "水", salePrice = "10", finalPrice = "10", totalPrice = "10", originalTotalPrice = "10", amount = BigDecimal.ONE)))
        io { s.awaitPricing() }
        return s
    }

    /**
     * The page type goes in under "PAGE_TYPE", then the caller's extra arguments are added to the
     * same Bundle. setup() runs the activity up to resumed, and idle() drains the work that
     * startup posted.
     */
    private fun open(type: MemberPageType, args: Bundle.() -> Unit = {}): FragmentActivity =
        Robolectric.buildActivity(MemberCommonActivity::class.java, MemberCommonActivity.intent(app, Bundle().apply { addArgs(type.type, "PAGE_TYPE"); args() })).setup().get().also { idle() }

    /**
     * Builds 张三 locally from the server's values with status 1 and asserts that logging him into
     * the session succeeded.
     */
    private fun login(s: CheckoutSession) = assertTrue(MemberInfo(id = "1", memberNo = zhang.memberNo, phone = zhang.phone, balance = zhang.balance, score = zhang.score, memberStatus = 1).loginInMember(s.state.value.sessionId))
    /**
     * Throws if no fragment of the member package is attached, so call it only after the page has
     * been set up.
     */
    private fun FragmentActivity.page(): Fragment = supportFragmentManager.fragments.first { it.javaClass.name.contains(".member.") }
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.type(id: Int, s: String) { findViewById<EditText>(id)!!.setText(s); idle() }
    /**
     * The member list is a ConcatAdapter. Only the MemberManagerAdapter part holds members, and
     * its nick names in order are what the tests compare.
     */
    private fun listed(a: Activity) = (a.findViewById<RecyclerView>(R.id.rv_member)!!.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.filterIsInstance<cn.pelvidor.cashier.retail.pkg.ui.member.adapter.MemberManagerAdapter>().first().items.map { it.nickName }
    /**
     * Reads 0 when the RecyclerView has no adapter yet, so until loops keep waiting instead of
     * failing.
     */
    private fun Activity.items(id: Int) = findViewById<RecyclerView>(id)!!.adapter?.itemCount ?: 0

    @Test
    fun typedPhoneFindsMemberAndLogsIntoCheckout() {
        val s = session()
        val a = open(MemberPageType.SEARCH) { addArgs(s.state.value.sessionId, "CHECKOUT_SESSION_ID") }
        a.type(R.id.et_search, "13800000001")
        // Moves the main looper's clock forward 50 ms so work that the typing posted with a delay
        // can run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        until { a.items(R.id.rv_member) == 1 }
        // Fires the search field's confirm action directly, which selects the single result and
        // finishes the page with RESULT_OK.
        a.findViewById<KeyBoardEditText>(R.id.et_search)!!.comfirmEventListener!!()
        until { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("13800000001", s.state.value.member?.phone)
    }

    @Test
    fun memberWithLevelIsSearchedOpenedAndPaysAtTheDesk() {
        // After the sync 张三 has the store's first level (levelIndex 0): icon 1, grey text. The cart's member entry opens the search.
        val f = desk<ScanCashFragment>(0)
        // The member price applies only with an item in the cart, so the scan must be priced
        // before the member entry is used.
        f.handleScanResult("6901234567890"); runUntil { f.cart.size == 1 && f.payable != null }
        val entry = f.requireView().findViewById<MemberInfoView>(R.id.member_info_view)!!
        click(entry.findViewById(R.id.ll_member_content_layout)!!)
        // The entry's click only records an intent on the shadow activity, and here that intent is
        // launched by hand.
        val a = Robolectric.buildActivity(MemberCommonActivity::class.java, shadowOf(f.requireActivity()).nextStartedActivity).setup().get()
        a.type(R.id.et_search, "13800000001")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // Waits for the level text as well as the row, because the level name comes from the
        // synced levels and not from the search result.
        until { a.items(R.id.rv_member) == 1 && a.text(R.id.tv_member_level_text) == "普通会员" }
        a.findViewById<KeyBoardEditText>(R.id.et_search)!!.comfirmEventListener!!()
        until { a.isFinishing }
        // The cart shows him with his level's icon; the entry now opens his detail with the level's colour.
        until { shadowOf(entry.findViewById<ImageView>(R.id.iv_member_level_icon)!!.drawable).createdFromResId == uikit_icon_member_level_1 }
        click(entry.findViewById(R.id.ll_member_content_layout)!!)
        val d = Robolectric.buildActivity(MemberCommonActivity::class.java, shadowOf(f.requireActivity()).nextStartedActivity).setup().get()
        until { d.text(R.id.tv_member_level_text) == "普通会员" }
        assertEquals(app.getColor(uikit_black_666666), d.findViewById<TextView>(R.id.tv_member_level_text)!!.currentTextColor)
        // The desk's member row pays the member price (1.50) from his balance.
        f.toCashierDesk()
        val toDesk = shadowOf(f.requireActivity()).nextStartedActivity
        val desk = Robolectric.buildActivity(SettlementHomeActivity::class.java, toDesk).setup().get()
        desk.clickPayRow(PayMode.MEMBER)
        // The order number is read before paying so the saved order can be looked up after the
        // desk closes.
        val no = desk.viewModel.getCheckoutState()!!.orderNo!!
        val toPay = shadowOf(desk).nextStartedActivity
        val p = Robolectric.buildActivity(MemberCommonActivity::class.java, toPay).setup().get().also { idle() }
        click(p, R.id.ll_pay)
        until { p.isFinishing }
        // The pay page's result is handed to the desk by hand. Without this the desk never
        // finishes, and the balance stays at 220 rather than 220 − 1.50 = 218.50.
        shadowOf(desk).receiveResult(toPay, shadowOf(p).resultCode, shadowOf(p).resultIntent)
        until { desk.isFinishing }
        assertEquals("218.50", zhang.balance)
        assertEquals("1", io { db.xOrderDao().findByOrderNo(no) }.payStatus)
        // The order keeps its member: saved, and uploaded once the cart takes the desk's result.
        val member = listOf(zhang.memberNo, zhang.nickName, zhang.phone, zhang.memberCardNo)
        assertEquals(member, io { db.xOrderDao().findByOrderNo(no) }.run { listOf(memberNo, consumerName, consumerPhone, memberCardNo) })
        // Passing the desk's result on to the cart is what starts the order upload checked next.
        shadowOf(f.requireActivity()).receiveResult(toDesk, shadowOf(desk).resultCode, shadowOf(desk).resultIntent)
        until { RetailDataEndpoints.orders[no] != null }
        // The uploaded JSON keys mno, cname, cphone and mdno are read in the same order as the
        // member list above.
        assertEquals(member, com.google.gson.JsonParser.parseString(RetailDataEndpoints.orders[no]).asJsonObject.run { listOf("mno", "cname", "cphone", "mdno").map { get(it).asString } })
    }

    @Test
    fun managerListsActiveMembersThenFiltersByStatusAndKeyword() {
        // Status 2 keeps 李四 out of the first listing, which shows only 张三.
        MemberEndpoints.register("13900000002", "李四").memberStatus = 2
        val a = open(MemberPageType.MANAGER)
        until { listed(a) == listOf("张三") }
        click(a, R.id.iv_filter)
        var r: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes the intent it returns, so it is stored on the first
        // non-null read. The r != null check stops any later call from taking a second intent.
        until { r != null || shadowOf(a).nextStartedActivityForResult.also { r = it } != null }
        val req = r!!
        val f = Robolectric.buildActivity(MemberCommonActivity::class.java, req.intent).setup().get().also { idle() }
        val rv = f.findViewById<RecyclerView>(R.id.rv_member_status)!!
        // The statuses are set in the view model's state off the main thread and drawn later on it.
        until { rv.findViewHolderForAdapterPosition(2) != null }
        // Picks the third status row. After confirming, the list holds only 李四, the stopped
        // member.
        click(rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.tv_filter_name)!!)
        click(f, R.id.tv_confirm)
        until { f.isFinishing }
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(f).resultIntent)
        until { listed(a) == listOf("李四") }
        a.type(R.id.et_search, "张三")
        (a.page() as MemberManagerFragment).goSearch()
        until { listed(a).isEmpty() }
    }

    @Test
    fun aScannedMemberCodeFindsTheMemberInManagement() {
        MemberEndpoints.register("13900000002", "李四")
        val a = open(MemberPageType.MANAGER)
        until { listed(a) == listOf("张三", "李四") }
        // The scanned code is the card number with the "LC" prefix, and the list narrows to its
        // owner.
        BarcodeScannerManager.dispatchScanResult("LC" + zhang.memberCardNo)
        until { listed(a) == listOf("张三") }
    }

    @Test
    fun detailShowsMemberAndStoppingLocksItInOpenSessions() {
        val s = session()
        login(s)
        val a = open(MemberPageType.DETAIL) { addArgs("1", "MEMBER_ID") }
        until { a.text(R.id.tv_nick_name) == "张三" }
        // Stopping goes through the view model. The until below needs both the server record and
        // the open session's member to reach status 2.
        detailVm(a).stopMember("1")
        until { zhang.memberStatus == 2 && s.state.value.member?.memberStatus == 2 }
    }

    /**
     * The view model sits in a Kotlin lazy delegate, so its backing field viewStateModel$delegate
     * is read by reflection and forced through Lazy.value.
     */
    private fun detailVm(a: FragmentActivity): MemberDetailViewModel =
        MemberDetailFragment::class.java.getDeclaredField("viewStateModel\$delegate").apply { isAccessible = true }.get(a.page()).let { (it as Lazy<*>).value as MemberDetailViewModel }

    @Test
    fun writeOffInDialogChecksBalanceThenTakesIt() {
        val a = open(MemberPageType.DETAIL) { addArgs("1", "MEMBER_ID") }
        until { a.text(R.id.tv_nick_name) == "张三" }
        click(a, R.id.tv_hx_and_bl)
        until { a.page().childFragmentManager.fragments.any { it is MemberHxAndBlDialog && it.view != null } }
        val v = a.page().childFragmentManager.fragments.filterIsInstance<MemberHxAndBlDialog>().first().requireView()
        v.findViewById<EditText>(R.id.et_admin_password)!!.setText("123456")
        // Writing off 500 is more than his balance of 220, so the dialog rejects it with a toast
        // and leaves the server unchanged.
        v.findViewById<EditText>(R.id.et_hx_bl_balance)!!.setText("500")
        click(v.findViewById(R.id.tv_confirm_update)!!)
        until { toast() == "实充余额不足" }
        v.findViewById<EditText>(R.id.et_hx_bl_balance)!!.setText("10")
        click(v.findViewById(R.id.tv_confirm_update)!!)
        // The second attempt takes 10 from both the paid-in balance and the total balance (220 −
        // 10 = 210).
        until { zhang.payBalance == "190.00" && zhang.balance == "210.00" }
    }

    @Test
    fun editSavesProfileAndRejectsLongRemark() {
        val a = open(MemberPageType.EDIT_INFO) { addArgs(MemberInfo(id = "1", phone = "13800000001", nickName = "张三", sex = 1), "MEMBER_INFO") }
        // The 21-character remark is turned down with a toast, and the two-character remark typed
        // afterwards saves.
        a.type(R.id.et_nick_name, "张小三"); a.type(R.id.et_remark, "x".repeat(21))
        click(a, R.id.tv_confirm_update)
        until { toast() == "备注最多20个字" }
        a.type(R.id.et_remark, "常客")
        click(a, R.id.tv_confirm_update)
        until { zhang.nickName == "张小三" && zhang.remark == "常客" }
    }

    @Test
    fun editingAMemberWithNoBirthdaySendsNone() {
        // 张三 has no birthday: the field shows its hint, and saving leaves his birthday unset.
        val a = open(MemberPageType.EDIT_INFO) { addArgs(MemberInfo(id = "1", phone = "13800000001", nickName = "张三", sex = 1), "MEMBER_INFO") }
        a.type(R.id.et_nick_name, "张小三")
        click(a, R.id.tv_confirm_update)
        until { zhang.nickName == "张小三" }
        // Checked only once the nick name has saved, so the save request has already been handled.
        assertNull(zhang.birthday)
    }

    @Test
    fun registerByPhoneLogsNewMemberIn() {
        val s = session()
        // The 7-digit phone from the search prefills the form. IS_NEED_LOGIN_IN makes the new
        // member log into the given session.
        val a = open(MemberPageType.REGISTER) { addArgs(s.state.value.sessionId, "CHECKOUT_SESSION_ID"); addArgs(true, "IS_NEED_LOGIN_IN"); addArgs("1390000", "SEARCH_PHONE") }
        // The form's check runs after it opens: the incomplete phone keeps the button off.
        until { a.findViewById<TextView>(R.id.tv_save_or_register)!!.let { it.text == "提交注册" && !it.isEnabled } }
        a.type(R.id.et_phone, "13900000003"); a.type(R.id.et_nick_name, "王五")
        until { a.findViewById<TextView>(R.id.tv_save_or_register)!!.isEnabled }
        click(a, R.id.tv_save_or_register)
        until { s.state.value.member?.phone == "13900000003" }
        assertEquals("王五", MemberEndpoints.members.last().nickName)
    }

    @Test
    fun selfRegistrationQrIsDrawnAtItsSizeWithTheStoresCode() {
        val a = open(MemberPageType.REGISTER)
        val qr = a.findViewById<ImageView>(R.id.iv_qrcode)!!
        until { qr.drawable != null }
        val b = (qr.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The bitmap is 154 dp wide in pixels, for example 154 × 1.5 = 231 at a density of 1.5,
        // with toInt() truncating.
        assertEquals((154 * app.resources.displayMetrics.density).toInt(), b.width)
        // Read back as a scanner would: it carries the logged-in store's code.
        val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        // PURE_BARCODE tells ZXing the image holds only the code, with no border or skew to search
        // for.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertTrue(text, text.endsWith("store_code=S2001"))
    }

    private fun rechargePage(): FragmentActivity {
        // The sync must come first so the page can load its two pay ways and two recharge actions.
        sync()
        return open(MemberPageType.RECHARGE) { addArgs(zhang.memberNo, "MEMBER_NO") }.also { a -> until { a.items(R.id.rv_pay_ways) == 2 && a.items(R.id.rv_recharge_action) == 2 } }
    }

    @Test
    fun cashRechargeAddsRuleGiftToBalanceAndPrintsItsTime() = PrinterTestBase.LanPrinter().use { lan ->
        io { DeviceDataBase.database.printDeviceDao().insert(PrinterTestBase.lanDevice()) }
        io { WidgetService.instance.tryConnectAllDevices(app) }
        val a = rechargePage()
        val rv = a.findViewById<RecyclerView>(R.id.rv_pay_ways)!!
        // The synced pay ways: scan, then cash.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.ll_root)!!.performClick(); idle()
        a.type(R.id.et_recharge_amt, "0")
        click(a, R.id.tv_confirm_recharge)
        // An amount of 0 is rejected with a toast and no trade is made.
        until { toast() == "请输入充值金额" }
        a.type(R.id.et_recharge_amt, "100")
        click(a, R.id.tv_confirm_recharge)
        // A recharge of 100 plus a gift of 10 gives 220 + 110 = 330.
        until { zhang.balance == "330.00" }
        assertEquals("110.00", MemberEndpoints.trades.last().let { (it.pay + it.give).setScale(2).toPlainString() })
        // The receipt (printing is on by default) names the recharge's own time.
        val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(MemberEndpoints.trades.last().time)
        // The receipt bytes are decoded as GBK. The time in them must equal the trade's own time
        // in yyyy-MM-dd HH:mm:ss form.
        until { String(lan.bytes, charset("GBK")).contains("交易时间：$time") }
        PrinterTestBase.closePrinters()
    }

    @Test
    fun scannedRechargeIsPolledUntilPaid() {
        // The page starts with the amount 50 and a scanned payment code, and the first trade
        // appears on the server before any polling.
        val a = open(MemberPageType.RECHARGE_SCAN_PAY) { addArgs("50", "TOTAL_FEE"); addArgs(zhang.memberNo, "MEMBER_NO"); addArgs("134567890123456789", "BAR_CODE") }
        until { MemberEndpoints.trades.isNotEmpty() }
        val end = System.currentTimeMillis() + 10_000
        // Each round moves the looper clock forward 3 s so the next poll runs. check() throws if
        // 10 s of wall-clock time pass without the page finishing.
        while (!a.isFinishing) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); check(System.currentTimeMillis() < end); Thread.sleep(10) }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // 220 + 50 = 270 once the polled payment is paid.
        assertEquals("270.00", zhang.balance)
    }

    private fun pay(s: CheckoutSession, quick: Boolean): FragmentActivity {
        // The login reprices the session off the main thread, and the pay screen refuses to pay until that pricing has settled.
        io { s.awaitPricing() }
        // The amount is 10.00 and stillCashPay is set from quick.
        val intent = MemberPayContract().createIntent(app, MemberPayParam(s.state.value.sessionId, "10.00", s.state.value.orderNo, stillCashPay = quick))
        return Robolectric.buildActivity(MemberCommonActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Throws if the page finished without a UnionPayResult under that key.
     */
    private fun FragmentActivity.payResult() = shadowOf(this).resultIntent.getParcelableExtra<UnionPayResult>("CommonActivityContract.RESULT")!!

    @Test
    fun memberPaysOrderByBalance() {
        val s = session(); login(s)
        val a = pay(s, true)
        // The balance field starts at the order's 10, because the balance of 220 covers it.
        assertEquals("10", a.text(R.id.et_balance_pay))
        click(a, R.id.ll_pay)
        until { a.isFinishing }
        assertEquals("210.00", zhang.balance)
        assertEquals("1", a.payResult().payResult)
    }

    @Test
    fun balanceBelowOrderLeavesTheRestToTheDesk() {
        // Set before login so the member logged into the session carries a balance of 5.
        zhang.balance = "5.00"
        val s = session(); login(s)
        val a = pay(s, false)
        click(a, R.id.ll_pay)
        until { a.isFinishing }
        assertTrue(a.payResult().isCombinePay)
        // Balance 5 against the order's 10 leaves 5 for the desk. The session records the 5 paid
        // from balance.
        assertEquals("5", a.payResult().combinePayResetAmt)
        assertEquals("5", s.state.value.member?.balancePaid)
    }
}
