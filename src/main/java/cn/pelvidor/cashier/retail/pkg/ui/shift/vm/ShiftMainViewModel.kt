/*
 * Drives a shift handover screen: it reads the open shift's order, payment-type and product totals
 * from ShiftRepo, turns them into display rows for amounts received, refunds, payment counts,
 * member top-ups and the cash to hand in, and publishes them to an MVI state through setState.
 * loadShiftData() builds a ShiftRawData from the cashier's shift log and the queries, and
 * applyShiftRawData then builds the sections. Member data is then either applied at once or
 * fetched over the network, after which updateMemberData adds member cash to the hand-in row.
 * Editing the hand-in amount adds a change record; cash rows are later found again by their label
 * text. The toggle methods keep five group flags and one parent flag in step, and
 * buildShiftPrintData reads the finished state back into a print bean.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.PayItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftMemberTradeBalanceData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRawData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.UpdateBoxCash
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ToggleGroupType
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.ShiftRepo
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.safetyMoney
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toDateTime
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * 交接班主页面 ViewModel（符合 MVI 设计原则）
 */
class ShiftMainViewModel(
    initialState: ShiftMainState
) : BaseMviViewModel<ShiftMainState>(initialState) {

    /**
     * Lets the base class change only the loading field; every other field of the state is carried
     * over by copy.
     */
    override fun setLoadingState(state: ShiftMainState, loading: Loading): ShiftMainState =
        state.copy(loading = loading)

    internal val shiftRepo by lazy { ShiftRepo() }
    /**
     * Read from InitCache once, on first access; a store change after that is not seen by this
     * instance.
     */
    private val storeId by lazy { InitCache.storeId }
    /**
     * CashierIdProvider is passed as the lazy initializer, so the id is fixed after the first
     * read, including the read made by the log line in loadShiftData.
     */
    internal val cashierId by lazy(CashierIdProvider)

    /**
     * 折叠/展开"对账信息"区域
     */
    fun toggleReconciliation(expand: Boolean? = null, isToggleChild: Boolean = true) {
        logI("[MainVM] toggleReconciliation: expand=$expand, isToggleChild=$isToggleChild")
        viewModelScope.launch {
            // With no explicit value the parent flag is inverted, for example collapsed becomes
            // expanded.
            val target = expand ?: !getExpandState(ToggleGroupType.ALL)
            // The header's action text follows the flag (ReconciliationExpandedUpdate).
            setState {
                // When isToggleChild is true the parent and all five group flags take the same
                // value; when false only the parent changes, which is how
                // syncReconciliationExpanded updates the header without undoing the groups the
                // user set.
                ReconciliationExpandedUpdate(target)(if (isToggleChild) {
                    copy(
                        isReconciliationExpanded = target,
                        isExpectedCashExpanded = target,
                        isActualAmountExpanded = target,
                        isRefundAmountExpanded = target,
                        isPaymentCountExpanded = target,
                        isMemberStoredExpanded = target
                    )
                } else {
                    copy(isReconciliationExpanded = target)
                })
            }
        }
    }

    /**
     * 折叠/展开指定分组
     */
    fun toggleGroup(type: ToggleGroupType, expand: Boolean? = null) {
        logI("[MainVM] toggleGroup: type=$type, expand=$expand")
        viewModelScope.launch {
            // A null expand flips the group's current flag; an explicit value is applied as given,
            // even if it equals the current one.
            val target = expand ?: !getExpandState(type)
            toggleOne(type, target)
            // Runs after the group flag is written so the parent check sees the new value.
            syncReconciliationExpanded()
        }
    }

    /** 切换单个分组展开状态 */
    internal suspend fun toggleOne(type: ToggleGroupType, expand: Boolean) {
        // The new state is copied from the setState receiver, so other changes queued before it
        // are kept.
        setState {
            // The when has one branch for each ToggleGroupType value, so adding a value to the
            // enum requires a branch here and in getExpandState.
            when (type) {
                ToggleGroupType.EXPECTED_CASH -> copy(isExpectedCashExpanded = expand)
                ToggleGroupType.ACTUAL_AMOUNT -> copy(isActualAmountExpanded = expand)
                ToggleGroupType.REFUND_AMOUNT -> copy(isRefundAmountExpanded = expand)
                ToggleGroupType.PAYMENT_COUNT -> copy(isPaymentCountExpanded = expand)
                ToggleGroupType.MEMBER_STORED -> copy(isMemberStoredExpanded = expand)
                ToggleGroupType.ALL           -> copy(isReconciliationExpanded = expand)
            }
        }
    }

    /** 获取指定分组的当前展开状态 */
    internal suspend fun getExpandState(type: ToggleGroupType): Boolean {
        // Reads the state once and answers from that snapshot.
        val state = awaitState()
        return when (type) {
            ToggleGroupType.EXPECTED_CASH  -> state.isExpectedCashExpanded
            ToggleGroupType.ACTUAL_AMOUNT  -> state.isActualAmountExpanded
            ToggleGroupType.REFUND_AMOUNT  -> state.isRefundAmountExpanded
            ToggleGroupType.PAYMENT_COUNT  -> state.isPaymentCountExpanded
            ToggleGroupType.MEMBER_STORED  -> state.isMemberStoredExpanded
            ToggleGroupType.ALL            -> state.isReconciliationExpanded
        }
    }

    /**
     * The five helpers below differ only in the group they pass to toggleGroup.
     */
    fun toggleExpectedCash(expand: Boolean? = null) {
        toggleGroup(ToggleGroupType.EXPECTED_CASH, expand)
    }
    fun toggleActualAmount(expand: Boolean? = null) {
        toggleGroup(ToggleGroupType.ACTUAL_AMOUNT, expand)
    }
    fun toggleRefundAmount(expand: Boolean? = null) {
        toggleGroup(ToggleGroupType.REFUND_AMOUNT, expand)
    }
    fun togglePaymentCount(expand: Boolean? = null) {
        toggleGroup(ToggleGroupType.PAYMENT_COUNT, expand)
    }
    fun toggleMemberStored(expand: Boolean? = null) {
        toggleGroup(ToggleGroupType.MEMBER_STORED, expand)
    }
    /** 同步父级"对账信息"按钮状态 */
    internal suspend fun syncReconciliationExpanded() {
        val state = awaitState()
        // The expected-cash group is counted only when its row exists; with expectedCashRow null,
        // four expanded groups are enough for allExpanded to be true.
        val allExpanded = state.isActualAmountExpanded
                && state.isRefundAmountExpanded
                && state.isPaymentCountExpanded
                && state.isMemberStoredExpanded
                && (state.expectedCashRow == null || state.isExpectedCashExpanded)
        val allCollapsed = !state.isActualAmountExpanded
                && !state.isRefundAmountExpanded
                && !state.isPaymentCountExpanded
                && !state.isMemberStoredExpanded
                && (state.expectedCashRow == null || !state.isExpectedCashExpanded)
        // Mixed flags leave the parent as it is. For example, with refund collapsed and the other
        // groups expanded, neither check holds and the method returns early.
        val expand: Boolean? = when {
            allExpanded  -> true
            allCollapsed -> false
            else         -> return  // 部分展开，对账信息按钮保持原状
        }
        // isToggleChild is false so only the parent flag follows the children; passing true here
        // would overwrite every group flag.
        toggleReconciliation(expand, isToggleChild = false)
    }

    /**
     * 更新实缴金额并记录修改日志
     */
    fun updateExpectedCash(newCash: String, reason: String? = null) {
        viewModelScope.launch {
            // Without a hand-in row there is nothing to edit, so the call does nothing.
            val currentCash = awaitState().expectedCashRow ?: return@launch
            val previousValue = currentCash.value
            // An empty input is stored as "0" instead of being parsed.
            val formattedNewCash = if (newCash.isNotEmpty()) {
                newCash.safetyMoney().toSafeBigDecimal().toPlainString()
            } else {
                "0"
            }
            logI("updateExpectedCash: previousValue=$previousValue, newCash=$formattedNewCash")

            // The three cash parts are looked up by the labels that buildExpectedCashSection and
            // rebuildCashSubItems write; renaming a label there makes the lookup fall back to zero
            // here.
            val boxCash = awaitState().cashSubItems
                .find { it.label == "钱箱初始金额" }?.value?.toSafeBigDecimal() ?: BigDecimal.ZERO
            val actualCash = awaitState().cashSubItems
                .find { it.label == "现金实收金额" }?.value?.toSafeBigDecimal() ?: BigDecimal.ZERO
            val memberCash = awaitState().cashSubItems
                .find { it.label == "会员充值现金" }?.value?.toSafeBigDecimal() ?: BigDecimal.ZERO

            // The record keeps the previous and new values, the current time, the logged-in
            // account name (empty when not logged in) and the optional reason.
            val cashRecord = UpdateBoxCash(
                previousValue,
                formattedNewCash,
                DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss"),
                InitCache.loginInfo?.accountName ?: "",
                reason
            )
            // The new record goes to index 0, so the list is newest first.
            val updatedRecordList = awaitState().cashModifyRecord.toMutableList().also { it.add(0, cashRecord) }
            logI("updateExpectedCash: 内存新增修改记录(共${updatedRecordList.size}条), ${cashRecord.toGsonString()}")

            // The cash parts and the updated list are passed to ExpectedCashUpdate together, so
            // one state change carries them.
            setState(ExpectedCashUpdate(currentCash, formattedNewCash, previousValue, this@ShiftMainViewModel, boxCash, actualCash, memberCash, updatedRecordList))
        }
    }

    /**
     * 无参版本：从 XCache + 数据库 构建 ShiftRawData
     */
    fun loadShiftData() {
        // A plain loadShiftData() call resolves to this overload, since Kotlin prefers the
        // candidate that needs no default arguments; the shiftNo overload is reached only when an
        // argument is given.
        logI("[MainVM] loadShiftData(无参数): 开始加载未交班数据, cashierId=$cashierId")
        viewModelScope.launch {
            showLoading()
            // The end time is taken before the queries, so it marks when loading began.
            val endTime = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
            // cashierId → XShiftLog → shiftNo & startTime
            val shiftLog = shiftRepo.queryShiftLogByCashierId(cashierId) ?: run {
                // When the cashier has no shift log, loading is hidden and the state is left
                // unchanged.
                hideLoading()
                return@launch
            }
            val startTime = shiftLog.startTime.toDateTime()
            val shiftNo = shiftLog.shiftNo

            // SQL 查询
            val orderSummary = shiftRepo.queryOrderSummary(shiftNo = shiftNo, storeId = storeId, cashierId = cashierId)
            val totalSaleAmt = orderSummary.saleAmount.toSafeBigDecimal()
            val totalRefundAmt = orderSummary.refundAmount.toSafeBigDecimal()
            // abs() makes the result independent of how refunds are signed: sales 100 with refunds
            // of 30 or -30 both give 70.
            val netAmount = totalSaleAmt.subtract(totalRefundAmt.abs())

            val payTypeSummaries = shiftRepo.querySaleRefundNetByPayType(shiftNo = shiftNo, storeId = storeId, cashierId = cashierId)
            // A payment type whose actual amount is zero is left out of the sale list, while it
            // can still appear in the refund list below if its refund amount is not zero.
            val payList = payTypeSummaries
                .filter { it.actualAmount.toBigDecimalWithScale().compareTo(BigDecimal.ZERO) != 0 }
                .map {
                    PayItem(
                        pmSign = it.pmSign ?: "",
                        payName = it.getPayNewName() ?: "",
                        payCount = it.actualCount.toString(),
                        payAmt = it.actualAmount.toBigDecimalWithScale().toPlainString(),
                        payType = it.payType ?: ""
                    )
                }
            val refundList = payTypeSummaries
                .filter { it.refundAmount.toBigDecimalWithScale().compareTo(BigDecimal.ZERO) != 0 }
                .map {
                    PayItem(
                        pmSign = it.pmSign ?: "",
                        payName = it.getPayNewName() ?: "",
                        payCount = it.refundCount.toString(),
                        payAmt = it.refundAmount.toBigDecimalWithScale().toPlainString(),
                        payType = it.payType ?: ""
                    )
                }

            val saleStat = shiftRepo.querySaleVarietyAndAmount(shiftNo = shiftNo, storeId = storeId, cashierId = cashierId)
            val cashierName = InitCache.loginInfo?.accountName ?: ""
            val roleName = InitCache.loginInfo?.cashierRoleName ?: ""
            val shiftMoneyBox = XCache.openCashBox
            // The cash box amount falls back to "0" when none is cached.
            val boxMoney = XCache.cashBoxMoney ?: "0"

            val data = ShiftRawData(
                shiftNo = shiftNo, startTime = startTime, endTime = endTime,
                cashierId = cashierId, cashierName = cashierName, cashierRoleName = roleName,
                openCashBox = shiftMoneyBox, cashBoxMoney = boxMoney,
                totalRefundFee = totalRefundAmt.toBigDecimalWithScale().toPlainString(),
                totalIncomeFee = netAmount.toBigDecimalWithScale().toPlainString(),
                paymentCount = orderSummary.totalOrders.toString(),
                saleOrders = orderSummary.saleOrders.toString(),
                refundOrders = orderSummary.refundOrders.toString(),
                saleList = payList, refundList = refundList,
                productVarietyCount = saleStat.productVarietyCount.toString(),
                salesCount = saleStat.salesCount,
                totalSales = saleStat.totalSales.toBigDecimalWithScale().toPlainString()
            )

            // No member list is passed, so applyShiftRawData fetches member data over the network.
            applyShiftRawData(data)
            // applyShiftRawData is not a suspend function; the member query it starts runs in its
            // own coroutine and may finish after loading is hidden.
            hideLoading()
        }
    }

    /**
     * 有参版本：从已交班记录详情恢复数据
     */
    fun loadShiftData(shiftNo: String? = null) {
        logI("[MainVM] loadShiftData(shiftNo): 开始加载已交班记录, shiftNo=$shiftNo")
        viewModelScope.launch {
            // The body of loadShiftDataAction is not part of this class.
            loadShiftDataAction(shiftNo)
        }
    }

    // ════════════════════════════════════════════════════
    //  主流程
    // ════════════════════════════════════════════════════

    /**
     * 加载交接班主数据
     * @param rawData 完整的交接班原始数据（由调用方准备好）
     * @param memberRechargeList 会员充值明细列表（null=需要重新查询）
     * @param lastModifiedValue 最后一次修改的实缴金额（恢复被中断场景）
     * @param lastOriginValueFromDB 最后一次修改的原始金额（lastModifiedValue 非空时有效）
     */
    internal fun applyShiftRawData(
        rawData: ShiftRawData,
        memberRechargeList: List<PayItem>? = null,
        lastModifiedValue: String? = null,
        lastOriginValueFromDB: String? = null
    ) {
        logI("[MainVM] applyShiftRawData: shiftNo=${rawData.shiftNo}, isShifted=${rawData.isShifted}, hasMemberData=${memberRechargeList != null}, hasModifyHistory=${!lastModifiedValue.isNullOrEmpty()}")

        // 1) 构建实收金额分区
        val (actualAmountSubItems, actualCashAmt) = buildActualAmountSection(rawData)

        // 2) 构建退款金额分区 + 会员充值现金
        val refundAmountSubItems = buildRefundAmountSubItems(rawData.refundList)
        // With no member list the member cash is zero here, so the hand-in row leaves member cash
        // out until updateMemberData adds it.
        val memberCashAmt = memberRechargeList
            ?.filter { it.pmSign == PayMode.CASH.pmSign }
            ?.sumOf { it.payAmt.toSafeBigDecimal() }
            ?: BigDecimal.ZERO

        // 3) 构建实缴金额及现金明细
        val (computedExpectedRow, computedExpectedCashSubItems) = buildExpectedCashSection(
            shiftMoneyBox = rawData.openCashBox,
            boxMoney = rawData.cashBoxMoney,
            actualCashTotalAmt = actualCashAmt,
            memberCashTotalAmt = memberCashAmt,
            isShifted = rawData.isShifted
        )

        // 4) 恢复修改记录：更新实缴行值 + 重建现金明细行
        val (expectedCashRow, cashSubItems) = if (!lastModifiedValue.isNullOrEmpty()) {
            // showModifyRecord is true only when an original value was stored, so a restored value
            // without an origin shows no change history.
            val restoredExpectedRow = computedExpectedRow.copy(
                value = lastModifiedValue,
                originValue = lastOriginValueFromDB,
                showModifyRecord = !lastOriginValueFromDB.isNullOrEmpty()
            )
            // The cash rows are rebuilt so that a 修改金额 row appears for the restored change.
            restoredExpectedRow to rebuildCashSubItems(
                currentValue = lastModifiedValue,
                originValue = lastOriginValueFromDB,
                boxMoney = rawData.cashBoxMoney.toSafeBigDecimal(),
                orderCash = actualCashAmt,
                memberCash = memberCashAmt,
                shiftMoneyBox = rawData.openCashBox
            )
        } else {
            // With no restored change the computed row and cash rows are used as built.
            computedExpectedRow to computedExpectedCashSubItems
        }

        // 5) 统一提交状态（应用层字段 + 构建结果）
        setState(ApplyShiftRawDataLambda(rawData, this, expectedCashRow to cashSubItems, lastModifiedValue, computedExpectedCashSubItems, actualAmountSubItems, refundAmountSubItems))

        // 6) 获取会员充值数据并聚合
        if (memberRechargeList != null) {
            // A given member list is applied straight away without a network call.
            applyMemberDataToState(rawData, memberRechargeList)
        } else {
            queryMemberStatisticsRecharge(rawData)
        }
    }

    // ════════════════════════════════════════════════════
    //  基础数据构建（零业务、零 setState）
    // ════════════════════════════════════════════════════

    /** Step 1: 实收金额明细及现金合计 */
    private fun buildActualAmountSection(
        rawData: ShiftRawData
    ): Pair<List<ShiftItem>, BigDecimal> {
        // Every sale entry becomes a sub-row, including entries whose payment name is null, which
        // get an empty label.
        val actualAmountSubItems = rawData.saleList.map { item ->
            ShiftItem.sub(
                label = item.getPayNewName() ?: "",
                value = item.payAmt ?: "",
                pmSign = item.pmSign ?: "",
                payName = item.payName ?: "",
                payCount = item.payCount ?: ""
            )
        }
        logI("实收金额的支付方式列表 actualAmountSubItems = ${actualAmountSubItems.toGsonString()}")

        // Only entries whose pmSign matches cash are summed; this total feeds the hand-in
        // calculation.
        val actualCashAmt = rawData.saleList
            .filter { it.pmSign == PayMode.CASH.pmSign }
            .sumOf { it.payAmt.toSafeBigDecimal() }
        logI("实收的现金 actualCashAmt = $actualCashAmt")

        return actualAmountSubItems to actualCashAmt
    }

    /** Step 2: 退款金额明细 */
    private fun buildRefundAmountSubItems(
        refundList: List<PayItem>
    ): List<ShiftItem> {
        // Built the same way as the actual-amount rows, but from the refund list.
        val list = refundList.map { item ->
            ShiftItem.sub(
                label = item.getPayNewName() ?: "",
                value = item.payAmt ?: "",
                pmSign = item.pmSign ?: "",
                payName = item.payName ?: "",
                payCount = item.payCount ?: ""
            )
        }
        logI("退款金额的支付方式列表 refundAmountSubItems = ${list.toGsonString()}")
        return list
    }

    /** Step 3: 构建实缴金额 + 现金明细子项
     * @param actualCashTotalAmt 全部订单现金合计（用于 'calculated = box + order + member' 的展示）
     * @param memberCashTotalAmt 会员充值现金合计（调用方传入，用于独立展示）
     */
    private fun buildExpectedCashSection(
        shiftMoneyBox: Boolean,
        boxMoney: String?,
        actualCashTotalAmt: BigDecimal,
        memberCashTotalAmt: BigDecimal = BigDecimal.ZERO,
        isShifted: Boolean = false
    ): Pair<ShiftItem, List<ShiftItem>> {
        val box = (boxMoney ?: "0").toSafeBigDecimal()
        // The hand-in value sums box, order cash and member cash. For example, box 200, cash 150.5
        // and member cash 50 give 400.5 before scaling.
        val calculated = box.add(actualCashTotalAmt).add(memberCashTotalAmt).toBigDecimalWithScale()
        logI("buildExpectedCashSection: box=$box, orderCash=$actualCashTotalAmt, memberCash=$memberCashTotalAmt, calculated=$calculated")
        val row = ShiftItem(
            label = "实缴金额",
            value = calculated.toPlainString(),
            originValue = null,
            valueUnit = "¥",
            showEditIcon = !isShifted && shiftMoneyBox,
            isExpanded = false
        )

        val subItems = mutableListOf<ShiftItem>()
        // The box row is shown only when the cash box is used; the order cash row is always shown.
        if (shiftMoneyBox) {
            subItems += ShiftItem.sub(label = "钱箱初始金额", value = box.toBigDecimalWithScale().toPlainString())
        }
        subItems += ShiftItem.sub(label = "现金实收金额", value = actualCashTotalAmt.toBigDecimalWithScale().toPlainString())
        // Member cash that is zero or negative gets no row.
        if (memberCashTotalAmt > BigDecimal.ZERO) {
            subItems += ShiftItem.sub(label = "会员充值现金", value = memberCashTotalAmt.toBigDecimalWithScale().toPlainString())
        }
        // The list is copied so callers get a read-only view.
        return row to subItems.toList()
    }

    /** Step 4: 重建现金明细子项（恢复被中断修改记录场景：钱箱 + 实收 + 会员充值 + 修改金额） */
    internal fun rebuildCashSubItems(
        currentValue: String,
        originValue: String?,
        boxMoney: BigDecimal,
        orderCash: BigDecimal,
        memberCash: BigDecimal = BigDecimal.ZERO,
        shiftMoneyBox: Boolean = false
    ): List<ShiftItem> {
        logI("[MainVM] rebuildCashSubItems: currentValue=$currentValue, originValue=$originValue, boxMoney=$boxMoney, orderCash=$orderCash, memberCash=$memberCash")
        // The rows come in the same order and with the same labels as buildExpectedCashSection,
        // with a 修改金额 row appended.
        val out = mutableListOf<ShiftItem>()

        // 1) 钱箱初始金额
        if (shiftMoneyBox) {
            out += ShiftItem.sub(label = "钱箱初始金额", value = boxMoney.toBigDecimalWithScale().toPlainString())
        }
        // 2) 现金实收
        out += ShiftItem.sub(label = "现金实收金额", value = orderCash.toBigDecimalWithScale().toPlainString())
        // 3) 会员充值现金
        if (memberCash > BigDecimal.ZERO) {
            out += ShiftItem.sub(label = "会员充值现金", value = memberCash.toBigDecimalWithScale().toPlainString())
        }
        // 4) 修改金额（差值非空时展示，用于恢复被中断的修改记录）
        if (!originValue.isNullOrEmpty()) {
            // Example: origin 400 and current 380 give "20" with a "-" unit prefix; equal values
            // give "0" with an empty unit, and that row is still added.
            val (diffAmount, diffRemark) = buildUpdateCashRemark(originValue, currentValue)
            if (diffAmount.isNotEmpty()) {
                out += ShiftItem.sub(label = "修改金额", value = diffAmount, valueUnit = diffRemark)
            }
        }
        return out.toList()
    }

    // ════════════════════════════════════════════════════
    //  会员数据
    // ════════════════════════════════════════════════════

    /**
     * 已交班模式：同步应用会员充值数据到 state
     */
    private fun applyMemberDataToState(
        rawData: ShiftRawData,
        memberRechargeList: List<PayItem>
    ) {
        logI("[MainVM] applyMemberDataToState: 已交班模式同步设置会员数据, memberCount=${memberRechargeList.size}")
        // Each member row takes its label from the payment name and its value from the amount as
        // given, without rescaling.
        val memberSubItems = memberRechargeList.map { item ->
            ShiftItem.sub(label = item.payName ?: "", value = item.payAmt ?: "")
        }
        // The counts and totals come from rawData, while the per-payment groups are rebuilt from
        // the list.
        val memberShiftStatisticsBean = MemberShiftStatisticsBean(
            sumNum = rawData.memberRechargeCount,
            sunBalance = rawData.memberRechargeAmount,
            pmSignGroup = memberRechargeList.mapTo(mutableListOf()) {
                MemberShiftStatisticsBean.MemberShiftStatisticsPaySignBean(
                    pmSign = it.pmSign,
                    pmSignName = it.payName,
                    sunBalance = it.payAmt
                )
            }
        )
        setState(ApplyMemberDataToStateLambda(rawData, memberSubItems, memberShiftStatisticsBean))
    }

    /**
     * 即交班模式：更新会员数据并同步到状态
     *
     * 实缴金额叠加会员充值现金，并更新会员子项、会员储值汇总与笔数统计。
     */
    private suspend fun updateMemberData(rawData: ShiftRawData, memberShiftBean: MemberShiftStatisticsBean? = null) {
        // A null bean leaves the count at "0", the member rows empty and member cash at zero.
        val salesCount = memberShiftBean?.sumNum ?: "0"
        val salesGroup = memberShiftBean?.sunBalance
        val memberSubItems = memberShiftBean?.pmSignGroup?.map { bean ->
            ShiftItem.sub(label = bean.pmSignName ?: "", value = bean.sunBalance.toBigDecimalWithScale().toPlainString())
        } ?: emptyList()
        // Only cash member top-ups are added to the hand-in amount, as cash in the drawer; other
        // payment types only appear as rows.
        val memberCashAmt = memberShiftBean?.pmSignGroup
            ?.filter { it.pmSign == PayMode.CASH.pmSign }
            ?.sumOf { it.sunBalance.toSafeBigDecimal() }
            ?: BigDecimal.ZERO

        val expectedRowBeforeMember = awaitState().expectedCashRow
        // Without a hand-in row only the payment counts and member sections are set, and the
        // amount is left untouched.
        if (expectedRowBeforeMember == null) {
            setState {copy(
                paymentCountSubItems = listOf(
                    ShiftItem.sub(label = "销售笔数", value = rawData.saleOrders, valueUnit = "笔"),
                    ShiftItem.sub(label = "退款笔数", value = rawData.refundOrders, valueUnit = "笔"),
                    ShiftItem.sub(label = "会员储值笔数", value = salesCount, valueUnit = "笔")
                ),
                memberStoredRow = ShiftItem.group(label = "会员储值收款", amount = (salesGroup ?: "0").toBigDecimalWithScale().toPlainString()),
                memberStoredSubItems = memberSubItems,
                memberShiftStatisticsBean = memberShiftBean
            )}
            return
        }

        // Member cash is added on top of the current row value. Example: a row at 350 with 50 in
        // cash top-ups becomes 400.
        val newExpectedAmount = expectedRowBeforeMember.value.toSafeBigDecimal()
            .add(memberCashAmt)
            .toBigDecimalWithScale().toPlainString()
        logI("queryMemberStatisticsRecharge: memberCash=$memberCashAmt, beforeValue=${expectedRowBeforeMember.value}, "
                + "newValue=$newExpectedAmount, originValue=${expectedRowBeforeMember.originValue}")

        // Box and order cash are read back from the cash rows by label, so they reflect any rows
        // rebuilt earlier.
        val boxCash = awaitState().cashSubItems
            .find { it.label == "钱箱初始金额" }?.value?.toSafeBigDecimal() ?: BigDecimal.ZERO
        val actualCash = awaitState().cashSubItems
            .find { it.label == "现金实收金额" }?.value?.toSafeBigDecimal() ?: BigDecimal.ZERO

        // Passes the row before the change, the new amount, the cash parts and the member results
        // to ShiftMainViewModelUpdateMemberData in one state change.
        setState(ShiftMainViewModelUpdateMemberData(expectedRowBeforeMember, newExpectedAmount, this@ShiftMainViewModel, boxCash, actualCash, memberCashAmt, rawData, salesCount, salesGroup ?: "0", memberSubItems, memberShiftBean))
    }

    /**
     * 统一会员充值查询入口（支持实时 & 恢复交班）
     */
    fun queryMemberStatisticsRecharge(rawData: ShiftRawData) {
        viewModelScope.launch {
            // runCatching turns a failed request into a failed Result, so errors do not escape the
            // coroutine.
            val networkResult = runCatching {
                shiftRepo.queryMemberStatisticsRecharge(
                    startTime = rawData.startTime,
                    endTime = rawData.endTime
                ).await()
            }
            if (networkResult.isSuccess) {
                val memberShiftBean = networkResult.getOrThrow()
                // A null code or any code other than 200 is handled like a network failure: member
                // data is applied as empty.
                if (memberShiftBean.code == null || memberShiftBean.code != 200) {
                    updateMemberData(rawData)
                } else {
                    logD("BaseResponse3 data=${memberShiftBean.data} ")
                    // If the data cannot be parsed into the bean, null is passed on, which again
                    // leads to empty member data.
                    val data = try {
                        GsonUtils.fromJson<MemberShiftStatisticsBean>(memberShiftBean.data, object : TypeToken<MemberShiftStatisticsBean>() {}.type)
                    } catch (e: Exception) {
                        logD("BaseResponse3 catch e=$e ")
                        e.printStackTrace()
                        null
                    }
                    updateMemberData(rawData,data)
                }
            } else {
                // In each of the three branches updateMemberData runs, so the member sections and
                // counts get set even when the query fails.
                updateMemberData(rawData)
            }
        }
    }

    // ════════════════════════════════════════════════════
    //  辅助方法
    // ════════════════════════════════════════════════════

    /** 计算修改前后实缴金额的差值及其符号与货币单位 */
    private fun buildUpdateCashRemark(lastCash: String, currentCash: String): Pair<String, String> {
        // Both values are parsed the same way before subtracting, so the sign of the result tells
        // the direction of the change.
        val diffCash = currentCash.safetyMoney().toSafeBigDecimal().subtract(lastCash.safetyMoney().toSafeBigDecimal())
        logD("获取修改后-实缴金额的差值 diff: $diffCash")
        return if (diffCash.compareTo(BigDecimal.ZERO) == 0) {
            "0" to ""
        } else {
            val prefix = if (diffCash.compareTo(BigDecimal.ZERO) > 0) "+" else "-"
            // The amount is always made positive; the direction is carried by the "+" or "-" in
            // front of the currency string.
            diffCash.abs().toPlainString() to "$prefix${string(R.string.common_rmb)}"
        }
    }

    // ════════════════════════════════════════════════════
    //  查询方法（无状态变更，直接返回数据）
    // ════════════════════════════════════════════════════

    /** 查询交接班日志（未传班次号时取当前页面的班次号） */
    suspend fun queryShiftLogById(shiftNo: String? = null): XShiftLog? {
        logI("[MainVM] queryShiftLogById: shiftNo=$shiftNo")
        // Falls back to the shift shown on the page; if neither gives a non-empty number, null is
        // returned without querying.
        val targetShiftNo = shiftNo ?: awaitState().shiftInfo?.shiftNo
        if (targetShiftNo.isNullOrEmpty()) return null
        return shiftRepo.queryShiftLogByShiftNo(targetShiftNo)
    }

    /** 构建打印数据 */
    suspend fun buildShiftPrintData(
        shiftNo: String? = null,
        isPrintProduct: Boolean,
        isPreview: Boolean = false,
        isReprint: Boolean = false
    ): ShiftPrintBean {
        logI("[MainVM] buildShiftPrintData: shiftNo=$shiftNo, isPrintProduct=$isPrintProduct, isPreview=$isPreview, isReprint=$isReprint")
        // The print bean is built from one state snapshot, so a later state change does not affect
        // it.
        val state = awaitState()
        val payItems = ArrayList<PayItem>()
        val totalCash = state.expectedCashRow?.value  // 实缴金额
        val actualAmount = state.actualAmountRow?.value  // 实收金额
        val paymentCount = state.paymentCountRow?.value ?: "0"  // 总笔数

        // 从actualAmountSubItems提取会员支付项
        val memberSubItem = state.actualAmountSubItems.firstOrNull { it.pmSign == PayMode.MEMBER.pmSign }
        // The member payment row, if any, supplies the member pay amount and count; without one
        // the count is "0".
        val totalMemberRecharge = memberSubItem?.value.toSafeBigDecimal().toPlainString()
        val totalMemberRechargeCount = memberSubItem?.payCount ?: "0"

        // 金额大于 0 的支付方式明细
        state.actualAmountSubItems.filter { it.value.toSafeBigDecimal() > BigDecimal.ZERO }.forEach { item ->
            payItems.add(
                PayItem(
                    pmSign = item.pmSign,
                    payName = item.payName,
                    payCount = item.payCount,
                    payAmt = item.value.toBigDecimalWithScale().toPlainString(),
                    payType = item.payType
                )
            )
        }

        // 钱箱初始金额
        val boxCash = state.cashSubItems.find { it.label == "钱箱初始金额" }?.value?.toSafeBigDecimal() ?: BigDecimal.ZERO
        // Despite the name, this is the sum of cash amounts among the printed payment items.
        val cashRowCount = payItems.filter { it.pmSign == PayMode.CASH.pmSign }.sumOf { it.payAmt.toSafeBigDecimal() }
        val memberRechargeCount = state.memberShiftStatisticsBean?.pmSignGroup
            ?.filter { it.pmSign == PayMode.CASH.pmSign }
            ?.sumOf { it.sunBalance.toSafeBigDecimal() }
            ?: BigDecimal.ZERO
        // Example: box 200, cash payments 150 and cash member top-ups 50 give 400; this goes to
        // boxCashAmt, while the edited hand-in row goes to originBoxCashAmt.
        val totalSalesOriginPrice = boxCash.add(cashRowCount).add(memberRechargeCount).toBigDecimalWithScale().toPlainString()
        val discountAmount: String?
        val printGoodsList: List<GoodSaleDetailItem>

        // With a shift number, discount and products come from the stored shift records; without
        // one they are computed from orders for the shift in the page state.
        if (shiftNo != null) {
            // 指定班次：从数据库查询优惠总额和商品明细
            val shiftLog = queryShiftLogById(shiftNo)
            // A shift that cannot be found leaves the discount null.
            discountAmount = shiftLog?.orderDiscountAmt
            printGoodsList = shiftRepo.queryShiftItemsByShiftNo(shiftNo).map {
                GoodSaleDetailItem(
                    it.productId,
                    it.productName,
                    it.quantity.toBigDecimalWithScale().toPlainString(),
                    it.amount.toBigDecimalWithScale().toPlainString()
                )
            }.toMutableList()
        } else {
            // 未指定班次：按页面状态中的班次从订单查询优惠总额和商品明细
            val cashierId = state.shiftInfo?.cashierId ?: ""
            val shiftInfo = state.shiftInfo
            discountAmount = shiftRepo.queryOrderDiscountTotalAmt(shiftNo = shiftInfo?.shiftNo ?: "", cashierId =shiftInfo?.cashierId ?: "")
            // The variety count from state is passed as totalCount.
            printGoodsList = shiftRepo.queryProductSaleSummaryPagedFromOrder(
                shiftNo = shiftInfo?.shiftNo ?: "",
                cashierId = cashierId,
                sortBy = "time",
                sortType = "desc",
                pageNumber = 1,
                pageSize = -1, // SQLite: a negative LIMIT means no limit
                totalCount = state.salesGoodsVarietyCount
            )
        }

        // Both the paid amount and the original amount print the actual-amount row, and the trade
        // count is the payment-count row.
        val totalActualRecharge = actualAmount
        val totalRechargeCount = paymentCount

        // 构建打印实体
        val printBean = ShiftPrintBean(
            storeName = InitCache.storeName,
            storeCode = InitCache.loginInfo?.user_info?.storeCode,
            isPreview = isPreview,
            isReprint = isReprint,
            isPrintProduct = isPrintProduct,
            posNo = InitCache.posNo,
            cashierId = state.shiftInfo?.cashierId,
            cashierName = state.shiftInfo?.cashierName,
            startTime = state.shiftInfo?.startTime,
            endTime = state.shiftInfo?.endTime,
            paidAmt = actualAmount,
            originAmt = totalActualRecharge,
            orderDiscountAmt = discountAmount,
            tradeCount = totalRechargeCount,
            boxCashAmt = totalSalesOriginPrice,
            originBoxCashAmt = totalCash,
            payWayList = payItems,
            memberRechargeAmt = state.memberShiftStatisticsBean?.sunBalance ?: "0",
            memberRechargeCount = state.memberShiftStatisticsBean?.sumNum ?: "0",
            memberBlAmt = "0",
            memberBlCount = "0",
            memberPayAmt = totalMemberRecharge,
            memberPayCount = totalMemberRechargeCount,
            productList = if (!isPrintProduct) mutableListOf() else printGoodsList
        )
        return printBean
    }

    fun queryMemberTradeBalanceData(startTime: String,endTime: String,onSuccess: suspend (ShiftMemberTradeBalanceData?) -> Unit,onFailure: suspend () -> Unit ) {
        logI("[MainVM] queryMemberTradeBalanceData: startTime=$startTime, endTime=$endTime")
        // The callbacks are suspend functions called inside viewModelScope, so they may update
        // state or start other suspend work.
        viewModelScope.launch {
            showLoading()
            runCatching  {
                shiftRepo.queryMemberTradeBalanceData(startTime = startTime, endTime = endTime).await()
            }.onSuccess { data ->
                hideLoading()
                // A null code or any code other than 200 counts as failure; the server message is
                // logged, or a default text when it is missing.
                if (data.code == null || data.code != 200) {
                    logE(data.message ?: "会员余额交易统计获取失败")
                    onFailure()
                } else {
                    logD("BaseResponse3 data=${data.data} ")
                    // A parse failure still calls onSuccess, with a null bean, so callers must
                    // handle null.
                    val bean = try { GsonUtils.fromJson<ShiftMemberTradeBalanceData>(data.data, object : TypeToken<ShiftMemberTradeBalanceData>() {}.type) }  catch (e: Exception) { logD("BaseResponse3 catch e=$e "); e.printStackTrace(); null }
                    onSuccess(bean)
                }
            }.onFailure {
                logE(it)
                hideLoading()
                onFailure()
            }
        }
    }

}
