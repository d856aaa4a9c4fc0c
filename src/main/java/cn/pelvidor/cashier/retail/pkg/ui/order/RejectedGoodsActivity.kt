/*
 * Runs the return-goods screen for one order. Refund info comes in through OrderRefundViewModel
 * and is shown in a ConcatAdapter with three parts: a header for the reason and for refund-only or
 * return, one row per product with a quantity stepper, and a footer with the payment flows and the
 * total. Each +/- tap recounts the total. Confirm builds a RefundInfoReq with per-product amounts
 * and a payment split from generateRefundList, then passes it to refundOrder. loadData wires the
 * observers before asking the view model for data, and a Success event uploads, broadcasts a
 * refresh and closes the screen.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityRejectedGoodsBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.task.UploadOrderWorker
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.RejectedGoodAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.RejectedGoodFooterAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.RejectedGoodHeaderAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.RejectedResaonDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProdPayFLow
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundHeaderBean
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundInfoEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RejectedItemBean
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundInfoReq
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundPayDetail
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.RefundProds
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DataSourceType
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderRefundViewModel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.common.utils.toStripTrailingZeros
import cn.pelvidor.lib.uikit.R as UikitR
import com.drake.channel.sendEvent
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * @Desc        : 订单退货
 */
class RejectedGoodsActivity : BaseBindingActivity<ActivityRejectedGoodsBinding>() {
    /**
     * Shared state for the screen: the loaded orderDetail, the needPrint flag and the loading,
     * toast and event flows read in initObserve.
     */
    private val viewModel by viewModels<OrderRefundViewModel>()
    /**
     * The header adapter holds a single RefundHeaderBean, which is why header changes always call
     * notifyItemChanged(0).
     */
    val headerAdapter = RejectedGoodHeaderAdapter()
    val footerAdapter = RejectedGoodFooterAdapter()
    val dataAdapter = RejectedGoodAdapter()

