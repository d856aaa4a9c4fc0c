/*
 * Builds and stores a cashier's shift handover records for the current store. createShiftLog opens
 * a shift. At handover, saveShift fills the log with cash-box and whole-order-discount data,
 * summarizes the shift's orders into payment rows (sales, refunds, member recharges) and product
 * rows, and writes everything through one Room transaction before clearing the cached cash-box
 * amount. checkAutoShift performs the same handover automatically on logout or when a shift is
 * older than seven days. It first fetches member recharge statistics from ShiftRepo, then computes
 * the expected cash and hands it to autoShiftSaveToDB, which ends in saveShift. Tenant, store and
 * user ids come from InitCache, and cash-box state comes from XCache, so the order of reads
 * against the cache clear in saveShift matters.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import androidx.room.withTransaction
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftFlowDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftItemDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftLogDao
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.OrderSummary
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.PayTypeSummary
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftLogOrderSummary
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.BusinessTypeEnum
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.PayDirectionEnum
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftStatusEnum
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.ShiftRepo
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.currentTimestampStr
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.isWithinLast7Days
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toDateTime
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no per-shift state of its own; every call reads tenant, store and user from InitCache at
 * call time, so results follow whichever user is currently cached.
 */
object ShiftManager {

    /**
     * The database is opened on first use of any DAO below. All DAOs share this instance, so
     * withTransaction on db covers writes made through any of them.
     */
    internal val db: AppDataBase by lazy { AppDataBase.getDatabase() }
    private val orderDao: XOrderDao by lazy { db.xOrderDao() }
    internal val shiftLogDao: XShiftLogDao by lazy { db.xShiftLogDao() }
    internal val shiftFlowDao: XShiftFlowDao by lazy { db.xShiftFlowDao() }
    internal val shiftItemDao: XShiftItemDao by lazy { db.xShiftItemDao() }
    private val shiftRepo: ShiftRepo by lazy { ShiftRepo() }

    /**
     * Payments made with these three modes are split further by payType in createShiftFlow; every
     * other mode gets one row per pmSign.
     */
    private val onlinePayment = arrayOf(PayMode.BARCODE, PayMode.QR, PayMode.SHARE)

    // 线上支付方式的pmSign集合
    private val onlinePaymentSigns: Set<String> = onlinePayment.map { it.pmSign }.toSet()

    /**
     * 交接班数据保存
     */
    suspend fun saveShift(
        log: XShiftLog,
        rechargeList: List<MemberShiftStatisticsBean.MemberShiftStatisticsPaySignBean>,
        block: (suspend () -> Unit)? = null
    ) {
        // Order matters here: updateShiftLog must read XCache.cashBoxMoney before it is set to
        // null further down, otherwise the saved log would always record "0" as the cash-box
        // money.
        logI("saveShift 开始执行交班数据保存, shiftNo=${log.shiftNo}, cashierId=${log.cashierId}")

        // Mutates and returns the same log object, so the caller's log also carries the cash-box
        // and discount values afterwards.
        val updateShiftLog = updateShiftLog(log)
        val shiftItems = createShiftFlow(log, rechargeList)
        val products = createShiftItems(log)
        logI("交班数据构建完成: 支付汇总${shiftItems.size}条, 商品汇总${products.size}条")
        // saveToDB logs and rethrows a failed insert, so the cash box cache is kept and the
        // callback does not run.
        saveToDB(updateShiftLog, shiftItems, products)
        // 清除钱箱数据
        XCache.cashBoxMoney = null
        logI("钱箱缓存已清空")
        // Runs only after the save succeeded and the cache was cleared; for automatic handover it
        // is the success callback passed down from checkAutoShift.
        block?.invoke()
    }

