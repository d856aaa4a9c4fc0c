/*
 * Shows a cashier shift and lets the user close it, or shows a past shift record for viewing and
 * reprinting. The mode depends on whether a SHIFT_NO argument is present. viewCreated sets up the
 * toolbar, buttons and nested lists. initListener passes group and header taps to the view model's
 * toggle methods. loadData subscribes each view to a ShiftMainState field and only then asks the
 * view model to load. Closing runs showShiftDialog, then doShift, which fills and saves the shift
 * log, then either logs out or calls goPrint. goPrint builds print data and hands off to
 * GoPrintDataHandler or goPrintDoPrint to preview or print.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentShiftMainBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptShiftPrint
import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.SubItemAdapter
import cn.pelvidor.cashier.retail.pkg.ui.shift.dialog.ShiftDescriptionDialog
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.cashier.retail.pkg.ui.shift.view.ShiftExpandView
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.ShiftMainViewModel
import cn.pelvidor.init.export.InitService
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.currentTimestampStr
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.isWithinLast7Days
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.uikit.R as uikitR
import com.airbnb.mvrx.fragmentViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.net.utils.scopeLife
import com.therouter.TheRouter
import kotlin.reflect.KProperty1

class ShiftMainFragment : BaseMviFragment<FragmentShiftMainBinding>() {

    // ============ ViewModel ============

    internal val viewModel: ShiftMainViewModel by fragmentViewModel()

    // ============ SubItemAdapter 实例（懒加载） ============

    private val cashSubAdapter by lazy { SubItemAdapter() }

    private val actualAmountSubAdapter by lazy { SubItemAdapter() }

    private val refundSubAdapter by lazy { SubItemAdapter() }

    private val paymentCountSubAdapter by lazy { SubItemAdapter() }

    private val memberStoredSubAdapter by lazy { SubItemAdapter() }

    // ============ 参数 ============
    internal val shiftNo: String? by argsOrNull("SHIFT_NO")
    /**
     * Detail mode is on only for a non-null, non-empty SHIFT_NO, so an empty argument opens the
     * screen in open-shift mode.
     */
    fun isShiftRecordDetail(): Boolean = !shiftNo.isNullOrEmpty()

    // ============ 生命周期 ============

    override fun viewCreated() {
        super.viewCreated()
        logI("[MainFrag] viewCreated: 初始化, isShiftRecordDetail=${isShiftRecordDetail()}, shiftNo=$shiftNo")
        binding.apply {
            // 标题栏：未交班添加右侧按钮，已交班隐藏按钮并更换标题
            toolbar.apply {
                setOnLeftClickListener { finishActivity() }
                // In detail mode the right toolbar action is hidden. In open-shift mode it opens
                // the shift record screen, where a record is presumably opened with SHIFT_NO and
                // lands back here in detail mode.
                if (isShiftRecordDetail()) {
                    setMiddleTitle("交班记录详情")
                    hideRightText()
                } else {
                    setMiddleTitle("交班")
                    setOnRightClickListener { ShiftCommonActivity.startShiftRecord(requireContext()) }
                }
                setBackgroundColor(Color.TRANSPARENT)
            }

            tvAfterSevenDaysTip.text = "#超过7天未交班#，为保证数据准仅统计近7个营业日内的数据".buildSpanned(
                defaultColor = uikitR.color.uikit_ff7200,
                specialColor = uikitR.color.uikit_ff7200
            )

            // 初始化嵌套列表
            initSubRecyclerViews()

            // 按钮区域：已交班隐藏"仅交班"，并更换"预打印"和"交班并打印"的文本
            if (isShiftRecordDetail()) {
                tvPreviewPrint.text = "查看交班单"
                btnOnlyShift.gone()
                btnPrintAndShift.text = "补打交班单"
            } else {
                tvPreviewPrint.text = "预打印"
                btnOnlyShift.show()
                btnPrintAndShift.text = "交班并打印"
            }

            btnPreviewPrint.alphaWhenPress()
            btnPreviewPrint.setOnClickListenerFilterFast {
                // Preview passes isPreviewShift, so goPrintDoPrint opens the report screen instead
                // of printing, and isLogout stays false.
                scopeLife { goPrint(isPreviewShift = true, isPreviewPrint = true) }
            }

            btnOnlyShift.alphaWhenPress()
            // The only-shift dialog has no product-detail checkbox, and doShift then logs out
            // without printing.
            btnOnlyShift.setOnClickListenerFilterFast { showShiftDialog(true) }


            btnPrintAndShift.alphaWhenPress()
            btnPrintAndShift.setOnClickListenerFilterFast {
                // The same button reprints in detail mode, with no logout. In open-shift mode it
                // opens the close-and-print confirmation.
                if (isShiftRecordDetail()) {
                    scopeLife { goPrint(isReprint = true) }
                } else {
                    showShiftDialog()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            // 对账 Accordion 交互
            svReconciliationHeader.apply {
                // Taps only flip state in the view model; the subscriptions made in loadData
                // redraw the accordion.
                onHeaderClick = {
                    viewModel.toggleReconciliation()
                }

                onQuestionClick = {
                    val sdd = ShiftDescriptionDialog.newInstance()
                    sdd.showAllowingStateLoss(childFragmentManager)
                }
            }

            svExpectedCash.apply {
                onGroupClick = { viewModel.toggleExpectedCash() }
                // The edit action runs in scopeLife, so it belongs to this fragment's lifecycle;
                // changes to cashModifyRecord refresh the cash sub-list through the isUpdateCash
                // subscription.
                onEditClick = { scopeLife { showCashModifyDialog() } }
            }

            svActualAmount.onGroupClick = { viewModel.toggleActualAmount() }
            svRefundAmount.onGroupClick = { viewModel.toggleRefundAmount() }
            svPaymentCount.onGroupClick = { viewModel.togglePaymentCount() }
            svMemberStored.onGroupClick = { viewModel.toggleMemberStored() }
            actualAmountSubAdapter.onQuestionClick = {
                val sdd = ShiftDescriptionDialog.newInstance()
                sdd.showAllowingStateLoss(childFragmentManager)
            }

            // 销售汇总 Accordion 交互
            svSalesHeader.apply {
                // The sales header does not expand; a tap opens the product sale detail instead.
                onHeaderClick = { scopeLife { openGoodSaleDetail() } }
                onQuestionClick = {
                    val sdd = ShiftDescriptionDialog.newInstance()
                    sdd.showAllowingStateLoss(childFragmentManager)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        logI("[MainFrag] loadData: 开始订阅State, mode=${if (isShiftRecordDetail()) "已交班记录详情" else "未交班"}")

        // ---------- Loading ----------
        viewModel.onEach(ShiftMainState::loading) {
            loading(it.show)
        }

        // ---------- 班次基本信息 ----------
        viewModel.onEach(ShiftMainState::shiftInfo) { shiftInfo ->
            shiftInfo?.let {
                // A null shiftInfo is skipped, so the previous texts stay on screen.
                binding.apply {
                    tvCashierName.text = it.cashierName
                    tvRole.text = it.cashierRoleName
                    tvTimeRange.text = "${it.startTime} 至 ${it.endTime}"
                    // The seven-day warning shows when the shift start time is not within the last
                    // 7 days.
                    llAfterSevenDaysTip.visibility = if (!it.startTime.isWithinLast7Days()) View.VISIBLE else View.GONE
                }
            }
        }

        // ---------- 对账 ----------
        viewModel.onEach(ShiftMainState::reconciliationHeaderItem) { item ->
            binding.svReconciliationHeader.setHeaderItem(item ?: return@onEach)
        }

        // ---------- 应收现金 ----------
        binding.rvExpectedCashSub.bindExpandableGroup(
            sv = binding.svExpectedCash,
            subAdapter = cashSubAdapter,
            rowProp = ShiftMainState::expectedCashRow,
            subItemsProp = ShiftMainState::cashSubItems,
            expandedProp = ShiftMainState::isExpectedCashExpanded,
            isUpdateCash = true
        )

        // ---------- 实到金额 ----------
        binding.rvActualAmountSub.bindExpandableGroup(
            sv = binding.svActualAmount,
            subAdapter = actualAmountSubAdapter,
            rowProp = ShiftMainState::actualAmountRow,
            subItemsProp = ShiftMainState::actualAmountSubItems,
            expandedProp = ShiftMainState::isActualAmountExpanded
        )

        // ---------- 退款 ----------
        binding.rvRefundAmountSub.bindExpandableGroup(
            sv = binding.svRefundAmount,
            subAdapter = refundSubAdapter,
            rowProp = ShiftMainState::refundAmountRow,
            subItemsProp = ShiftMainState::refundAmountSubItems,
            expandedProp = ShiftMainState::isRefundAmountExpanded
        )

        // ---------- 支付笔数 ----------
        binding.rvPaymentCountSub.bindExpandableGroup(
            sv = binding.svPaymentCount,
            subAdapter = paymentCountSubAdapter,
            rowProp = ShiftMainState::paymentCountRow,
            subItemsProp = ShiftMainState::paymentCountSubItems,
            expandedProp = ShiftMainState::isPaymentCountExpanded
        )

        // ---------- 会员储值 ----------
        binding.rvMemberStoredSub.bindExpandableGroup(
            sv = binding.svMemberStored,
            subAdapter = memberStoredSubAdapter,
            rowProp = ShiftMainState::memberStoredRow,
            subItemsProp = ShiftMainState::memberStoredSubItems,
            expandedProp = ShiftMainState::isMemberStoredExpanded
        )


        // 销售汇总总览
        viewModel.onEach(ShiftMainState::salesHeaderItem) { item ->
            binding.svSalesHeader.setHeaderItem(item ?: return@onEach)
        }

        // 销售汇总子项
        viewModel.onEach(ShiftMainState::salesSummaryItems) { items ->
            if (items.isNotEmpty() && items.size >= 2) {
                // Runs only with at least two items: the first goes to the actual-amount row and
                // the second to the count row. Both arrows are hidden, so these rows are
                // display-only.
                binding.svSalesActualAmount.setGroupItem(items[0].copy(showExpandArrow = false, showRightArrow = false))
                binding.svSalesCount.setGroupItem(items[1].copy(showExpandArrow = false, showRightArrow = false))
            }
        }

        // ---------- 加载数据 ----------
        if (isShiftRecordDetail()) {
            // 已交班记录详情
            logI("[MainFrag] loadData: 触发加载已交班记录详情, shiftNo=$shiftNo")
            // Loading is started after all onEach subscriptions are in place, so the first state
            // emitted by the load reaches every view.
            viewModel.loadShiftData(shiftNo)
        } else {
            // 未交班：加载当前班次的数据
            logI("[MainFrag] loadData: 触发加载当前未交班数据")
            viewModel.loadShiftData()
        }

    }

    // ============ 嵌套 RecyclerView 初始化 ============

    private fun FragmentShiftMainBinding.initSubRecyclerViews() {
        // Each nested list gets a linear layout and divider, then its own adapter.
        // bindExpandableGroupEach later submits lists to these same adapter instances.
        rvExpectedCashSub.linear().divider { setDivider(1, true) }
        rvActualAmountSub.linear().divider { setDivider(1, true) }
        rvRefundAmountSub.linear().divider { setDivider(1, true) }
        rvPaymentCountSub.linear().divider { setDivider(1, true) }
        rvMemberStoredSub.linear().divider { setDivider(1, true) }

        rvExpectedCashSub.adapter = cashSubAdapter
        rvActualAmountSub.adapter = actualAmountSubAdapter
        rvRefundAmountSub.adapter = refundSubAdapter
        rvPaymentCountSub.adapter = paymentCountSubAdapter
        rvMemberStoredSub.adapter = memberStoredSubAdapter
    }

    /**
     * Binds one accordion group with two subscriptions: one for the summary row, and one for the
     * expanded flag. For the cash group, the second subscription also listens to cashModifyRecord.
     * Sub-items are not observed directly; they are read from the latest state only when those
     * subscriptions fire. A null summary row leaves the previous row in place.
     */
    private fun RecyclerView.bindExpandableGroup(
        sv: ShiftExpandView,
        subAdapter: SubItemAdapter,
        rowProp: KProperty1<ShiftMainState, ShiftItem?>,
        subItemsProp: KProperty1<ShiftMainState, List<ShiftItem>>,
        expandedProp: KProperty1<ShiftMainState, Boolean>,
        isUpdateCash: Boolean = false,
    ) {
        // 总览行
        viewModel.onEach(rowProp) { item -> if (item != null) sv.setGroupItem(item) }
        // 展开状态
        if (isUpdateCash) {
            // 现金修改记录变化时也刷新子项
            viewModel.onEach(expandedProp, ShiftMainState::cashModifyRecord) { isExpanded, _ ->
                bindExpandableGroupEach(subItemsProp, this@ShiftMainFragment, subAdapter, this@bindExpandableGroup, sv, isExpanded)
            }
        } else {
            // 仅监听展开状态
            viewModel.onEach(expandedProp) { isExpanded ->
                bindExpandableGroupEach(subItemsProp, this@ShiftMainFragment, subAdapter, this@bindExpandableGroup, sv, isExpanded)
            }
        }
    }

    // ============ 交班确认弹窗 ============
    private fun showShiftDialog(onlyShift: Boolean = false) {
        logI("[MainFrag] showShiftDialog: 弹出交班确认弹窗, onlyShift=$onlyShift")
        NoticeDialog(
            title = "确认交班",
            content = "请确认是否进行本班次交班",
            enter = if (onlyShift)"确认交班" to {
                // The checkbox choice is saved so the next dialog opens with it (see the
                // isSelected preset below). In only-shift mode the saved value is still passed,
                // but doShift ignores it because it logs out without printing.
                XCache.printShiftItemList = isSelected
                doShift(isSelected, onlyShift)
                dismiss()
            } else {
                "确认打印" to {
                    XCache.printShiftItemList = isSelected
                    doShift(isSelected, onlyShift)
                    dismiss()
                }
            },
            cancel = "取消" to { dismiss() },
            selectText = if (onlyShift) null else "打印商品明细"
        ).apply {
            // Preselects the product-detail checkbox from the last saved choice.
            isSelected = XCache.printShiftItemList
        }.show(childFragmentManager)
    }

    /**
     * Finalises the current shift. Loading is shown before the coroutine and hidden in finally, so
     * every path ends with loading hidden, including the early return when no log is found.
     */
    private fun doShift(isPrintProduct: Boolean, onlyShift: Boolean = false) {
        logI("[MainFrag] doShift: 开始执行交班, isPrintProduct=$isPrintProduct, onlyShift=$onlyShift")
        viewModel.showLoading()
        scopeLife {
            try {
            // 查询交班日志记录
            val shiftLog = viewModel.queryShiftLogById() ?: let {
                viewModel.hideLoading()
                logE("通过交班日志的id=[${shiftNo ?: viewModel.awaitState().shiftInfo?.shiftNo}]，查询当前的交班记录为null")
                return@scopeLife
            }
            // 会员交班统计
            val memberShiftStatisticsBean = viewModel.awaitState().memberShiftStatisticsBean
            // 当前标签数组
            val pmSignGroup = memberShiftStatisticsBean?.pmSignGroup ?: emptyList()
            // 预期现金
            val expectedCash = viewModel.awaitState().expectedCashRow?.value ?: "0"
            // 支付笔数
            val paymentCountSubItems = viewModel.awaitState().paymentCountSubItems

            // Hand cash is the expected-cash row's value, or "0" when that row is missing.
            shiftLog.handCash = expectedCash
            // Sale and refund counts come from the first two payment-count sub-items and are
            // written only when both exist; otherwise the log keeps its existing counts.
            if (paymentCountSubItems.size >= 2) {
                shiftLog.saleCount = paymentCountSubItems[0].value//销售笔数
                shiftLog.refundCount = paymentCountSubItems[1].value//退款笔数
            }
            // The end time is the moment of closing, not the time shown on screen.
            shiftLog.endTime = currentTimestampStr() //交班结束时间
            val cashModifyRecord = viewModel.awaitState().cashModifyRecord
            // Cash edits are stored as a JSON string, or an empty string when there are none (or
            // when serialisation yields null).
            shiftLog.cashModifyRecord = if (cashModifyRecord.isNotEmpty()) {
                cashModifyRecord.toGsonString().orEmpty()
            } else ""
            // Next steps run only in saveShift's callback. With onlyShift the user is logged out
            // at once. Otherwise goPrint runs with isLogout = true, so logout follows the printed
            // receipt.
            ShiftManager.saveShift(shiftLog, pmSignGroup) {
                if (onlyShift) {
                    logout()
                } else {
                    goPrint(isPrintProduct = isPrintProduct, isLogout = true)
                }
            }
            } finally {
                // Also reached by the early return above, so hideLoading may run twice on that
                // path.
                viewModel.hideLoading()
            }
        }
    }

    // ============ 打印－退出登录 流程 ==================
    internal suspend fun goPrint(
        isPrintProduct: Boolean = false,
        isReprint: Boolean = false,
        isPreviewShift: Boolean = false,
        isPreviewPrint: Boolean = false,
        isLogout: Boolean = false
    ) {
        logI("[MainFrag] goPrint: isPrintProduct=$isPrintProduct, isReprint=$isReprint, isPreviewShift=$isPreviewShift, isPreviewPrint=$isPreviewPrint, isLogout=$isLogout")

        // The print bean is built first, and its start and end times (empty string when null)
        // bound the member trade query. On success GoPrintDataHandler continues with the bean. On
        // failure the bean is passed to goPrintDoPrint as built, so preview or printing still
        // happens without member data.
        val bean = viewModel.buildShiftPrintData(shiftNo, isPrintProduct, isPreviewPrint, isReprint)
        // 查询会员交易数据
        viewModel.queryMemberTradeBalanceData(
            startTime = bean.startTime ?: "",
            endTime = bean.endTime ?: "",
            onSuccess = GoPrintDataHandler(this, bean, isPreviewShift, isReprint, isLogout),
            onFailure = { goPrintDoPrint(isPreviewShift, isReprint, isLogout, this, bean) },
        )

    }

    internal suspend fun logout() {
        // If no InitService is registered, get returns null and nothing happens.
        TheRouter.get(InitService::class.java)?.logout(requireContext())
    }

    companion object {
        /**
         * Collapsed groups always submit an empty list. Expanded groups submit the current state's
         * sub-items. The list view is visible only when expanded and non-empty, while
         * sv.isExpanded follows the flag alone. For example, expanded with zero sub-items gives an
         * expanded header and a hidden list.
         */
        internal suspend fun bindExpandableGroupEach(
            subItemsProp: KProperty1<ShiftMainState, List<ShiftItem>>, fragment: ShiftMainFragment,
            subAdapter: SubItemAdapter, rv: RecyclerView, sv: ShiftExpandView, isExpanded: Boolean
        ) {
            val items = if (isExpanded) subItemsProp(fragment.viewModel.awaitState()) else emptyList()
            subAdapter.submitList(items)
            rv.isVisible = isExpanded && items.isNotEmpty()
            sv.isExpanded = isExpanded
        }

        /**
         * Preview only opens the report screen with the bean and never logs out. Otherwise the
         * shift receipt is printed, then logout follows when isLogout is set. A reprint (isReprint
         * = true, isLogout = false) therefore only prints; isReprint changes only the log text
         * here.
         */
        internal suspend fun goPrintDoPrint(isPreviewShift: Boolean, isReprint: Boolean, isLogout: Boolean, fragment: ShiftMainFragment, bean: ShiftPrintBean) {
            logI("[MainFrag] doPrint: 准备${if (isPreviewShift) "预览交班单" else if (isReprint) "补打" else "打印"}, isLogout=$isLogout")
            logI("doPrint-交班单打印数据 = ${bean.toGsonString()}")

            if (isPreviewShift) {
                ShiftCommonActivity.startShiftViewReport(fragment.requireContext(), bean)
            } else {
                // 打印交班小票
                bean.receiptShiftPrint()

                if (isLogout) {
                    // 退出登录
                    fragment.logout()
                }
            }
        }
    }
}
