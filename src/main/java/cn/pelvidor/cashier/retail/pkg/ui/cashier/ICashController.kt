/*
 * Provides the cashier screen's shared behaviour as interface defaults: the implementer supplies
 * the fragment, the result launcher, the CashViewModel and the adapters, and the default methods
 * drive them. Cart edits such as add, remove, quantity and price changes first go through
 * confirmOrderAdjustment. They then run in the fragment's scopeLife coroutine and either take the
 * view model's mutex with tryLock or pass it to a helper action, so an edit that finds it busy is
 * dropped rather than queued. Hanging and taking an order use that same mutex. Taking an order
 * also re-checks the checkout session id after its suspend points. Settlement, scanning, product
 * creation and promotion notices are handed to dialogs, the settlement activity and helper
 * actions.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPromotionEndedNotice
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.withNewCartLineIdentity
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.checkOrderAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.loginInMember
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.QuickNewProductDialog
import cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel.AddProductViewModel
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.GoodsAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.ShopAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.MarketPriceDialog
import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.QuickPriceDialog
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionEndedDialog
import cn.pelvidor.cashier.retail.pkg.ui.promotion.observeMemberLogoutWarning
import cn.pelvidor.cashier.retail.pkg.ui.settlement.SettlementHomeActivity
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.OfflinePayDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessItem
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.PayMode
import com.drake.net.utils.scopeLife
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

private const val PROMOTION_TAG = "CashController"

/**
 * Only fragment, launcher, cashViewModel and shopAdapter must be implemented; every other member
 * has a default body.
 */
interface ICashController {

    fun fragment(): Fragment

    fun launcher(): ActivityResultLauncher<Intent>

    fun cashViewModel(): CashViewModel

    fun shopAdapter(): ShopAdapter

    /**
     * When this returns null, notifyStock, batchAddShoppingGoods, clearShoppingGoods and the
     * member-price switch skip the goods list and only the cart is changed.
     */
    fun goodsAdapter(): GoodsAdapter? = null

    fun memberPayViewModel(): MemberPayViewModel? = null

    fun onScanAddGoods() {}

    fun notifyStock(stocks: List<XProductInventory>) {
        // Each inventory row is matched to the goods list by both specId and productId, and the
        // row is refreshed with a "stock" payload. Inventory with no shown row is ignored. A
        // failure is logged inside the loop, so it does not stop the remaining rows.
        stocks.forEach { inventory ->
            try {
                val adapter = goodsAdapter()
                if (adapter != null) {
                    val index =
                        adapter.items.indexOfFirst {
                            it.specId == inventory.specId && it.id == inventory.productId
                        }
                    if (index != -1) {
                        adapter.items[index].invNum = inventory.invNum.toString()
                        adapter.notifyItemChanged(index, "stock")
                    }
                }
            } catch (e: Exception) {
                logE("notifyStock() error: $e")
            }
        }
    }

    /**
     * Each cart-edit entry point wraps its do... method in confirmOrderAdjustment, so the real
     * change runs only as the action that check is given.
     */
    fun removeShoppingGoods(position: Int) {
        confirmOrderAdjustment {
            doRemoveShoppingGoods(position)
        }
    }

    fun updateGoods(product: MultipleQueryProduct, position: Int, isAdd: Boolean) {
        confirmOrderAdjustment {
            doUpdateGoods(product, position, isAdd)
        }
    }

    /**
     * Turns on member-price mode in the goods list and then resubmits the session's current cart
     * to updateShopping.
     */
    fun updateGoodsMemberPrice() {
        fragment().scopeLife {
            // The session's cart, not the list's: the list may still show the cart before a take-back, and would empty it.
            val goods = cashViewModel().getCurrentCheckoutState()?.rawProducts.orEmpty()
            goodsAdapter()?.isVipMode = true
            cashViewModel().updateShopping(goods)
        }
    }

    fun updateShoppingGoods(position: Int, isAdd: Boolean) {
        confirmOrderAdjustment {
            doUpdateShoppingGoods(position, isAdd)
        }
    }

