/*
 * Lets the user build an order query from preset time chips or a picked date range, order type,
 * payment state, order source, cashier and payment mode. Every chip list and bottom dialog writes
 * its choice into viewModel.orderQueryReq and into a matching viewModel.current* field. On open,
 * applyQueryState either fills defaults (the first entry of each list) or restores the selections
 * from an incoming request. Confirm either opens OrderListFilterActivity with the request or
 * returns it as JSON through setResult. initView must run before applyQueryState, because
 * applyQueryState casts the adapters that setupRecycler installs.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityOrderFilterBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderFilterAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.SingleChoiceBottomDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.XCommonDatePickerDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.CashierBean
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.EnumItemBean
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DateRangeType
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderFilterModel
import cn.pelvidor.cashier.retail.pkg.view.date.getDateRangeWithTime
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.common.utils.GsonHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class OrderFilterActivity : BaseBindingActivity<ActivityOrderFilterBinding>() {

    /**
     * JSON of the incoming OrderQueryReq as written by getIntent; viewCreated parses it, and a
     * missing object sends the screen into default mode.
     */
    private val orderQueryString: String? by argsOrNull()
    /**
     * Only an explicit true makes confirm open the list screen; null and false both return a
     * result to the caller.
     */
    private val top: Boolean? by argsOrNull("TOP")
    companion object {
        // top defaults to true, so callers that omit it get forwarding on confirm; orEmpty keeps a
        // null request from writing a null string into the bundle.
        fun getIntent(context: Context, data: OrderQueryReq? = null, top: Boolean = true): Intent {
            val intent = Intent(context, OrderFilterActivity::class.java)
            intent.putExtras(Bundle().addArgs(data.toGsonString().orEmpty()).addArgs(top, "TOP"))
            return intent
        }
    }

    private val viewModel: OrderFilterModel by viewModels()

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)

        // Until applyQueryState assigns a request, this may be null, and the callbacks' ?. writes
        // are silently dropped.
        viewModel.orderQueryReq = GsonHelper.fromJson(orderQueryString, OrderQueryReq::class.java)

        // Order matters: initView installs the three chip adapters that applyQueryState casts, so
        // reversing these calls would fail with a null adapter.
        initView()
        initData()
        // A missing request means a fresh open, so defaults are applied; otherwise the passed
        // values are restored.
        applyQueryState(viewModel.orderQueryReq, viewModel.orderQueryReq == null)
    }

    private fun initView() {
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
        binding.filterTime.tvTitle.text = "发起时间"
        binding.filterType.tvTitle.text = "订单类型"
        binding.filterState.tvTitle.text = "订单状态"
        binding.titleForm.text = "订单来源"
        binding.titleCashier.text = "收银员"
        binding.titlePayTypes.text = "支付方式"
        binding.toolbar.setRightIcon(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_sort_bule)

        // 时间
        val date = viewModel.queryDateDatas
        setupRecycler(binding.filterTime.mRv, date) {
            viewModel.currentDate = it
            // The preset's DateRangeType becomes begin and end strings in yyyy-MM-dd HH:mm:ss; the
            // labels drop the seconds, and the filled background marks preset mode, unlike the
            // stroked one used for a picked range.
            val timeRaw = (it?.value as DateRangeType).getDateRangeWithTime()
            viewModel.orderQueryReq?.createTimeBegin = timeRaw.first
            viewModel.orderQueryReq?.createTimeEnd = timeRaw.second
            binding.filterDate.startTime.text = timeRaw.first.toConversion(input = "yyyy-MM-dd HH:mm:ss", output = "yyyy-MM-dd HH:mm")
            binding.filterDate.endTime.text = timeRaw.second.toConversion(input = "yyyy-MM-dd HH:mm:ss", output = "yyyy-MM-dd HH:mm")
            binding.filterDate.llTimeFilter.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_shape_f4f6f9_r20)
        }

        // 订单
        setupRecycler(binding.filterType.mRv, viewModel.queryOrderDatas) {
            viewModel.currentOrderStates = it
            // as? yields null for a non-String value, which clears the order type filter.
            viewModel.orderQueryReq?.orderType = it?.value as? String
        }

        // 支付状态
        setupRecycler(binding.filterState.mRv, viewModel.queryPayStateDatas, ) {
            viewModel.currentPayState = it
            viewModel.orderQueryReq?.payStatusEnum = it?.value as? String
        }

        // 提交
        binding.tvConfirm.setOnClickListenerFilterFast {
            if (top == true) {
                startActivity(OrderListFilterActivity.getIntent(this@OrderFilterActivity, viewModel.orderQueryReq))
            } else {
                val intent = Intent()
                // The whole request travels as JSON under KEY_ORDER_QUERY; the caller must parse
                // it back.
                intent.putExtra("KEY_ORDER_QUERY", viewModel.orderQueryReq.toGsonString())
                setResult(Activity.RESULT_OK, intent)
            }
            // The screen closes in both branches, so the forwarded screen replaces this one on the
            // back stack.
            finish()
        }

        // 重置
        binding.tvReset.setOnClickListenerFilterFast {
            // Reset behaves like a fresh open: a new OrderQueryReq replaces the current one,
            // filled with the first entry of every list.
            applyQueryState(null, true)
        }
    }

    private fun initData() {

        viewModel.getOrderSourceList()
        viewModel.getPayModes()
        viewModel.getCashiers()



        binding.llFrom.setOnClickListenerFilterFast {
            // A new dialog is built on each tap and kept in the field so its own item callback can
            // dismiss it.
            sourceDialog = SingleChoiceBottomDialog<OrderQueryBean>(
                labelProvider = { it.key ?: "" },
                itemCallBack = { current ->
                    sourceDialog?.dismiss()
                    viewModel.currentDevice = current
                    viewModel.orderQueryReq?.orderSource = current?.value as? String

                    binding.tvFrom.text = current?.key
                }
            ).also {
                it.setData(list = viewModel.queryDeviceData, viewModel.currentDevice)
                it.show(supportFragmentManager)
            }
        }

        binding.llCashier.setOnClickListenerFilterFast {
            // With a single cashier entry there is nothing to choose, so a toast replaces the
            // dialog.
            if (viewModel.cashierBeans.size == 1) {
                return@setOnClickListenerFilterFast "暂无更多收银员".toastBlack()
            }

            cashierDialog = SingleChoiceBottomDialog<CashierBean>(
                labelProvider = { it.uname ?: "" },
                itemCallBack = { current ->
                    cashierDialog?.dismiss()
                    viewModel.currentCashier = current
                    viewModel.orderQueryReq?.cashierId = current?.id

                    if (current == null) {
                        binding.tvCashier.text = "全部"
                    } else {
                        binding.tvCashier.text = current.uname
                    }
                }
            ).also {
                it.setData(list = viewModel.cashierBeans, viewModel.currentCashier)
                it.show(supportFragmentManager)
            }
        }

        binding.filterDate.llTimeFilter.setOnClickListenerFilterFast {
            // The picker opens with a default span from 30 days ago to today; on a pick, the
            // request gets full-second strings while the labels use the dialog's default format.
            XCommonDatePickerDialog.newInstance(
                XCommonDatePickerDialog.TimePickerDialogData(
                    startTime =  DateUtil.getBeforeDaysTime(30, "yyyy-MM-dd"),
                    endTime =  DateUtil.getNowDateStr("yyyy-MM-dd"),
                    1
                )
            ).also { dialog ->
                dialog.callback = { (start, end) ->
                    viewModel.orderQueryReq?.createTimeBegin = start.format("yyyy-MM-dd HH:mm:ss")
                    viewModel.orderQueryReq?.createTimeEnd = end.format("yyyy-MM-dd HH:mm:ss")
                    binding.filterDate.startTime.text = start.format()
                    binding.filterDate.endTime.text = end.format()
                    binding.filterDate.llTimeFilter.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_stroke_157cf6_1_r20)
                    viewModel.currentDate = null
                    (binding.filterTime.mRv.adapter as OrderFilterAdapter).updateSelection(null)
                }
                dialog.show(supportFragmentManager)
            }
        }

        binding.llPayTypes.setOnClickListenerFilterFast {
            // Same pattern as the other dialogs: the callback stores the choice, then writes code
            // and name into the request and the label.
            payModeDialog = SingleChoiceBottomDialog<EnumItemBean>(
                labelProvider = { it.name ?: "" },
                itemCallBack = { current ->
                    payModeDialog?.dismiss()
                    viewModel.currentPayMode = current
                    viewModel.orderQueryReq?.pmSign = (current ?: return@SingleChoiceBottomDialog).code
                    binding.tvPayTypes.text = (current ?: return@SingleChoiceBottomDialog).name
                }
            ).also {
                it.setData(list = viewModel.payModels, viewModel.currentPayMode)
                it.show(supportFragmentManager)
            }
        }

    }

    /**
     * Lays chips out in wrapping rows with 4dp on every side, so neighbours sit 8dp apart. The
     * adapter keeps one current item, and a tap always selects; tapping the selected chip again
     * keeps it selected.
     */
    private fun setupRecycler(recyclerView: RecyclerView, data: List<OrderQueryBean>, onSelect: (OrderQueryBean?) -> Unit) {
        val space = 4.dimenDp
        // 配置 RecyclerView
        recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

        // Called once per RecyclerView from initView; a second call on the same view would stack
        // another decoration and double the spacing.
        recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(space, space, space, space)
                }
            }
        )

        val adapter = OrderFilterAdapter()
        // No chip is highlighted until applyQueryState calls updateSelection.
        adapter.current = null
        adapter.setOnItemClickListener { _, _, position ->
            // 更新选中项
            adapter.current = data[position]
            onSelect.invoke(adapter.current)
            // A full redraw is needed, since both the old and the new selected chip must repaint.
            adapter.notifyDataSetChanged()
        }
        adapter.submitList(data)
        recyclerView.adapter = adapter
    }

    /**
     * In init mode each section takes the first list entry and writes its value into the request.
     * In restore mode each section looks up the entry whose value equals the request field. For
     * example, an orderType missing from queryOrderDatas leaves currentOrderStates null, so no
     * chip lights up, but the value stays in the request.
     */
    private fun applyQueryState(orderQueryReq: OrderQueryReq?, isInit: Boolean) {
        val req = orderQueryReq ?: OrderQueryReq()
        if (isInit) {
            // 默认值
            val defaultDate = viewModel.queryDateDatas.firstOrNull()
            viewModel.currentDate = defaultDate
            // The first preset drives the default range; its value is cast straight to
            // DateRangeType.
            val timeRange = (viewModel.currentDate?.value as DateRangeType).getDateRangeWithTime()
            req.createTimeBegin = timeRange.first
            req.createTimeEnd = timeRange.second

            binding.filterDate.startTime.text = timeRange.first.toConversion(input = "yyyy-MM-dd HH:mm:ss", output = "yyyy-MM-dd HH:mm")
            binding.filterDate.endTime.text = timeRange.second.toConversion(input = "yyyy-MM-dd HH:mm:ss", output = "yyyy-MM-dd HH:mm")
            binding.filterDate.llTimeFilter.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_shape_f4f6f9_r20)
        } else {
            // Restored times are never matched back to a preset, so the range always shows as
            // custom, even when it equals one.
            binding.filterDate.startTime.text = req.createTimeBegin?.toConversion(input = "yyyy-MM-dd HH:mm:ss", output = "yyyy-MM-dd HH:mm")
            binding.filterDate.endTime.text = req.createTimeEnd?.toConversion(input = "yyyy-MM-dd HH:mm:ss", output = "yyyy-MM-dd HH:mm")
            viewModel.currentDate = null
            binding.filterDate.llTimeFilter.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_stroke_157cf6_1_r20)
        }

        val orderType = if (!isInit) {
            viewModel.queryOrderDatas.find { it.value == req.orderType }
        } else {
            viewModel.queryOrderDatas.firstOrNull()
                .also {
                    req.orderType = (it?.value as? String)
                }
        }
        viewModel.currentOrderStates = orderType

        val payState = if (!isInit) {
            viewModel.queryPayStateDatas.find { it.value == req.payStatusEnum }
        } else {
            viewModel.queryPayStateDatas.firstOrNull()
                .also {
                    req.payStatusEnum = (it?.value as? String)
                }
        }
        viewModel.currentPayState = payState

        // also runs even when queryDeviceData is null, so orderSource and the source label are
        // then cleared to null.
        val orderFrom = if (isInit) {
            viewModel.queryDeviceData?.firstOrNull()
                .also {
                    req.orderSource = (it?.value as? String)
                    binding.tvFrom.text = it?.key
                }
        } else {
            viewModel.queryDeviceData?.find { it.value == req.orderSource }
                .also {
                    binding.tvFrom.text = it?.key
                }
        }
        viewModel.currentDevice = orderFrom

        // The code is looked up in the loaded payModels first. When that fails, the PayMode enum
        // is searched by pmSign and wrapped in an EnumItemBean, so a known mode still shows its
        // name and preselects in the dialog.
        val payMode = if (!isInit) {
            viewModel.payModels.find { it.code == req.pmSign }?.let {
                binding.tvPayTypes.text = (it.name ?: "全部")
                it
            } ?: PayMode.values().find { it.pmSign == req.pmSign }?.also {
                binding.tvPayTypes.text = (it.payName)
            }?.let {
                EnumItemBean(code = it.pmSign, name = it.payName)
            }
        } else {
            viewModel.payModels.firstOrNull()
                .also {
                    binding.tvPayTypes.text = (it?.name ?: "全部")
                    req.pmSign = (it?.code)
                }
        }
        viewModel.currentPayMode = payMode

        // When no cashier matches, the label reads 全部; init mode shows the first cashier's uname
        // and filters by that cashier's id.
        val cashier = if (!isInit) {
            viewModel.cashierBeans.find { it.id == req.cashierId }
                .also {
                    binding.tvCashier.text = (it?.uname ?: "全部")
                }
        } else {
            viewModel.cashierBeans.firstOrNull()
                .also {
                    binding.tvCashier.text = (it?.uname)
                    req.cashierId = (it?.id)
                }
        }

        viewModel.currentCashier = cashier

        // The previous request object is dropped here, so after reset no earlier selection leaks
        // through.
        viewModel.orderQueryReq = req

        (binding.filterTime.mRv.adapter as OrderFilterAdapter).updateSelection(viewModel.currentDate)
        (binding.filterType.mRv.adapter as OrderFilterAdapter).updateSelection(viewModel.currentOrderStates)
        (binding.filterState.mRv.adapter as OrderFilterAdapter).updateSelection(viewModel.currentPayState)
    }

    // 扩展：更新适配器的当前选中项
    private fun OrderFilterAdapter.updateSelection(item: OrderQueryBean?) {
        // Redraws the whole list so the highlight follows the new current item.
        this.current = item
        notifyDataSetChanged()
    }

    /**
     * Each holds the last dialog shown, so that dialog's item callback can dismiss it.
     */
    private var cashierDialog: SingleChoiceBottomDialog<CashierBean>? = null
    private var sourceDialog: SingleChoiceBottomDialog<OrderQueryBean>? = null
    private var payModeDialog: SingleChoiceBottomDialog<EnumItemBean>? = null
}