    /**
     * Also has a side effect: it stores the new shift number in InitCache, so later order queries
     * keyed by shiftNo point at this shift.
     */
    fun createShiftLog(): XShiftLog {
        val current = currentTimestampStr()
        val shiftNo = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.JB)
        InitCache.shiftNo = shiftNo
        logI("createShiftLog 创建新交班日志 shiftNo=${shiftNo}")
        return XShiftLog().apply {
            id = IdWorkerUtils.nextIdSafe()
            tenantId = InitCache.tenantId
            shiftStatus = ShiftStatusEnum.ON_DUTY.status
            storeId = InitCache.storeId
            storeNo = InitCache.storeCode
            cashierId = InitCache.userId
            cashierName = InitCache.userName
            cashierRoleName = InitCache.loginInfo?.cashierRoleName ?: ""
            this.shiftName = "默认班次"
            this.shiftNo = shiftNo
            startTime = current
            posNo = InitCache.posNo
            createDate = current
            createUser = InitCache.userId
            acceptWorkerNo = IdWorkerUtils.generateSixSerialNum()
            // Timezone and currency are fixed values, not taken from the store configuration.
            timezone = "Asia/Shanghai"
            currencyCode = "CNY"
        }
    }

    /**
     * 支付汇总信息
     */
    suspend fun createShiftFlow(
        log: XShiftLog,
        rechargeList: List<MemberShiftStatisticsBean.MemberShiftStatisticsPaySignBean>
    ): List<XShiftFlow> {
        val items = mutableListOf<XShiftFlow>()
        // The shift number, not a timestamp, is what gets passed as the second argument to
        // queryOrderWithEndTime, despite the local name.
        val startTime = log.shiftNo
        logI("createShiftFlow 开始构建支付汇总, startTime=$startTime")
        val orders = orderDao.queryOrderWithEndTime(log.cashierId, startTime, storeId = InitCache.storeId)
        logI("查询到订单总数: ${orders.size}")

        // 销售（排除退款订单）
        orders.filter { it.orderStatus != "0" }
            .groupBy { it.pmSign }
            .forEach { (pmSign, orderList) ->
                val payName = orderList.firstOrNull()?.payName ?: ""
                // Sales are the orders whose status is not "0". Each pmSign group becomes one
                // INCOME row whose quantity is the order count and whose amount is the sum of
                // paidAmt. For example, three cash orders paying 10, 20.5 and 5 give quantity "3"
                // and an amount totalling 35.5.
                if (pmSign in onlinePaymentSigns) {
                    // 线上支付按payType细分
                    logI("线上支付[${payName}]按payType细分, 共${orderList.size}笔")
                    // An empty payType is normalized through empty2Str, so online orders that lack
                    // a payType still fall into one group and produce one row.
                    orderList.groupBy { it.payType }.forEach { (payType, list) ->
                        items.add(
                            buildShiftItem(
                                log, pmSign, payName,
                                list.size.toString(),
                                sumPaidAmount(list),
                                PayDirectionEnum.INCOME.type,
                                payType = payType.empty2Str(""),
                            )
                        )
                    }
                } else {
                    // 非线上支付：用pmSign汇总
                    items.add(
                        buildShiftItem(
                            log, pmSign, payName,
                            orderList.size.toString(),
                            sumPaidAmount(orderList),
                            PayDirectionEnum.INCOME.type,
                        )
                    )
                }
            }

        // 退款（已退款的订单，使用原订单的pmSign进行分组）
        val refundList = orders.filter { it.orderStatus == "0" }
        // Refunds are the orders with status "0", grouped by their original pmSign, and they use
        // the same online/offline split as sales. The rows differ only in carrying the REFUND
        // direction, and the amounts are summed from paidAmt as stored.
        refundList.groupBy { it.pmSign }
            .let { groupedList ->
                logI("退款订单数: ${refundList.size}, 按支付方式(pmSign)分为${groupedList.size}组")
                groupedList.forEach { (pmSign, orderList) ->
                    val payName = orderList.firstOrNull()?.payName ?: ""
                    // 检测是否为线上支付，若是，按 payType (线上) 细分
                    if (pmSign in onlinePaymentSigns) {
                        orderList.groupBy { it.payType }.forEach { (payType, list) ->
                            items.add(
                                buildShiftItem(
                                    log, pmSign, payName,
                                    list.size.toString(),
                                    sumPaidAmount(list),
                                    PayDirectionEnum.REFUND.type,
                                    payType = payType.empty2Str(""),
                                )
                            )
                        }
                    } else {
                        // 若是非线上支付项，直接按 pmSign 汇总
                        items.add(
                            buildShiftItem(
                                log, pmSign, payName,
                                orderList.size.toString(),
                                sumPaidAmount(orderList),
                                PayDirectionEnum.REFUND.type
                            )
                        )
                    }
                }
            }

        // 储值
        rechargeList.filter { it.sunBalance.toSafeBigDecimal() > BigDecimal.ZERO }.forEach {
            // Only recharge groups with a positive total become rows. Their business type is
            // RECHARGE instead of the SALE default, and a missing pmSign or name is stored as an
            // empty string.
            val pmSign = it.pmSign ?: ""
            val pmSignName = it.pmSignName ?: ""
            // A missing count is treated as "0". The count and total are rewritten through
            // toPlainString, which avoids exponent notation in the stored strings.
            val sumNum = (it.sumNum ?: "0").toSafeBigDecimal().toPlainString()
            val sunBalance = it.sunBalance.toSafeBigDecimal().toPlainString()
            items.add(
                buildShiftItem(
                    log,
                    pmSign,
                    pmSignName,
                    sumNum,
                    sunBalance,
                    PayDirectionEnum.INCOME.type,
                    BusinessTypeEnum.RECHARGE.type,
                )
            )
        }
        logI("createShiftFlow(支付汇总) 构建完成, 共${items.size}条(含销售/退款/储值)")
        return items
    }

    /**
     * 商品汇总信息
     */
    suspend fun createShiftItems(log: XShiftLog): List<XShiftItem> {
        val shiftNo = log.shiftNo
        val cashierId = log.cashierId
        // Reads the number of distinct products sold in this shift so that the detail query below
        // can fetch all of them in one page.
        val summary = orderDao.getSaleVarietyAndAmount(shiftNo, InitCache.storeId, cashierId)
        val varietyCount = summary.productVarietyCount
        logI("createShiftItems 开始构建商品销售汇总, shiftNo=$shiftNo, cashierId=$cashierId, 商品种类数: $varietyCount")
        // A shift with no products sold yields an empty list, and no detail query is made.
        if (varietyCount <= 0) return mutableListOf()
        // With limit equal to the variety count and offset 0, a single page holds every product,
        // ordered by sold quantity from highest to lowest.
        val details = orderDao.getProductSaleSummaryPaged(
            shiftNo,
            InitCache.storeId,
            log.cashierId,
            sortBy = "saleQty",
            sortOrder = "desc",
            limit = varietyCount.toString(),
            offset = "0",
            totalCount = varietyCount.toString()
        )
        return details.map { buildShiftItem(log, it) }.toMutableList()
    }

    suspend fun updateShiftLog(shiftLog: XShiftLog): XShiftLog {
        logI("updateShiftLog 开始更新交班日志, shiftNo=${shiftLog.shiftNo}")
        // 整单折扣信息
        val orderDiscountTotalAmt =
            orderDao.getOrderDiscountTotalAmt(shiftLog.cashierId, shiftLog.shiftNo, storeId = InitCache.storeId)
        // 钱箱信息
        with(shiftLog) {
            // The cash-box flag is stored as "1" or "0". A missing cached amount and a missing
            // discount total both default to "0", so these fields are never null after this call.
            openCashBoxControl = if (XCache.openCashBox) "1" else "0"
            cashBoxMoney = XCache.cashBoxMoney ?: "0"
            this.orderDiscountAmt = orderDiscountTotalAmt ?: "0"
        }
        logI("updateShiftLog 完成, orderDiscountAmt=${shiftLog.orderDiscountAmt}, cashBoxMoney=${shiftLog.cashBoxMoney}")
        return shiftLog
    }

    // 通用方法：构建支付汇总条目 - 销售/退款/储值
    fun buildShiftItem(
        log: XShiftLog,
        pmSign: String,
        payName: String,
        quantity: String,
        amount: String,
        payDirection: String,
        businessType: String = BusinessTypeEnum.SALE.type,
        payType: String? = null,
    ): XShiftFlow {
        // Each row gets a fresh id and creation time, so calling this twice with the same
        // arguments produces two distinct rows.
        return XShiftFlow().apply {
            id = IdWorkerUtils.nextIdSafe()
            tenantId = InitCache.tenantId
            storeId = InitCache.storeId
            this.shiftNo = log.shiftNo
            this.businessType = businessType
            this.payDirection = payDirection
            this.pmSign = pmSign
            this.payName = payName
            // createUser comes from the shift log's cashier rather than from the currently
            // logged-in user.
            this.payType = payType ?: ""
            this.quantity = quantity
            this.amount = amount
            createUser = log.cashierId
            createDate = currentTimestampStr()
        }
    }

    // 通用方法：构建商品汇总条目
    fun buildShiftItem(
        log: XShiftLog,
        product: GoodSaleDetailItem,
    ): XShiftItem {
        // Unlike the payment-row overload, this one records InitCache.userId as createUser.
        return XShiftItem().apply {
            id = IdWorkerUtils.nextIdSafe()
            tenantId = InitCache.tenantId
            storeId = InitCache.storeId
            this.shiftNo = log.shiftNo
            this.productId = product.productId
            productName = product.productName
            quantity = product.salesQuantity
            // The stored price is the average unit price, sales amount divided by quantity,
            // rounded to two decimals.
            price = calculateAvgPrice(product.salesQuantity, product.saleAmount)
            amount = product.saleAmount
            createUser = InitCache.userId
            createDate = currentTimestampStr()
        }
    }

    /** 计算订单列表的总实付金额，返回字符串 */
    private fun sumPaidAmount(list: List<ShiftLogOrderSummary>): String {
        // Starts from zero, so an empty list yields the BigDecimal zero text. The amounts are
        // added without rounding.
        return list.fold(BigDecimal.valueOf(0L)) { acc, order ->
            acc.add(order.paidAmt.toSafeBigDecimal())
        }.toString()
    }

    // 计算均价：使用BigDecimal保证精度
    fun calculateAvgPrice(quantity: String, amount: String): String {
        // Example: quantity "3" and amount "10" give 3.333…, which rounds HALF_UP to "3.33". A
        // zero or negative quantity, or any exception while converting, returns "0.00".
        return try {
            val qty = quantity.toSafeBigDecimal()
            val amt = amount.toSafeBigDecimal()
            if (qty > BigDecimal.ZERO) {
                amt.divide(qty, 2, RoundingMode.HALF_UP).toPlainString()
            } else "0.00"
        } catch (e: Exception) {
            "0.00"
        }
    }

    /**
     * 保存交班数据到数据库 - 使用事务保证原子性
     */
    suspend fun saveToDB(
        shiftLog: XShiftLog,
        items: List<XShiftFlow>,
        products: List<XShiftItem>,
    ) {
        try {
            db.withTransaction {
                // The fully qualified name calls the package-level saveToDB. An unqualified call
                // here would resolve to this member function and call itself. Because the call
                // runs inside withTransaction, an exception rolls back every insert and update
                // made in it.
                cn.pelvidor.cashier.retail.pkg.ui.shift.saveToDB(shiftLog, items, products)
            }
        } catch (e: Exception) {
            logI("saveToDB 异常: ${e.message}")
            throw e
        }
    }

    /**
     * 自动交班：退出登录或班次超过7天未交班时执行
     */
    suspend fun checkAutoShift(
        log: XShiftLog,
        isLogout: Boolean = false,
        shiftSuccessCallback: (() -> Unit)? = null,
        notWithin7DaysCallback: (suspend () -> Unit)? = null
    ) {
        // Reads startTime from the log and converts it with toDateTime; the resulting string both
        // drives the seven-day test and becomes the start of the recharge statistics query window.
        val shiftNo = log.shiftNo
        val startTime = log.startTime.toDateTime()
        val endTime = DateUtil.getNowDateStr()
        logI("checkAutoShift 检查是否需要自动交班, shiftNo = $shiftNo, isLogout = $isLogout, startTime=$startTime, endTime=$endTime")
        // Logout always forces a handover. Otherwise a shift started within the last seven days
        // only triggers notWithin7DaysCallback, and the log is left untouched.
        if (!isLogout && startTime.isWithinLast7Days()) {
            logI("checkAutoShift 班次未超过7天, 无需自动交班")
            notWithin7DaysCallback?.invoke()
            return
        } else {
            logI("checkAutoShift 执行自动交班")
        }
        // 调用交班方法
        with(log) {
            // The log is marked before any data is computed, so endTime and memo are set on the
            // object even if the later save fails.
            this.endTime = currentTimestampStr()
            memo = if (isLogout) "退出登录-自动交班" else "超7天未交班-自动交班"
        }
        // The callback chain ends in saveShift. shiftSuccessCallback runs only if that save
        // completes.
        calculateOriginBoxCashAndOrderSummary(
            shiftNo,
            startTime,
            endTime
        ) { originBoxCashAmt, rechargeInfos, orderSummary ->
            autoShiftSaveToDB(log, originBoxCashAmt, rechargeInfos, orderSummary) {
                shiftSuccessCallback?.invoke()
            }
        }
    }

    suspend fun autoShiftSaveToDB(
        updateLog: XShiftLog?,
        originBoxCashAmt: String,
        rechargeInfos: MemberShiftStatisticsBean?,
        orderSummary: OrderSummary,
        shiftSuccessCallback: (suspend () -> Unit)? = null
    ) {
        logI("autoShiftSaveToDB 开始自动交班入库, originBoxCashAmt=$originBoxCashAmt")
        // A null log skips the save entirely, and the success callback is never invoked. handCash
        // receives the cash total computed in calMemberAndCashData, and the sale and refund counts
        // come from the order summary.
        updateLog?.let {
            it.handCash = originBoxCashAmt
            it.saleCount = "${orderSummary.saleOrders}"
            it.refundCount = "${orderSummary.refundOrders}"
            logI("autoShiftSaveToDB 汇总数据: handCash=${it.handCash}, saleCount=${it.saleCount}, refundCount=${it.refundCount}")
            saveShift(it, rechargeInfos?.pmSignGroup ?: emptyList(), shiftSuccessCallback)
            logI("autoShiftSaveToDB 自动交班入库完成")
        }
    }

    suspend fun calculateOriginBoxCashAndOrderSummary(
        shiftNo: String,
        startTime: String,
        endTime: String,
        block: (suspend (String, MemberShiftStatisticsBean?, OrderSummary) -> Unit)?
    ) {
        logI("calculateOriginBoxCashAndOrderSummary 开始, shiftNo=$shiftNo")
        logI("开始请求会员储值统计接口")
        // Only the network request is inside runCatching. Exceptions raised later by
        // calMemberAndCashData or the save it triggers are not caught here and reach the caller.
        runCatching {
            shiftRepo.queryMemberStatisticsRecharge(
                startTime = startTime,
                endTime = endTime
            ).await()
        }.onSuccess { result: BaseResponse3 ->
            if (result.code != 200) {
                // A non-200 response still continues the handover, just without recharge data, so
                // recharge rows and recharge cash are left out.
                logE("会员储值统计接口返回异常: code=${result.code}, message=${result.message}")
                calMemberAndCashData(shiftNo, block, null)
                // onSuccess is inline, so this return leaves the whole function and prevents the
                // second calMemberAndCashData call below.
                return
            }
            logI("会员储值统计接口请求成功")
            logD("BaseResponse3 data=${result.data} ")
            var rechargeInfos: MemberShiftStatisticsBean? = null
            try {
                val type = object : TypeToken<MemberShiftStatisticsBean>() {}.type
                rechargeInfos = GsonUtils.fromJson(result.data, type)
            } catch (e: Exception) {
                logD("BaseResponse3 catch e=$e ")
                e.printStackTrace()
            }
            // If parsing fails, rechargeInfos stays null, and the handover continues exactly as in
            // the error cases.
            calMemberAndCashData(shiftNo, block, rechargeInfos)
        }.onFailure { e: Throwable ->
            logE(e, "会员储值统计接口请求失败")
            // On a network failure the handover also proceeds with null recharge data; every path
            // calls calMemberAndCashData exactly once.
            calMemberAndCashData(shiftNo, block, null)
        }
    }

    private suspend fun calMemberAndCashData(
        shiftNo: String,
        block: (suspend (String, MemberShiftStatisticsBean?, OrderSummary) -> Unit)?,
        rechargeInfos: MemberShiftStatisticsBean?
    ) {
        // 获取相关数据
        val storeId = InitCache.storeId
        val cashierId = InitCache.userId
        // block is invoked inside this transaction, so for automatic handover the save in
        // saveShift runs while this transaction is still open.
        db.withTransaction {
            val orderSummary: OrderSummary = orderDao.getOrderSummary(shiftNo, storeId, cashierId)
            val payTypeList: List<PayTypeSummary> =
                orderDao.getSaleRefundNetByPayType(shiftNo, storeId, cashierId)
            val cashBoxMoney: String = XCache.cashBoxMoney ?: "0"
            // Sums the net cash amount across pay types. A cash row whose net is zero or negative
            // contributes nothing, so refunds larger than sales never lower the total.
            val orderCashTotal = payTypeList.filter { item: PayTypeSummary ->
                item.actualAmount.toSafeBigDecimal() > BigDecimal.ZERO && item.pmSign == PayMode.CASH.pmSign
            }.fold(
                BigDecimal.valueOf(0L)
            ) { acc: BigDecimal, item: PayTypeSummary ->
                acc.add(item.actualAmount.toSafeBigDecimal())
            }
            // Only cash recharges with a positive balance count. With no recharge data, the total
            // is zero.
            val memberRechargeCashTotal: BigDecimal =
                rechargeInfos?.pmSignGroup?.filter { it: MemberShiftStatisticsBean.MemberShiftStatisticsPaySignBean ->
                    it.sunBalance.toSafeBigDecimal() > BigDecimal.ZERO && it.pmSign == PayMode.CASH.pmSign
                }?.fold(
                    BigDecimal.valueOf(0L)
                ) { acc, item -> acc.add(item.sunBalance.toSafeBigDecimal()) }
                    ?: BigDecimal.ZERO

            // Expected cash is the cash-box float plus net cash sales plus cash recharges. For
            // example, 100 + 250.5 + 50 = 400.5, which is then passed through
            // toBigDecimalWithScale and written as plain text.
            val actualCash =
                (cashBoxMoney.toSafeBigDecimal().add(orderCashTotal).add(memberRechargeCashTotal))
                    .let {
                        it.toBigDecimalWithScale()
                    }
                    .toPlainString()

            logI("实缴金额计算(原始公式): 钱箱=$cashBoxMoney, 订单现金=$orderCashTotal, 会员充值现金=$memberRechargeCashTotal, 总计=$actualCash")
            // Passes on the computed cash, the recharge data (which may be null) and the order
            // summary; a null block means nothing is saved.
            block?.invoke(actualCash, rechargeInfos, orderSummary)
        }
    }


}