    fun updateGoodsPrice(product: MultipleQueryProduct, position: Int) {
        confirmOrderAdjustment {
            doUpdateGoodsPrice(product, position)
        }
    }

    /**
     * The row is identified by its sourceLineId and the quantity it had when the price was edited,
     * not by a list position.
     */
    fun updateRowPrice(rowSourceLineId: String, rowOriginalQuantity: BigDecimal, adjustedRow: MultipleQueryProduct) {
        confirmOrderAdjustment {
            cashViewModel().updateRowPrice(rowSourceLineId, rowOriginalQuantity, adjustedRow)
        }
    }

    fun updateShopPrice(product: MultipleQueryProduct, position: Int) {
        val adapter = shopAdapter()
        // A position outside the cart list returns silently. The dialog's adjusted row is then
        // applied through updateRowPrice, keyed by this row's sourceLineId and current amount.
        val prod = adapter.items.getOrNull(position) ?: return
        fragment().scopeLife {
            QuickPriceDialog(prod) { adjustedRow ->
                updateRowPrice(prod.sourceLineId, prod.amount, adjustedRow)
            }.show(fragment().childFragmentManager)
        }
    }

    fun addShoppingGoods(
        product: MultipleQueryProduct,
        onAdded: (() -> Unit)? = null,
    ) {
        // Time-priced and non-standard products must go through the price or weight dialog before
        // they are added; every other product is added directly.
        if (product.isTimePriceProduct() || product.isNonStandardProduct()) {
            addMarkPriceWeighed(product, onAdded = onAdded)
        } else {
            addStandardGoods(product, onAdded = onAdded)
        }
    }

    /**
     * For each product already in the goods list, its amount is added to that row. Products with
     * no match there get no change to the goods list. The cart update at the end receives the
     * current cart rows followed by this batch.
     */
    suspend fun batchAddShoppingGoods(products: List<MultipleQueryProduct>) {
        // 拿到ui层对象
        products.forEach { new ->
            val adapter = goodsAdapter() ?: return@forEach
            val list = adapter.items
            // Matching uses MultipleQueryProduct equality, so "same product" means whatever its
            // equals defines.
            val index = list.indexOfFirst { it == new }
            if (index != -1) {
                val goods = list[index]
                goods.amount = goods.amount.add(new.amount)
                adapter.notifyItemChanged(index)
                cashViewModel().updateGoods(list.toMutableList(), false)
            }
        }
        // The base is the session's cart, not the cart list, and the whole batch is appended,
        // including products matched above. For example, cart [A×1] with batch [A×2, B×1] gives
        // [A×1, A×2, B×1].
        val current = cashViewModel().getCurrentCheckoutState()?.rawProducts.orEmpty()
        cashViewModel().updateShopping((current + products).toMutableList())
    }

    suspend fun convertGoods(goods: List<MultipleQueryProduct>): List<MultipleQueryProduct> {
        // Suspends until the view model state is available.
        val shopGoods = cashViewModel().awaitState().shopGoods
        // 以购物车中非赠品的同款商品数量合计作为商品数量
        goods.forEach { product ->
            product.amount = shopGoods.filter { !it.isGift && it == product }.sumOf { it.amount }
        }
        return goods
    }

    fun addWightOrTimeGoods(
        product: MultipleQueryProduct,
        position: Int? = null,
        onAdded: (() -> Unit)? = null,
    ) {
        confirmOrderAdjustment {
            doAddWightOrTimeGoods(product, position, onAdded)
        }
    }

    fun quickUpdateGoodsPrice(
        product: MultipleQueryProduct,
        position: Int,
    ) {
        // The dialog's result goes back through updateGoodsPrice, so the order-adjustment check
        // still applies.
        QuickPriceDialog(product) { newProduct ->
            updateGoodsPrice(newProduct, position)
        }.show(fragment().childFragmentManager)
    }

    fun addTemporaryGoods() {
        fragment().scopeLife {
            NoCodeProductsCheck(this@ICashController).run()
        }
    }

