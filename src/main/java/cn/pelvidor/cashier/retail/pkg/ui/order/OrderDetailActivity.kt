/*
 * Shows one order's detail and its bottom actions, given an order number and a DataSourceType
 * passed as intent extras. The activity copies both into OrderDetailViewModel, asks it for the
 * detail, and renders each LiveData update into a ConcatAdapter of header, goods, refund header,
 * refunded goods and footer sections. Each render first resets the bottom buttons, then shows
 * reprint, return, refund, cancel or share-link actions according to refund state, pay state,
 * store and share-pay status. Unpaid local orders also start payment status queries, and a
 * RefreshOrder event or a new intent fetches the detail again.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import com.drake.net.utils.scopeLife
import cn.pelvidor.lib.common.extension.loading
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityOrderDetailBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderFooterAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderGoodsAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderHeaderAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderRejectHeaderAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.OrderRefundDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DataSourceType
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderDetailViewModel
import cn.pelvidor.cashier.retail.pkg.ui.settlement.SharePayActivity
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import java.math.BigDecimal

class OrderDetailActivity : BaseBindingActivity<ActivityOrderDetailBinding>() {
    /**
     * Owns the order number, type and detail state; every fetch and button action goes through it.
     */
    internal val viewModel by viewModels<OrderDetailViewModel>()
    /**
     * Used only for the member union-pay status query on unpaid local orders that have a member
     * number.
     */
    internal val memberPayViewModel by viewModels<MemberPayViewModel>()

    //商品详情
    private val goodsAdapter by lazy { OrderGoodsAdapter() }
    /**
     * A second OrderGoodsAdapter instance that holds the refunded goods of a sale order; for a
     * refund order it is emptied.
     */
    private val rejectAdapter by lazy { OrderGoodsAdapter() }

    //订单信息
    private val orderHeaderAdapter by lazy { OrderHeaderAdapter() }
    /**
     * Header for the refunded-goods section; its expand toggle drives rejectAdapter the way
     * orderHeaderAdapter drives goodsAdapter.
     */
    private val rejectHeaderAdapter by lazy { OrderRejectHeaderAdapter() }

    //订单底部
    private val footerAdapter by lazy { OrderFooterAdapter() }
    /**
     * May be null when the extra is missing; it is copied into the view model as is.
     */
    internal val orderNo by argsOrNull<String>()
    /**
     * Read under DATATYPE, the same key that getIntent writes.
     */
    private val type by argsOrNull<DataSourceType>(DATATYPE)

    /**
     * Last rendered detail, set in initOrderDetail; the share-link button does nothing until the
     * first render has happened.
     */
    private var orderDetail: OrderDetailEntity? = null

    /**
     * Kept in a field so the dialog built for a multi-refund result stays referenced after it is
     * shown.
     */
    private var orderRefundDialog: OrderRefundDialog? = null
    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)

        binding.toolbar.setOnLeftClickListener {
            finish()
        }

        // Both values must be set before initData, because getOrderDetail fetches by them.
        viewModel.orderNo = orderNo
        viewModel.orderType = type

        initView()
        initObservce()
        initData()
    }


    /**
     * Reached when getIntent was used with isSingleTop and this activity was already on top, so
     * the same screen reloads a different order.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            viewModel.orderNo = this.getStringExtra("pelvidor:args")
            // Falls back to the type this instance was launched with when the new intent lacks the
            // extra or it is not a DataSourceType.
            viewModel.orderType = (this.getSerializableExtra(DATATYPE) as? DataSourceType) ?: this@OrderDetailActivity.type
            viewModel.getOrderDetail()
        }
    }

    private fun initView() {
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
        }
        binding.rvOrder.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val concatAdapter = ConcatAdapter(
                orderHeaderAdapter,
                goodsAdapter,
                rejectHeaderAdapter,
                rejectAdapter,
                footerAdapter
            )
            adapter = concatAdapter
        }
        //分享付订单无付款码时先获取付款码
        binding.tvBuda.setOnClickListenerFilterFast {
            val detailEntity = viewModel.orderDetail.value
            // Only an unpaid share-pay order with no stored pay code fetches a code first; every
            // other order prints directly.
            if (detailEntity?.isPayed == false && detailEntity?.isSharePay() == true && detailEntity?.preQCode.isNullOrEmpty()) {
                viewModel.getSharePayCode(detailEntity?.orderNo ?: "") { code ->
                    // The code is printed on the receipt; without one only a toast is shown.
                    if (!code.isNullOrEmpty()) PreQCodeHandler(detailEntity!!, this)(code) else toastBlack("获取付款码失败")
                }
            } else {
                // Printing runs in a coroutine bound to this activity's lifecycle.
                scopeLife { printOrderReceipt(this@OrderDetailActivity) }
            }
        }
        //退货 or 查看销售单
        binding.tvReturnedGood.setOnClickListenerFilterFast {
            // The label doubles as the mode flag: initOrderDetail sets "退货" for paid sale orders
            // and "查看销售单" for refund orders.
            if (binding.tvReturnedGood.text == "退货") {
                // Nothing happens if either the order number or the type is null.
                viewModel.orderNo?.let {
                    viewModel.orderType?.let { it1 ->
                        orderLauncher.launch(
                            RejectedGoodsActivity.getIntent(
                                this@OrderDetailActivity,
                                it,
                                it1
                            )
                        )
                    }
                }
            } else {
                // For a refund order, refundOrderNo is the number that gets opened, in a new
                // instance of this activity with the current type.
                viewModel.orderDetail.value?.refundOrderNo?.let {
                    viewModel.orderType?.let { it1 ->
                        startActivity(
                            getIntent(
                                this@OrderDetailActivity,
                                it,
                                it1
                            )
                        )
                    }
                }
            }
        }

        //商品信息展开
        orderHeaderAdapter.expandChangeEvent = {
            goodsAdapter.max = !it
            goodsAdapter.notifyDataSetChanged()
        }
        // The adapter flag is the inverse of the header's expanded state, and the whole section is
        // redrawn because the visible item count changes.
        rejectHeaderAdapter.expandChangeEvent = {
            rejectAdapter.max = !it
            rejectAdapter.notifyDataSetChanged()
        }


        //退单按钮
        binding.tvReturnedOrder.setOnClickListenerFilterFast {
            // The result arrives through the refundList observer in initObservce.
            viewModel.getRefundOrder()
        }

        binding.tvCancelOrder.setOnClickListenerFilterFast {
            NoticeDialog("温馨提示", "确定取消订单？", "确定" to { cancelOrderAndDismiss(this@OrderDetailActivity, this) }, "取消" to { dismissNoticeDialog(this) })
                .show(supportFragmentManager)
        }

        binding.tvShareUrl.setOnClickListenerFilterFast {
            orderDetail?.let {
                orderLauncher.launch(SharePayActivity.intentFromDetail(this@OrderDetailActivity, it))
            }
        }

    }

    /**
     * Launches the return and share-pay screens.
     */
    private val orderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    private fun initData() {
        viewModel.getOrderDetail()
    }

    private fun initObservce() {
        // Runs observeOrderDetail in a launchWhenStarted block, alongside the LiveData observers
        // below.
        launchWhenStarted { observeOrderDetail(viewModel, this@OrderDetailActivity) }
        //网络请求结果
        viewModel.orderDetail.observe(this) {
            // A null detail leaves the empty view and list untouched and only shows a not-found
            // toast.
            if (it != null) {
                binding.empty.gone()
                binding.rvOrder.show()
                initOrderDetail(it)
            } else {
                toastBlack(viewModel.string(R.string.common_not_find_order))
            }
        }
        // A new handler is built for each pay result and is given the view model.
        viewModel.payResult.observe(this) { it1 ->
            OrderDetailPayResultHandler(viewModel)(it1)
        }

        viewModel.refundList.observe(this) {
            // Needs at least one refund record and a known type; one record opens its detail at
            // once, several go to a picker dialog, and none shows a toast.
            if ((it?.size ?: 0) > 0 && viewModel.orderType != null) {
                if (it?.size == 1) {
                    val orderNo = it[0].orderNo
                    if (orderNo != null) {
                        startActivity(getIntent(this, orderNo, viewModel.orderType!!))
                    }
                } else {
                    orderRefundDialog = OrderRefundDialog(viewModel.orderType!!)
                    orderRefundDialog?.setData(it)
                    orderRefundDialog?.show(supportFragmentManager)
                }
            } else {
                viewModel.showToast("当前设备暂未查询到该订单记录")
            }
        }
        // Another screen can post RefreshOrder, for example after a return or payment, to make
        // this screen fetch again.
        receiveEvent<AppEvent.RefreshOrder> {
            viewModel.getOrderDetail()
        }
    }

    private fun initOrderDetail(orderDetail: OrderDetailEntity) {
        logD("订单详情---", orderDetail.toString())
        this.orderDetail = orderDetail
        orderHeaderAdapter.item = orderDetail
        rejectHeaderAdapter.item = orderDetail
        // Resets all bottom buttons so that a re-render after a refresh or new intent does not
        // keep buttons from the previous state; the branches below only turn buttons on.
        hideBottonAction()

        // A refund order shows its refunded products in the main list with refund styling and
        // leaves the refund section empty.
        if (orderDetail.isRefoundOrder) {
            goodsAdapter.positive = true
            goodsAdapter.isRefund = true
            goodsAdapter.submitList(orderDetail.refundProdDetailList)
            rejectAdapter.submitList(null)
        } else {
            goodsAdapter.positive = false
            goodsAdapter.isRefund = false
            orderDetail.filterProdDiscDetailList()
            // Every product gets isVip when any discount line has activityType "10"; the flag is
            // not matched per product.
            orderDetail.prodDetailList?.forEach { data ->
                orderDetail.discDetailList?.firstOrNull { it.activityType == "10" }?.let {
                    data.isVip = true
                }
            }
            goodsAdapter.submitList(orderDetail.prodDetailList)
            rejectAdapter.isRefund = true
            rejectAdapter.submitList(orderDetail.refundProdDetailList)
        }

        // The footer gets the pay modes before its item is set.
        footerAdapter.payModes = viewModel.payModes
        footerAdapter.item = orderDetail

        if (orderDetail.isRefoundOrder) {
            //退单：显示tvBuda，退货按钮变为查看销售单
            binding.tvBuda.show()
            binding.tvReturnedGood.text = "查看销售单"
            binding.tvReturnedGood.show()
        } else {
            if (orderDetail.isPayed) {
                binding.tvReturnedGood.text = "退货"
                //仅本门店的订单显示退单、退货按钮
                if (orderDetail.storeId == InitCache.storeId) {
                    // Return and refund buttons appear only for this store's orders; a
                    // refundStatus other than "0", "1" or "2" shows neither.
                    when (orderDetail.refundStatus) {
                        "0" -> {
                            //都没退，显示退货按钮
                            if (orderDetail.localStatus == "3" || orderDetail.localStatus == null) {
                                binding.tvReturnedGood.show()
                            }
                        }
                        "1" -> {
                            binding.tvReturnedOrder.show()
                            if (orderDetail.localStatus == "3" || orderDetail.localStatus == null) {
                                binding.tvReturnedGood.show()
                            }

                        }
                        "2" -> {
                            //都退了
                            binding.tvReturnedOrder.show()
                        }
                    }
                }
            } else {
                //本地订单查询支付状态
                if (viewModel.orderType == DataSourceType.LOCAL) {
                    querySharePay(orderDetail)
                    // 扫码支付查询支付结果
                    val flow = orderDetail.payFlowList?.firstOrNull {
                        it.pmSign == PayMode.BARCODE.pmSign ||
                                it.pmSign == PayMode.QR.pmSign
                    }
                    if (flow != null) {
                        // Member orders query through the member view model; orders without a
                        // member go to viewModel.queryPay.
                        if (!orderDetail.memberNo.isNullOrEmpty()) {
                            memberPayViewModel.unionPayQuery(
                                orderDetail.orderNo!!,
                                orderDetail.memberNo!!,
                                flow.traceTime,
                                flow.payFlowNo,
                            ) {
                                // On payResult "1" the member's shown balance becomes the stored
                                // balance minus all member-balance pay flows, floored at zero, for
                                // example 100 minus 30 gives "70" and 50 minus 60 gives "0".
                                if (it?.payResult == "1") {
                                    viewModel.updateMemberInfo(
                                        it.score,
                                        it.experience,
                                        (orderDetail.memberBalance.toSafeBigDecimal()
                                            .subtract(
                                                (orderDetail.payFlowList ?: emptyList())
                                                    .filter { it.pmSign == PayMode.MEMBER.pmSign }
                                                    .sumOf { it.paymentAmt.toSafeBigDecimal() }
                                            )).max(BigDecimal.ZERO).toPlainString()
                                    )
                                }
                                viewModel.handleResult(
                                    PayResult().apply {
                                        // return_code is always "01"; result_code maps payResult
                                        // "1" to "01", "2" to "03", and anything else, including a
                                        // null response, to "02".
                                        return_code = "01"
                                        result_code = when (it?.payResult) {
                                            "1" -> "01"
                                            "2" -> "03"
                                            else -> "02"
                                        }
                                        out_trade_no = it?.outTradeNo
                                        pay_type = it?.payType
                                        end_time = it?.endTime
                                    },
                                    flow,
                                    orderDetail.orderNo!!
                                ) {
                                    loading(false)
                                    // finish is posted to the window's view queue, so it runs
                                    // after the current callback returns instead of inside it.
                                    window.decorView.post {
                                        this.finish()
                                    }
                                }
                            }
                        } else {
                            // 扫码支付查询支付结果
                            viewModel.queryPay(
                                flow,
                                orderDetail.orderNo!!
                            )
                        }
                    }
                }
                // A canceled unpaid order loses the reprint button and its divider; an open
                // share-pay order gains cancel and share-link.
                if (orderDetail.isCanceled) {
                    binding.tvBuda.gone()
                    binding.line.gone()
                } else {

                    if (orderDetail.isSharePay()) {
                        //分享付码：支持取消订单和分享链接
                        binding.tvCancelOrder.show()
                        binding.llShareUrl.show()
                    }
                }
            }
        }

        // The bottom bar is shown after every render, whatever buttons the branches left visible.
        binding.llBottom.show()
    }


    /**
     * Queries the first share-pay flow by order number and flow id; nothing happens when the
     * detail, flow list, share flow or order number is missing.
     */
    private fun querySharePay(orderDetail: OrderDetailEntity?) {
        // 分享付码状态查询
        orderDetail?.payFlowList?.firstOrNull { it.pmSign == PayMode.SHARE.pmSign }
            ?.let { flow ->
                orderDetail.orderNo?.let {
                    viewModel.queryOrderInfo(it, flow.id)
                }
            }
    }

    private fun hideBottonAction() {
        binding.tvReturnedOrder.gone()
        binding.tvReturnedGood.gone()
        binding.tvCancelOrder.gone()
        binding.tvBuda.show()
        binding.line.show()
        binding.llShareUrl.gone()
    }
    companion object {
        /**
         * Extra key shared by getIntent, the argsOrNull delegate and onNewIntent.
         */
        val DATATYPE = "datatype"

        fun getIntent(
            context: Context,
            orderNo: String,
            dataType: DataSourceType,
            isSingleTop: Boolean = false
        ): Intent {
            return Intent(context, OrderDetailActivity::class.java)
                .apply {
                    if (isSingleTop) {
                        // With CLEAR_TOP and SINGLE_TOP, Android reuses an existing instance and
                        // delivers the intent to onNewIntent instead of creating a new one.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    putExtras(
                        Bundle()
                            .addArgs(orderNo)
                            .addArgs(dataType, DATATYPE)
                    )
                }
        }
    }
}
