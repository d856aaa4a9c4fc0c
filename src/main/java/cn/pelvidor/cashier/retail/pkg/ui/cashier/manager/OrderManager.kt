/*
 * Keeps one in-memory cashier order: an XOrder header plus detail, payment-flow and discount
 * lists. createNewOrder starts a fresh header, and the discount helpers edit the current lists.
 * replaceOrderDraft and acceptCommittedOrder overwrite the state from checkout results, but only
 * when the order number matches. hangOrder writes the checkout snapshot to Room with localStatus
 * "1". takeOrder merges a held order back into the current one, and completeTakeOrder deletes the
 * held rows. The getters return the backing lists themselves, and some mutators are not
 * synchronized.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.manager

import androidx.room.withTransaction
import cn.pelvidor.cashier.retail.pkg.checkout.AssembledOrder
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.toOrderEntities
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.state.ActivityType
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.common.utils.IdWorkerUtils

object OrderManager {
    /**
     * Stays null until createNewOrder runs, and while it is null every order-number guard below
     * rejects its input.
     */
    private var order: XOrder? = null
    /**
     * This is a var because whole lists are swapped in. A list obtained earlier from a getter
     * stops tracking the order after such a swap.
     */
    private var orderItems = mutableListOf<XOrderDetail>()
    private var orderFlow = mutableListOf<XOrderFlow>()
    private var orderDiscount = mutableListOf<XOrderDiscount>()
    private val db by lazy { AppDataBase.database }

    @Synchronized
    fun replaceOrderDraft(orderNo: String, draft: CheckoutPaymentSnapshot?) {
        // A draft for another order number, or for an order already marked payStatus "1", is
        // ignored. When no order exists the comparison is null != orderNo, so the call also
        // returns here.
        if (order?.orderNo != orderNo || order?.payStatus == "1") return
        // A null draft empties items and discounts and zeroes the totals, but keeps the header's
        // identity. The payment flows are left alone.
        if (draft == null) {
            orderItems.clear()
            orderDiscount.clear()
            order?.apply {
                amt = "0.00"
                receiveAmt = "0.00"
                discAmt = "0.00"
                prodNum = "0"
            }
            return
        }
        // The header is replaced too, not only the lines.
        val rebuilt = draft.toOrderEntities()
        order = rebuilt.order
        orderItems = rebuilt.details.toMutableList()
        orderDiscount = rebuilt.discounts.toMutableList()
    }

    @Synchronized
    fun acceptCommittedOrder(assembled: AssembledOrder, flows: MutableList<XOrderFlow>) {
        // A committed order is accepted only when it matches the current order number.
        if (order?.orderNo != assembled.order.orderNo) return
        order = assembled.order
        orderItems = assembled.details.toMutableList()
        orderDiscount = assembled.discounts.toMutableList()
        // The caller's list is kept as-is, so later edits by the caller show up here.
        orderFlow = flows
    }

    fun createNewOrder() {
        // Clears the line lists before the new header is set, so the new order never inherits the
        // old lines.
        clearOrder()
        val now = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
        val date = DateUtil.getNowDateStr("yyyy-MM-dd")
        val newOrder = XOrder().apply {
            businessDate = date
            orderNo = IdWorkerUtils.generateOrderNo()
            tenantId = InitCache.tenantId
            storeId = InitCache.storeId
            storeName = InitCache.storeName
            cashierId = InitCache.userId
            cashierName = InitCache.userName
            posNo = InitCache.posNo
            traceNo = IdWorkerUtils.traceNo()
            shiftNo = InitCache.shiftNo
            createUser = InitCache.userName
            createDate = now
            modifyDate = now
        }
        logI("创建新订单 orderNo:${newOrder.orderNo}")
        order = newOrder
    }

    /**
     * Synchronization covers only reading the reference; the returned object and lists can still
     * be changed by other threads.
     */
    @get:Synchronized
    val xOrder: XOrder?
        get() = order

    @get:Synchronized
    val xOrderItem: List<XOrderDetail>
        get() = orderItems

    @get:Synchronized
    val xOrderFlow: List<XOrderFlow>
        get() = orderFlow

    @get:Synchronized
    val xOrderDiscount: List<XOrderDiscount>
        get() = orderDiscount

    fun addOrderDiscount(discount: DiscountBean) {
        // With no current order the discount is dropped without notice.
        val curOrder = xOrder ?: return
        val now = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
        orderDiscount.add(XOrderDiscount().apply {
            orderNo = curOrder.orderNo
            tenantId = curOrder.tenantId
            storeId = curOrder.storeId
            activityType = discount.activityType
            activityName = ActivityType.fromTypeByStr(discount.activityType)
            productSaleNo = discount.productSaleNo
            discountType = discount.discountType
            discountRatio = discount.discountRatio
            discAmt = discount.discountAmt
            createTime = now
            updateTime = now
        })
    }

    fun clearDiscount(types: List<String>) {
        // Removes every discount whose type is in the list; an empty list removes nothing.
        orderDiscount.removeAll { it.activityType in types }
    }

    fun resetOrderNo() {
        val currentOrderNo = order?.orderNo.orEmpty()
        // 已有结账会话的订单不换号
        CheckoutSessionManager.findByOrderNo(currentOrderNo)?.let { return }
        val newOrderNo = IdWorkerUtils.generateOrderNo()
        // The header and each detail and discount line are renumbered together. Payment flows are
        // not renumbered.
        order?.let {
            it.orderNo = newOrderNo
            orderItems.forEach { item -> item.reset(newOrderNo) }
            orderDiscount.forEach { item -> item.reset(newOrderNo) }
        }
    }

    /**
     * The header is not touched here.
     */
    fun clearOrder() {
        orderItems.clear()
        orderFlow.clear()
        orderDiscount.clear()
    }

    /**
     * 挂单
     */
    suspend fun hangOrder(products: List<MultipleQueryProduct>) {
        val curOrder = order ?: throw IllegalArgumentException("Required value was null.")
        val orderNo = curOrder.orderNo
        // Uses the checkout snapshot, not the live lists, so the snapshot must already exist for
        // this order.
        val assembled = CheckoutPaymentCoordinator.snapshotOrThrow(orderNo).toOrderEntities()
        assembled.details.forEach { detail ->
            // 每条明细都必须匹配到商品快照
            detail.itemData = products.find {
                it.productSaleNo == detail.productSaleNo
            }?.toGsonString()
                ?: throw IllegalStateException("挂单商品快照未匹配，productSaleNo=${detail.productSaleNo}")
        }
        // The value "1" marks the order as held; takeOrder refuses any stored order without it.
        assembled.order.localStatus = "1"

        // All three inserts commit together or not at all.
        db.withTransaction {
            db.xOrderDao().insert(assembled.order)
            db.xOrderDetailDao().insert(assembled.details)
            db.xOrderDiscountDao().insert(assembled.discounts)
        }
    }

    /**
     * 取单：只负责把挂单内容恢复到当前订单。
     */
    suspend fun takeOrder(originalOrder: XOrder): List<MultipleQueryProduct> {
        val curOrder = order ?: throw IllegalArgumentException("当前订单已失效")
        // Captured so that a change of current order during the suspending reads below can be
        // detected.
        val originalOrderNo = curOrder.orderNo
        val storedOrder = db.xOrderDao().findByOrderNo(originalOrder.orderNo)
        // A missing row gives null, which also fails this check.
        if (storedOrder?.localStatus != "1") {
            throw IllegalStateException("挂单已不存在，请刷新后重试")
        }
        val originOrderItems = db.xOrderDetailDao().findByOrderNo(originalOrder.orderNo)
        val discounts = db.xOrderDiscountDao().findByOrderNo(originalOrder.orderNo)

        val newCreateOrderItem = mutableListOf<XOrderDetail>()
        // These are the product ids that still exist; lines whose product was removed are skipped.
        val productIds = db.xSaleProductDao().queryProductsByPid(originOrderItems.map { it.productId })
            .mapTo(mutableSetOf()) { it.id }
        val productList = originOrderItems.mapNotNull {
            if (it.productId !in productIds) {
                logD("取单商品已不存在，productSaleNo=${it.productSaleNo}, productId=${it.productId}")
                return@mapNotNull null
            }
            val product = it.itemData?.let { data ->
                GsonHelper.fromJson(data, MultipleQueryProduct::class.java)
            } ?: return@mapNotNull null
            // A blank sale number in the JSON is filled from the detail line. A different sale
            // number drops the line.
            if (product.productSaleNo.isBlank()) {
                product.productSaleNo = it.productSaleNo
            } else if (product.productSaleNo != it.productSaleNo) {
                logD("取单商品流水号不一致，detail=${it.productSaleNo}, itemData=${product.productSaleNo}")
                return@mapNotNull null
            }
            if (product.sourceLineId.isBlank()) {
                product.sourceLineId = IdWorkerUtils.traceNo()
            }
            // Stored discounts that have an activityId become promotion rules. An unparsable
            // discAmt counts as 0.0.
            val currentDiscount = discounts.filter { discount ->
                discount.productSaleNo == it.productSaleNo &&
                    discount.activityId.isNotBlank()
            }.map { discount ->
                RuleDetailRes(
                    activityId = discount.activityId,
                    activityType = discount.activityType,
                    activityName = discount.activityName,
                    ruleTagType = discount.ruleTagType,
                    labelText = discount.labelText,
                    discountFee = discount.discAmt.toDoubleOrNull() ?: 0.0,
                )
            }
            // distinctBy keeps the first entry, so a rule already on the product wins over a
            // restored one with the same activityId.
            product.promotionList = (product.promotionList + currentDiscount).distinctBy { rule ->
                rule.activityId
            }
            newCreateOrderItem.add(it)
            product
        }
        // all() is true on an empty list, so this also throws when no line survives. For example,
        // lines [gift] or [] both throw.
        if (productList.all { it.isGift }) throw IllegalStateException("挂单中没有可恢复的商品，请检查商品资料")
        // The order is read again after the suspending calls. If the current order number changed
        // meanwhile, nothing is merged.
        val latestOrder = order ?: throw IllegalArgumentException("当前订单已失效")
        if (latestOrder.orderNo != originalOrderNo) {
            throw IllegalStateException("当前订单已变化，请重新取单")
        }
        latestOrder.memo = originalOrder.memo

        newCreateOrderItem.forEach {
            it.orderNo = latestOrder.orderNo
        }
        // Example: held lines A, B and C, with B skipped. B's discounts are dropped, and A's and
        // C's move to the current order number.
        val keptSaleNos = newCreateOrderItem.map { it.productSaleNo }
        val skippedSaleNos = originOrderItems.map { it.productSaleNo }.filter { it !in keptSaleNos }
        val restoredDiscounts = discounts.filter { it.productSaleNo !in skippedSaleNos }
        restoredDiscounts.forEach {
            it.orderNo = latestOrder.orderNo
        }
        // Restored lines are appended to the current ones, not swapped in.
        orderItems.addAll(newCreateOrderItem)
        orderDiscount.addAll(restoredDiscounts)
        logI("取单读取完成 orderNo=${originalOrder.orderNo}, products=${productList.size}, discounts=${discounts.size}, autoSwitch=${originalOrder.autoSwitch}")
        return productList
    }

    /**
     * 在同一事务中删除挂单及其明细、优惠。
     */
    suspend fun completeTakeOrder(orderNo: String) {
        // Deletes the header, details and discounts in one transaction. This is separate from
        // takeOrder, so the held order stays stored until the caller confirms the restore.
        db.withTransaction {
            db.xOrderDao().deleteByOrderNo(orderNo)
            db.xOrderDetailDao().deleteByOrderNo(orderNo)
            db.xOrderDiscountDao().deleteByOrderNo(orderNo)
        }
    }
}