    fun addMarkPriceWeighed(
        product: MultipleQueryProduct,
        position: Int? = null,
        onAdded: (() -> Unit)? = null,
    ) {
        // The dialog receives product.withNewCartLineIdentity() rather than product itself. Its
        // result is appended, or replaces the row at position when one is given.
        MarketPriceDialog
            .newInstance(product.withNewCartLineIdentity()) { weighed ->
                addWightOrTimeGoods(weighed, position, onAdded)
            }.show(fragment().childFragmentManager)
    }

    fun addStandardGoods(
        product: MultipleQueryProduct,
        onAdded: (() -> Unit)? = null,
    ) {
        confirmOrderAdjustment {
            doAddStandardGoods(product, onAdded)
        }
    }

    fun leaveCashier(leave: () -> Unit) {
        fragment().scopeLife {
            // 购物车有商品时先挂单再离开
            if (shopAdapter().items.isNotEmpty()) {
                hangOrder { leave() }
            } else {
                leave()
            }
        }
    }

    fun clearDesk() {
        // A new order is created before the cart and goods amounts are reset, and member-price
        // mode is switched off last.
        createNewOrder()
        clearShoppingGoods()
        // 重置会员价
        val goodsAdapter = goodsAdapter()
        goodsAdapter?.isVipMode = false
    }

    fun createNewOrder() {
        cashViewModel().createNewOrder()
    }

    fun confirmClearShoppingGoods(clear: () -> Unit) {
        // Only the confirm button runs clear; both buttons dismiss the dialog.
        NoticeDialog(
            "确认清空购物车商品？",
            null,
            "清空" to {
                clear()
                dismiss()
            },
            "取消" to {
                dismiss()
            },
        ).show(fragment().childFragmentManager)
    }

    fun handleScanMemberCodeResult(
        fragmentManager: FragmentManager,
        scanCode: String,
        otherScanCode: (String) -> Unit,
        onPaySuccess: (() -> Unit)? = null,
        loginInMemberSuccess: ((MemberInfo) -> Unit)? = null,
    ) {
        fragment().scopeLife {
            handleMemberScanCode(fragmentManager, scanCode, otherScanCode, { onPaySuccess?.invoke() }, { loginInMemberSuccess?.invoke(it) })
        }
    }

    fun hangOrTakeOrder(closeShopViewCallBack: (() -> Unit)? = null) {
        fragment().scopeLife {
            takeHangOrder(this@ICashController, cashViewModel().mutex) { closeShopViewCallBack?.invoke() }
        }
    }

    suspend fun hangOrder(hang: suspend () -> Unit) {
        val model = cashViewModel()
        // If another order operation holds the mutex, a toast is shown and hang is not run.
        if (!model.mutex.tryLock()) {
            "订单处理中，请稍候".toastBlack()
            return
        }
        try {
            fragment().loading(true)
            // The current products are hung first. hang then runs while the lock is still held,
            // and the finally block releases the lock and the loading state even if hanging
            // throws.
            model.hangOrder(model.currentProductsForHang())
            hang()
        } finally {
            model.mutex.unlock()
            fragment().loading(false)
        }
    }

