/*
 * Shows a paged order list driven by an OrderQueryReq that arrives as a JSON string in the launch
 * arguments and can be replaced by the result of OrderFilterActivity. loadData parses that query,
 * shows its time range and calls getOrderListPaged, which either restarts at page one or continues
 * from the last loaded item's startId. OrderViewModel publishes each page through mOrderDatas, and
 * its refreshTag decides whether the page replaces or extends the adapter list. View-model flows
 * drive the trailing load-more footer, toasts and a reload after a cancellation, while row buttons
 * open detail or return screens, confirm cancellation or request print data.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import com.chad.library.adapter4.loadState.LoadState
import cn.pelvidor.lib.base.FlowEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityOrderListBinding
import cn.pelvidor.cashier.retail.pkg.state.PayStatus
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderListAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderViewModel
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.GsonHelper
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * 订单列表
 */
class OrderListFilterActivity :
    BaseBindingActivity<ActivityOrderListBinding>() {

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        binding.toolbar.apply {
            setOnLeftClickListener {
                this@OrderListFilterActivity.finish()
            }

            setRightIconColor(
                ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
            setOnRightIvEventListener {
                // The filter screen receives the current query; its answer is handled by
                // orderLauncher.
                orderLauncher.launch(OrderFilterActivity.getIntent(this@OrderListFilterActivity,orderQueryReq, false))

            }


        }

        binding.mRecy.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // This decoration overrides nothing, so it adds no offsets or drawing.
            addItemDecoration(object : RecyclerView.ItemDecoration() {})

        }
        mOrderAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mOrderAdapter.getItem(position)
            // Rows without an orderNo ignore taps.
            if (item != null && item.orderNo != null) {
                startActivity(
                    OrderDetailActivity.getIntent(
                        this@OrderListFilterActivity,
                        item.orderNo!!,
                        viewModel.dataType
                    )
                )
            }
        }

        mOrderAdapter.addOnItemChildClickListener(R.id.tv_tuihuo, listener = { adapter, view, a ->

            val item = mOrderAdapter.getItem(a)
            if (item != null&& item.orderNo != null) {
                startActivity(
                    RejectedGoodsActivity.getIntent(
                        this@OrderListFilterActivity,
                        item.orderNo!!,
                        viewModel.dataType,

                        )
                )
            }

        })


        mOrderAdapter.addOnItemChildClickListener(R.id.tv_cancel, listener = { adapter, view, a ->

            // The order number is read when the button is tapped, so a list that reloads while
            // the dialog is open cannot put another order at this position.
            val orderNo = mOrderAdapter.getItem(a)?.orderNo
            NoticeDialog(
                title = "温馨提示",
                content = "确定取消订单？",
                enter = "确定" to {
                    // With no order number captured, confirming sends nothing to the view model.
                    if (orderNo != null) {
                        viewModel.cancelOrder(orderNo)
                    }
                },
                cancel = "取消" to {}
            ).show(supportFragmentManager)
        })
        // The debounced listener keeps rapid repeated taps from calling pointDetail several times.
        mOrderAdapter.addOnDebouncedChildClick(R.id.tv_buda) { adapter, view, position ->
            val item = mOrderAdapter.getItem(position)
            if (item != null&& item.orderNo != null) {
                viewModel.pointDetail(item.orderNo!!)

            }

        }
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                /**下拉刷新*/
                getOrderListPaged()
            }
        }

        // The helper wraps the adapter with a trailing load-more footer; both a normal load and a
        // retry after failure ask for the next page.
        helper = QuickAdapterHelper.Builder(mOrderAdapter!!)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getOrderListPaged(false)
                }

                override fun onFailRetry() {
                    //加载失败，触发了重试策略，这里可以做点什么
                    getOrderListPaged(false)
                }

                // Load-more is blocked while pull-to-refresh runs, so the two requests cannot race
                // over mPage and startId.
                override fun isAllowLoading(): Boolean {
                    return !binding.swipeRefresh.isRefreshing

                }

            }).build()

        binding.mRecy.apply {
            // The helper's combined adapter must be attached instead of mOrderAdapter, or the
            // footer would not show.
            adapter = helper?.adapter
        }
        // The next page is requested automatically when the footer scrolls into view.
        helper?.trailingLoadStateAdapter?.isAutoLoadMore = true
        initObservce()
    }

    private val viewModel: OrderViewModel by viewModels()
    /**
     * Created with the activity, so the listeners in viewCreated can be attached before any data
     * arrives.
     */
    private val mOrderAdapter = OrderListAdapter()
    private var helper: QuickAdapterHelper? = null

    private fun initObservce() {
        viewModel.mOrderDatas.observe(this) {
            // On a refresh the page replaces the list and the empty view follows its size;
            // otherwise the page is appended and the empty view is left as it was.
            if (viewModel.refreshTag) {
                if (it.isNullOrEmpty()) {
                    binding.empty.visible()
                } else {
                    binding.empty.gone()
                }
                mOrderAdapter?.submitList(it)

            } else {

                mOrderAdapter?.addAll(it)

            }
            // The spinner is stopped for both first pages and appended pages.
            binding.swipeRefresh.isRefreshing = false
        }


        viewModel.orderDetail.observe(this) {
            if (it == null) {
                logD(" 实体为null")
                toastBlack("打印失败")
                return@observe
            }
            // Printing starts only when a detail entity came back; a null one shows a failure
            // toast instead.
            viewModel?.orderGoPrint()

        }

        launchWhenStarted {
            launch {
                viewModel.cancelOrder.collect {
                    // After a cancellation the list reloads from page one so the order's new state
                    // is shown.
                    getOrderListPaged()
                }
            }
            launch {
                viewModel.toastFlow.collect {
                    toastBlack(it)
                }
            }
            launch {
                viewModel.eventFlow.collect {
                    binding.swipeRefresh.isRefreshing = false
                    // NetFail shows the footer's error state with retry, NetMore shows
                    // NotLoading(false) meaning more pages remain, and any other event clears the
                    // footer.
                    helper?.trailingLoadState = when (it) {
                        is FlowEvent.NetFail -> LoadState.Error(Exception())
                        is FlowEvent.NetMore -> LoadState.NotLoading(false)
                        else -> LoadState.None
                    }
                }
            }
        }

    }


    /**
     * Defaults to a refresh, which is what pull-to-refresh, filter results and cancellations use.
     */
    private fun getOrderListPaged(refresh: Boolean = true) {
        logD("----订单筛选 refresh："+refresh, orderQueryReq.toGsonString())
        if (refresh) {
            viewModel.mPage = 1
            // Clearing startId makes the first page start from the beginning; a copy is sent so
            // later changes to orderQueryReq do not touch the request already handed over.
            orderQueryReq?.startId = null
            viewModel.queryOrderListPaged(req = orderQueryReq?.copy())
        }else{

            // With no items there is no last startId to continue from, so load-more does nothing.
            if(mOrderAdapter.items.isEmpty()){
                return
            }
            // The last item's startId acts as a cursor: if the last row has startId 120 and mPage
            // is 1, the request carries startId 120 and page 2.
            orderQueryReq?.startId = mOrderAdapter.items.last().startId

            viewModel.queryOrderListPaged(viewModel.mPage + 1, orderQueryReq?.copy())
        }
    }

    /**
     * Reads the JSON string stored by setArgs in getIntent or getShareIntent.
     */
    val orderQueryString: String? by argsOrNull()
    var orderQueryReq : OrderQueryReq?= null
    override fun loadData() {
        super.loadData()

        // Both times are converted from "yyyy-MM-dd HH:mm:ss" to a form with unpadded month and
        // day; a missing time sets the text to null.
        orderQueryReq = GsonHelper.fromJson(orderQueryString, OrderQueryReq::class.java)
        binding.startTime.text = orderQueryReq?.createTimeBegin?.toConversion("yyyy-MM-dd HH:mm:ss","yyyy年M月d日 HH:mm")

        binding.endTime.text = orderQueryReq?.createTimeEnd?.toConversion("yyyy-MM-dd HH:mm:ss","yyyy年M月d日 HH:mm")
        getOrderListPaged()
    }


    private val orderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // The filter screen's query under KEY_ORDER_QUERY replaces the whole current query
                // before the list reloads from page one.
                orderQueryReq = GsonHelper.fromJson(data?.getStringExtra("KEY_ORDER_QUERY"), OrderQueryReq::class.java)
                binding.startTime.text = orderQueryReq?.createTimeBegin?.toConversion("yyyy-MM-dd HH:mm:ss","yyyy年M月d日 HH:mm")

                binding.endTime.text = orderQueryReq?.createTimeEnd?.toConversion("yyyy-MM-dd HH:mm:ss","yyyy年M月d日 HH:mm")
                getOrderListPaged()
            }
        }

    companion object {

        fun getIntent(
            context: Context,
            data: OrderQueryReq ?= null
        ): Intent {
            // orEmpty keeps setArgs from receiving null when the query serialises to null.
            return Intent(context, OrderListFilterActivity::class.java).apply { setArgs(data.toGsonString().orEmpty()) }
        }
        
        /**获取分享码订单列表（近7天未支付）*/
        fun getShareIntent(context: Context): Intent {
            // The share-code list is unpaid orders with the share pay mode over the range from
            // getLast7DaysRange.
            val queryReq = OrderQueryReq().apply {
                payStatusEnum = PayStatus.NO_PAY.key
                pmSign = PayMode.SHARE.pmSign
                val (startTime, endTime) = getLast7DaysRange()
                createTimeBegin = startTime
                createTimeEnd = endTime
            }
            return Intent(context, OrderListFilterActivity::class.java).apply { setArgs(queryReq.toGsonString().orEmpty()) }
        }
        
        /**获取近7天的开始时间和结束时间*/
        fun getLast7DaysRange(): Pair<String, String> {
            // The pattern matches the one loadData parses for display; no locale is given, so the
            // device defaults apply.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            
            // 开始时间：7天前的开始时间（00:00:00）
            val calendarBegin = Calendar.getInstance().apply {
                // Subtracting from DAY_OF_YEAR rolls across month and year ends; run on the 10th
                // at 15:00, begin becomes the 3rd at 00:00:00.000 and end the 10th at
                // 23:59:59.999, covering eight calendar days including today.
                add(Calendar.DAY_OF_YEAR, -7)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            
            // 结束时间：今天的结束时间（23:59:59）
            val calendarEnd = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
            
            // The caller destructures this pair as start then end.
            return Pair(
                sdf.format(calendarBegin.time),
                sdf.format(calendarEnd.time)
            )
        }
    }


}