    /**
     * Created lazily on first use. The callback writes the chosen reason and the free-text remarks
     * into the header bean; if the header item were null, the safe calls would drop the choice.
     */
    val rejectedReason by lazy {
        RejectedResaonDialog { str, remarks ->
            headerAdapter.item?.resaon = str
            headerAdapter.item?.remarks = remarks
            headerAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Read without an explicit key, which matches getIntent adding orderNo with addArgs and no
     * key.
     */
    private val orderNo by argsOrNull<String?>()

    /**
     * Read under OrderDetailActivity.DATATYPE, the same key getIntent uses for dataType.
     */
    private val type by argsOrNull<DataSourceType?>(OrderDetailActivity.DATATYPE)


    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        // Must be set before any listener runs, because every header handler writes through
        // headerAdapter.item?. and would silently do nothing on null.
        headerAdapter.item = RefundHeaderBean(false)
        binding.mRv.layoutManager =
            LinearLayoutManager(binding.mRv.context, LinearLayoutManager.VERTICAL, false)
        binding.mRv.adapter = ConcatAdapter(headerAdapter, dataAdapter, footerAdapter)
        // Explains the refund order that generateRefundList applies: it fills the refund from the
        // first payment flow onward.
        footerAdapter.addOnItemChildClickListener(R.id.iv_question) { adapter, view, position ->
            val dialog = NoticeDialog(
                "退款顺序",
                "若首个退款方式的付款金额足以覆盖全部退款金额，则直接进行退还，若不足，则依次从其他支付方式中补足退款金额。",
                "我知道了" to {
                    dismissAllowingStateLoss()
                }
            )
            dialog.show(supportFragmentManager)
        }

        // Options for the reason dialog, with the first option preselected.
        rejectedReason.setData(mutableListOf("错点", "顾客不想要了", "商品质量问题", "其他原因"), "错点")

        headerAdapter.addOnItemChildClickListener(R.id.ll_reason) { adapter, view, position ->
            rejectedReason.show(supportFragmentManager)
        }

        // Increase button. Weighed products jump straight to their full refundable quantity. Other
        // products step by 1, clamped to the maximum: with max 3, num 2 becomes 3, and num 3 stays
        // 3.
        dataAdapter.addOnItemChildClickListener(R.id.iv_Add) { adapter, view, position ->
            val item = dataAdapter.getItem(position) ?: return@addOnItemChildClickListener
            //退款数量
            val max = item.productItem.cbRefundQuantity.toSafeBigDecimal()
            //因为是称重商品  直接全部退完
            if (item.productItem.isWeight()) {
                item.num = max
            } else {
                if (item.num.add(BigDecimal(1)) <= max) {
                    item.num = item.num.add(BigDecimal(1))
                } else {
                    item.num = max
                }
            }

            dataAdapter.notifyItemChanged(position)
            // Recounts the whole list, not just the changed row. A row at its full refundable
            // quantity adds the actual paid amount cbRefundPaidAmount, which absorbs rounding; a
            // partial row adds num × unit price. Example: price 3.34 and paid 10.00 for 3 units
            // gives 10.00 at qty 3 and 6.68 at qty 2.
            val totalPrice = dataAdapter.items.fold(0.toBigDecimal()) { total, item ->
                if (item.num.compareTo(item.productItem.cbRefundQuantity.toSafeBigDecimal()) == 0) {
                    //退了所有的货，则抹零
                    total.add(item.productItem.cbRefundPaidAmount.toSafeBigDecimal())
                } else {
                    total.add(item.num * item.productItem.getPrice().toSafeBigDecimal())
                }
            }

            // totalPrice is assigned before setItem so that the redraw triggered with the "update"
            // payload shows the new total.
            footerAdapter.totalPrice = totalPrice.toString()
            footerAdapter.setItem(footerAdapter.item, "update")
        }

        // Decrease button. Weighed products drop straight to 0; others step down by 1 and never go
        // below 0.
        dataAdapter.addOnItemChildClickListener(R.id.iv_sub) { adapter, view, position ->
            val item = dataAdapter.getItem(position) ?: return@addOnItemChildClickListener
            if (item.productItem.isWeight()) {//称重商品直接清零
                item.num = BigDecimal(0)
            } else {
                if ((item.num - BigDecimal(1)) >= BigDecimal(0)) {
                    item.num = item.num - BigDecimal(1)
                } else {
                    item.num = BigDecimal(0)
                }
            }

            dataAdapter.notifyItemChanged(position)

            // Same full-versus-partial rule as the increase handler, so both buttons always leave
            // the footer showing the same figure for the same quantities.
            val totalPrice = dataAdapter.items.fold(0.toBigDecimal()) { total, item ->
                if (item.num.compareTo(item.productItem.cbRefundQuantity.toSafeBigDecimal()) == 0) {
                    //退了所有的货，则抹零
                    total.add(item.productItem.cbRefundPaidAmount.toSafeBigDecimal())
                } else {
                    total.add(item.num * item.productItem.getPrice().toSafeBigDecimal())
                }
            }
            footerAdapter.totalPrice = totalPrice.toString()
            footerAdapter.setItem(footerAdapter.item, "update")
        }

        headerAdapter.addOnItemChildClickListener(R.id.ll_reason) { adapter, view, position ->
            rejectedReason.show(supportFragmentManager)
        }

        // Chooses return with goods; the request later sends this as "0".
        headerAdapter.addOnItemChildClickListener(R.id.ll_reject) { adapter, view, position ->
            headerAdapter.item?.onlyRefund = false
            headerAdapter.notifyItemChanged(0)
        }

        // Chooses refund only; the request later sends this as "1".
        headerAdapter.addOnItemChildClickListener(R.id.ll_only_reject) { adapter, view, position ->
            headerAdapter.item?.onlyRefund = true
            headerAdapter.notifyItemChanged(0)
        }

        binding.toolbar.setOnLeftClickListener {
            finish()
        }

        // The initial checkbox image reflects the view model's needPrint value.
        if (viewModel.needPrint) {
            binding.ivPrint.setImageResource(UikitR.drawable.uikit_icon_radio_checked)
        } else {
            binding.ivPrint.setImageResource(UikitR.drawable.uikit_icon_radio_uncheck)
        }

        // Toggling flips needPrint and also persists it to XCache.printRefundTicker, so the choice
        // carries over to later refunds.
        binding.llPrint.setOnClickListener {
            viewModel.needPrint = !viewModel.needPrint
            XCache.printRefundTicker = viewModel.needPrint
            if (viewModel.needPrint) {
                binding.ivPrint.setImageResource(UikitR.drawable.uikit_icon_radio_checked)
            } else {
                binding.ivPrint.setImageResource(UikitR.drawable.uikit_icon_radio_uncheck)
            }
        }

        // Confirm runs three guards in order before asking for confirmation: order detail loaded,
        // at least one row with num > 0, and at least one payment flow with a non-null pmSign.
        binding.tvConfirm.setOnClickListenerFilterFast {
            logD("点击退货按钮")

            //校验下是不是正常的数据
            val orderDetail = viewModel.orderDetail.value
            if (orderDetail == null) {
                toastBlack("数据异常，请稍后再试")
                return@setOnClickListenerFilterFast
            }
            //找出来选中的商品
            val SelItems = dataAdapter.items.filter { it.num > BigDecimal(0) }
            if (SelItems.isEmpty()) {
                toastBlack("至少选择一个商品")
                return@setOnClickListenerFilterFast
            }
            //计算退款总额
            val totalPrice = SelItems.fold(0.toBigDecimal()) { total, item ->
                if (item.num.compareTo(item.productItem.cbRefundQuantity.toSafeBigDecimal()) == 0) {
                    //退了所有的货，则抹零
                    total.add(item.productItem.cbRefundPaidAmount.toSafeBigDecimal())
                } else {
                    // Same rule as the stepper totals, but over the selected rows only. Rows at
                    // zero would contribute nothing anyway, so the result matches the footer.
                    total.add(item.num * item.productItem.getPrice().toSafeBigDecimal())
                }
            }

            //退款方式
            val refundMethods = footerAdapter.item?.map {
                // Used only for the emptiness check; flows whose pmSign is null are dropped and do
                // not count.
                it.pmSign
            }?.filterNotNull() ?: mutableListOf()
            if (refundMethods.isEmpty()) {
                toastBlack("退款方式不能为空")
                return@setOnClickListenerFilterFast
            }


            // SelItems and totalPrice are captured at tap time, so the request uses the quantities
            // seen when confirm was pressed.
            val dialog = NoticeDialog(
                "提示",
                "确定退款吗?",
                "确定" to {
                    dismiss()
                    logD("准备退货")

                    // The request's type is "1" for refund only and "0" otherwise. The reason text
                    // is the typed remarks when they are non-empty, and otherwise the reason
                    // picked in the dialog.
                    val header = headerAdapter.item

                    logD("退款总额:$totalPrice")
                    logD("退款顺序")
                    footerAdapter.item?.forEachIndexed { index, prodPayFLow ->
                        logD("支付方式${index}  :   ${prodPayFLow.pmSign}" + "${prodPayFLow.payName}   可退${prodPayFLow.refundableAmt}    已退${prodPayFLow.refundedAmt}")
                    }

                    //退货
                    val refundInfoReq = RefundInfoReq(
                        viewModel.orderNo!!,
                        if (header?.onlyRefund == true) "1" else "0",
                        if (header?.remarks.isNullOrEmpty()) header?.resaon else header?.remarks,
                    )
                    //退款总额
                    refundInfoReq.refundPaidAmt = totalPrice.toStripTrailingZeros()
                    //退的商品
                    refundInfoReq.refundProdList = arrayListOf()
                    // Each product's amount uses the same full-versus-partial rule as totalPrice,
                    // so the product amounts add up to refundPaidAmt.
                    for (item in SelItems) {
                        //计算退款金额
                        val total = if (item.num.compareTo(item.productItem.cbRefundQuantity.toSafeBigDecimal()) == 0) {
                            //退了所有的货，则抹零
                            item.productItem.cbRefundPaidAmount.toSafeBigDecimal()
                        } else {
                            item.num * item.productItem.getPrice().toSafeBigDecimal()
                        }

                        // A null productId or productSaleNo is sent as an empty string.
                        refundInfoReq.refundProdList?.add(
                            RefundProds(
                                item.productItem.productId ?: "",
                                item.productItem.productSaleNo ?: "",
                                item.num.toStripTrailingZeros(),
                                total.toStripTrailingZeros(),
                            )
                        )
                    }

                    // Splits totalPrice across the footer's payment flows in their list order.
                    val payDetail = generateRefundList(footerAdapter.item ?: arrayListOf(), totalPrice)
                    payDetail.forEach {
                        logD(it.toGsonString())
                    }
                    refundInfoReq.refundPayDetail = payDetail.toMutableList()


                    // This loading dialog cannot be cancelled; it changes again only through
                    // loadingState or when the Success event finishes the activity.
                    loading(isShow = true, content = "退款中", isCancel = false)
                    viewModel.refundOrder(refundInfoReq)
                },
                "取消" to {
                    dismiss()
                    logD("取消退款")
                },
            )
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * 根据退款金额，返回前端计算好的退款顺序
     */
    fun generateRefundList(
        flows: List<ProdPayFLow>,
        totalRefundAmt: BigDecimal
    ): List<RefundPayDetail> {
        // Greedy split. Each flow with a positive refundable amount takes min(refundable,
        // remaining), and remaining then shrinks by that amount. Example: total 50 with flows
        // refundable 30 and 40 gives 30 and then 20. If all flows together can refund less than
        // the total, the details add up to less than totalRefundAmt.
        var remainingRefund = totalRefundAmt
        val res = mutableListOf<RefundPayDetail>()

        //退款金额为0，取第一个支付方式生成退款明细
        if (remainingRefund.compareTo(BigDecimal.ZERO) == 0) {
            // A zero total with no flows yields an empty list.
            if (flows.isEmpty()) {
                return mutableListOf()
            } else {
                // Takes index 0 whatever its refundable amount is, and records a single
                // zero-amount entry using toPlainString.
                val firstNotZeroRefundAmt = flows[0]
                val detail = RefundPayDetail(
                    firstNotZeroRefundAmt.pmSign ?: "",
                    remainingRefund.toPlainString(),
                    firstNotZeroRefundAmt.payType,
                    firstNotZeroRefundAmt.payName,
                    payFlowNo = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.TH)
                )
                res.add(detail)
                return res
            }
        }

        for (flow in flows) {
            // Once the total is covered, later flows get no entry at all.
            if (remainingRefund.compareTo(BigDecimal.ZERO) <= 0) break

            val refundable = flow.refundableAmt?.toSafeBigDecimal()!!
            // Flows with zero or negative refundable amounts are skipped.
            if (refundable > BigDecimal.ZERO) {
                val amtToRefundHere = if (refundable >= remainingRefund) {
                    remainingRefund
                } else {
                    refundable
                }
                // Each entry gets a fresh terminal trace of type TH from IdWorkerUtils as its
                // payFlowNo.
                val detail = RefundPayDetail(
                    flow.pmSign ?: "",
                    amtToRefundHere.toStripTrailingZeros(),
                    flow.payType,
                    flow.payName,
                    payFlowNo = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.TH)
                )
                res.add(detail)
                remainingRefund -= amtToRefundHere
            }
        }

        return res
    }

    /**
     * initObserve runs before the orderNo check, so the collectors exist even on the early return.
     * A missing orderNo only shows a toast and loads nothing.
     */
    override fun loadData() {
        super.loadData()
        initObserve()
        if (orderNo == null) {
            toastBlack("orderNo 订单不能空")
            return
        }

        // The detail comes back asynchronously through viewModel.orderDetail, which initObserve is
        // already observing.
        viewModel.setOrderType(orderNo!!, type)
    }

    private fun initObserve() {
        // Three collectors run while the activity is started: loading state, toast messages and
        // events.
        launchWhenStarted {
            launch {
                viewModel.loadingState.collect {
                    loading(it)
                }
            }
            launch {
                viewModel.toastFlow.collect {
                    this@RejectedGoodsActivity.toastBlack(it)
                }
            }
            launch {
                // Only FlowEvent.Success is handled: it queues an order upload, shows a toast,
                // sends AppEvent.RefreshOrder and closes the screen. Other events are ignored.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is FlowEvent.Success -> {
                            logD("RejectedGoodsActivity:退款成功")
                            UploadOrderWorker.startSingleUploadTask(this@RejectedGoodsActivity)
                            this@RejectedGoodsActivity.toastBlack("退款成功")
                            AppEvent.RefreshOrder().sendEvent()
                            finish()
                        }
                    }
                }
            }
        }

        // copy() on the entity is shallow, so the lists and product objects inside are still
        // shared with the LiveData value.
        viewModel.orderDetail.observe(this) {
            initOrderDetail(it.copy())
        }
    }

    /**
     * Builds one row per product, starting each row at its full refundable quantity.
     */
    private fun initOrderDetail(data: RefundInfoEntity) {
        logD("退款原始信息 ", data.toGsonString())

        val list = mutableListOf<RejectedItemBean>()
        //退款商品  对应折扣信息

        data.prodDetailArray?.forEach {
            // Discounts are matched by productSaleNo. A product with a null or empty sale number
            // gets an empty discount list rather than matching other discounts with blank numbers.
            val dis = data.discDetailList?.filter { dis ->
                !it.productSaleNo.isNullOrEmpty() && dis.productSaleNo == it.productSaleNo
            }
            list.add(
                RejectedItemBean(it.cbRefundQuantity.toSafeBigDecimal(), it, dis),
            )
        }

        dataAdapter.submitList(list)

        // Every row starts at full quantity, so the opening total is simply the sum of the paid
        // amounts, consistent with the full-quantity rule.
        footerAdapter.totalPrice =
            dataAdapter.items.fold(0.toBigDecimal()) { total, item ->
                total.add(item.productItem.cbRefundPaidAmount.toSafeBigDecimal())
            }.toString()

        // These payment flows, in this order, are what generateRefundList and the confirm guard
        // later read.
        footerAdapter.item = data.payFlowList
    }


    companion object {

        /**
         * The keys used here must match the argsOrNull delegates above, or orderNo and type will
         * read as null.
         */
        fun getIntent(context: Context, orderNo: String, dataType: DataSourceType): Intent {
            return Intent(context, RejectedGoodsActivity::class.java).apply {
                val bundle = Bundle().addArgs(orderNo).addArgs(dataType, key = OrderDetailActivity.DATATYPE)
                putExtras(bundle)
            }
        }
    }
}