    /**
     * Returns false when the mutex is busy, when the cart is not empty, or when the session
     * changes during the member lookup. Returns true only after the order is restored, completed
     * and the member logged in.
     */
    suspend fun takeOrder(order: XOrder): Boolean {
        val model = cashViewModel()
        if (!model.mutex.tryLock()) {
            "订单处理中，请稍候".toastBlack()
            return false
        }
        try {
            fragment().loading(true)
            if (model.currentProductsForUpdate().isNotEmpty()) {
                "请先挂单或清空当前购物车".toastBlack()
                return false
            }
            // The session id is captured before the first suspend point so that later steps can
            // tell whether another session took over.
            val sessionId = model.checkoutSessionId
            val memberInfo: MemberInfo? =
                if (order.memberNo.isBlank()) {
                    null
                } else {
                    model.queryMemberInfo(order.memberNo)
                }
            // 查询会员期间收银会话可能已切换
            if (sessionId != model.checkoutSessionId || CheckoutSessionManager.find(sessionId) == null) {
                logD("取单原会话已变化，丢弃会员查询结果 sessionId=$sessionId")
                return false
            }
            val products = model.takeOrder(order).toMutableList()
            // Takes a snapshot of the discounts before restoring, so later changes to
            // OrderManager's list do not alter what is passed on.
            val discounts = OrderManager.xOrderDiscount.toList()
            // A session change during model.takeOrder throws IllegalStateException to the caller
            // instead of returning false. The finally block still unlocks.
            check(sessionId == model.checkoutSessionId && CheckoutSessionManager.find(sessionId) != null) {
                "取单会话已变化，请重新取单"
            }
            model.restoreTakenOrder(products, memberInfo, order, discounts)
            // 完成取单不可被取消
            withContext(NonCancellable) {
                OrderManager.completeTakeOrder(order.orderNo)
            }
            // The member is logged into whichever session is current after the restore, and the
            // hung-order list is then reloaded.
            memberInfo.loginInMember(model.checkoutSessionId)
            model.queryHangOrder()
            return true
        } finally {
            model.mutex.unlock()
            fragment().loading(false)
        }
    }

    fun uploadOrder() {
        // 支付完毕
        val payItems = mutableListOf<PaySuccessItem>()
        // Builds one item per payment flow, plus an extra change item for a cash flow with
        // positive change. For example, a cash flow of 100 with change 3.50 gives two items.
        OrderManager.xOrderFlow.forEach {
            payItems.add(
                PaySuccessItem(
                    name = it.payName,
                    pmSign = it.pmSign,
                    payType = it.payType,
                    amount = it.paymentAmt,
                ),
            )
            if (it.pmSign == PayMode.CASH.pmSign && it.changeAmt.toBigDecimalWithScale() > BigDecimal.ZERO) {
                payItems.add(
                    PaySuccessItem(
                        name = "找零金额",
                        pmSign = it.pmSign,
                        payType = it.payType,
                        amount = it.changeAmt,
                    ),
                )
            }
        }
        // The result dialog is shown first, and the upload and stock deduction then run in the
        // fragment's scope.
        if (OrderManager.xOrder?.payStatus == "1") {
            PaySuccessDialog.newInstance(payItems).show(fragment().childFragmentManager)
        } else {
            OfflinePayDialog.newInstance(payItems).show(fragment().childFragmentManager)
        }
        fragment().scopeLife {
            UploadAndDeductStock(this@ICashController)()
        }
    }

    fun autoPutRecord(
        barCode: String,
        onAdded: (() -> Unit)? = null,
    ) {
        // ViewModelProvider scoped to the fragment returns the same AddProductViewModel on
        // repeated calls.
        val viewModel = ViewModelProvider(fragment()).get(AddProductViewModel::class.java)
        fragment().loading(true)
        viewModel.autoPutRecord(barCode, CloudLookupResultHandler(this, barCode) { onAdded?.invoke() })
    }

    fun quickCreateProduct(
        barcode: String,
        onAdded: (() -> Unit)? = null,
    ) {
        // Auto put-record is checked first, so it wins when both cache flags are on.
        when {
            // 如果是自动入库模式
            XCache.isAutoPutRecord -> {
                autoPutRecord(barcode, onAdded)
            }
            // 如果开启了商品库
            XCache.isOpenGoodsLibraryQuery -> {
                QuickNewProductDialog
                    .newInstance(barcode, onAddSuccess = BarcodeFetchHandler(this, barcode) { onAdded?.invoke() })
                    .show(fragment().childFragmentManager)
            }
            // 如果没有开启商品库
            else -> {
                "暂无商品".toastBlack()
            }
        }
    }

    /**
     * 内部使用，
     * 真正添加标准商品
     *
     * @param product
     * @param onAdded
     */
    fun doAddStandardGoods(
        product: MultipleQueryProduct,
        onAdded: (() -> Unit)? = null,
    ) {
        fragment().scopeLife { AddProductAction(cashViewModel().mutex, this@ICashController, product, onAdded)() }
    }

    /**
     * 内部使用，
     * 真正添加商品
     *
     * @param product
     * @param position
     * @param onAdded
     */
    fun doAddWightOrTimeGoods(
        product: MultipleQueryProduct,
        position: Int?,
        onAdded: (() -> Unit)? = null,
    ) {
        // If another edit holds the mutex, this add is dropped without a toast and onAdded is not
        // called.
        val mutex = cashViewModel().mutex
        fragment().scopeLife {
            // 加锁
            if (!mutex.tryLock()) {
                return@scopeLife
            }
            try {
                // The adapter list is copied, so the adapter's own items are not mutated and the
                // view model receives the new list.
                val items = shopAdapter().items.toMutableList()
                // 有行号时替换该行，否则追加
                if (position != null && position in items.indices) {
                    items[position] = product
                } else {
                    items.add(product)
                }
                cashViewModel().updateShopping(items)
                // onAdded runs only after updateShopping and still inside the lock.
                onAdded?.invoke()
            } finally {
                // 解锁
                mutex.unlock()
            }
        }
    }

    /**
     * 内部使用，
     * 真正删除某一件商品
     *
     * @param position
     */
    fun doRemoveShoppingGoods(position: Int) {
        fragment().scopeLife { RemoveRowAction(cashViewModel().mutex, this@ICashController, position)() }
    }

    private fun clearShoppingGoods() {
        cashViewModel().mutex
        // Gift rows are skipped. Each remaining cart row resets its matching goods row to zero,
        // the goods list is pushed once, and then the cart is emptied.
        val shoppingGoods = shopAdapter().items.filter { !it.isGift }
        val adapter = goodsAdapter()
        if (adapter != null) {
            shoppingGoods.forEach { goods ->
                val index = adapter.items.indexOfFirst { it == goods }
                if (index != -1) {
                    adapter.items[index].amount = BigDecimal.ZERO
                    adapter.notifyItemChanged(index)
                }
            }
            cashViewModel().updateGoods(adapter.items.toMutableList(), false)
        }
        cashViewModel().updateShopping(ArrayList())
    }

    /**
     * 内部使用，
     * 真正添加和删除商品数量
     *
     * @param isAdd
     * @param product
     * @param position
     */
    fun doUpdateGoods(
        product: MultipleQueryProduct,
        position: Int,
        isAdd: Boolean,
    ) {
        fragment().scopeLife { updateProductAmount(cashViewModel().mutex, this@ICashController, isAdd, product, position) }
    }

    /**
     * 内部使用，
     * 更新商品价格
     * @param product
     * @param position
     */
    fun doUpdateGoodsPrice(
        product: MultipleQueryProduct,
        position: Int,
    ) {
        // A busy mutex drops the price change silently.
        val mutex = cashViewModel().mutex
        fragment().scopeLife {
            // 加锁
            if (!mutex.tryLock()) {
                return@scopeLife
            }
            try {
                val items = shopAdapter().items.toMutableList()
                // 没有行号时按商品查找
                val index = if (position != -1) position else items.indexOfFirst { it == product }
                if (index in items.indices) {
                    items[index] = product
                    cashViewModel().updateShopping(items)
                }
            } finally {
                // 解锁
                mutex.unlock()
            }
        }
    }

    /**
     * 内部使用，
     * 更新商品单个数量
     * @param position
     * @param isAdd
     */
    fun doUpdateShoppingGoods(
        position: Int,
        isAdd: Boolean,
    ) {
        // Only the mutex, position and direction are passed; no controller reference is needed
        // here.
        fragment().scopeLife { updateShoppingAmount(cashViewModel().mutex, position, isAdd) }
    }

    fun confirmOrderAdjustment(action: () -> Unit) {
        // Whether an adjustment exists is evaluated now, but the cart non-empty check is a lambda,
        // so it is read only when checkOrderAdjusted calls it.
        checkOrderAdjusted(
            fragment().childFragmentManager,
            hasOrderAdjustment(),
            { cashViewModel().getCurrentCheckoutState()?.rawProducts.orEmpty().isNotEmpty() },
            action,
        )
    }

    fun confirmMemberLoginAdjustment(action: () -> Unit) {
        // The member check runs first, and its continuation then goes through the order-adjustment
        // check, so both apply in that order.
        fragment().childFragmentManager.checkMemberAdjusted(
            hasOrderAdjustment(),
            { confirmOrderAdjustment(action) },
        )
    }

    /**
     * False when there is no checkout state.
     */
    fun hasOrderAdjustment(): Boolean = cashViewModel().getCurrentCheckoutState()?.orderAdjustment != null

    /**
     * 扫码主体
     */
    fun handleScanResult(scanCode: String) {
        fragment().scopeLife { handleScanCode(scanCode) }
    }

    fun toCashierDesk() {
        // The current session id is passed so that settlement works on the same checkout session;
        // its result returns through launcher.
        launcher().launch(
            SettlementHomeActivity.intent(
                fragment().requireContext(),
                cashViewModel().checkoutSessionId,
            ),
        )
    }

    fun toScanPay(barCode: String) {
        // The session id is captured before the coroutine starts. If another session is active by
        // the time it runs, the scan is abandoned with a toast, and a code not handled as a member
        // code opens the cashier desk.
        val checkoutSessionId = cashViewModel().checkoutSessionId
        fragment().scopeLife {
            if (checkoutSessionId != cashViewModel().checkoutSessionId) {
                "收银会话已切换，请重新扫码".toastBlack()
                return@scopeLife
            }
            handleScanMemberCodeResult(fragment().childFragmentManager, barCode, { toCashierDesk() })
        }
    }

    fun observePromotionEndedNotice() {
        val cashViewModel = cashViewModel()
        fragment().launchWhenStarted {
            // Collects only while the fragment is started. States without a notice or with a blank
            // order number are skipped, so the same notice can be seen in many states.
            cashViewModel.stateFlow.collect { state ->
                val checkoutState = state.checkoutState ?: return@collect
                val notice = checkoutState.endedPromotionNotice ?: return@collect
                val orderNo = checkoutState.orderNo
                if (!orderNo.isNullOrBlank()) {
                    showPromotionEndedNotice(orderNo, notice)
                }
            }
        }
    }

    fun observeMemberLogoutWarning() {
        val cashViewModel = cashViewModel()
        val owner = fragment()
        val flow = cashViewModel.stateFlow.map { it.checkoutState }.filterNotNull()
        owner.observeMemberLogoutWarning(flow, fragment().childFragmentManager)
    }

    fun showPromotionEndedNotice(
        orderNo: String,
        notice: CheckoutPromotionEndedNotice,
    ) {
        val targetFragment = fragment()
        // Returns before claiming, so a later state update can still show the notice once the
        // fragment can host a dialog.
        if (!targetFragment.isAdded || targetFragment.childFragmentManager.isStateSaved) {
            PromotionLog.d(
                "活动结束提示暂无法展示，等待下次状态更新 orderNo=$orderNo, noticeId=${notice.noticeId}",
                "CashController",
            )
            return
        }
        // The claim is keyed by order number and notice id, so at most one screen shows a given
        // notice.
        if (!CheckoutSessionManager.claimPromotionEndedNotice(orderNo, notice.noticeId)) {
            PromotionLog.d(
                "活动结束提示展示权已被占用（已在其它页面弹出） orderNo=$orderNo, noticeId=${notice.noticeId}",
                "CashController",
            )
            return
        }
        PromotionLog.i(
            "弹出活动结束提示 orderNo=$orderNo, noticeId=${notice.noticeId}",
            "CashController",
        )
        // The session is looked up by order number at dismiss time, so nothing is consumed if that
        // session no longer exists. The explicit Unit makes the lambda type () -> Unit.
        val consumeNotice = {
            CheckoutSessionManager
                .findByOrderNo(orderNo)
                ?.consumePromotionEndedNotice(notice.noticeId)
            Unit
        }
        PromotionEndedDialog
            .from(notice)
            .apply {
                onDismiss = { consumeNotice() }
            }.show(targetFragment.childFragmentManager)
    }
}
