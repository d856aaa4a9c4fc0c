/*
 * Shows a paged, filterable order list and the actions on each order: opening its detail,
 * returning goods, cancelling and reprinting. The date, device and order-state selections held on
 * OrderViewModel, plus the search text, are turned into an OrderQueryReq by getOrderListPaged. The
 * view model answers through LiveData and flows that initObserve watches. A refresh starts at page
 * 1 with no startId; loading more continues from the last row's startId. Pull-to-refresh, the
 * trailing loader, the filter popups, scanner input and RefreshOrder events all go back through
 * getOrderListPaged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentOrderBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderListAdapter
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.OrderQueryDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryReq
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DateRangeType
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.OrderViewModel
import cn.pelvidor.cashier.retail.pkg.view.date.getDateRangeWithTime
import cn.pelvidor.lib.base.BaseBindingFragment
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.visible
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.drake.channel.receiveEvent
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

/**
 * Scanner handling is delegated to ScannerControllerImpl, which supplies the onScanResult used in
 * initListener.
 */
class OrderFragment :  BaseBindingFragment<FragmentOrderBinding>() , IScannerController by ScannerControllerImpl() {

    /**
     * Holds the most recent filter popup; each showQuryDialog call builds a new one and replaces
     * it.
     */
    var queryDialog: OrderQueryDialog? = null
    internal val viewModel: OrderViewModel by viewModels<OrderViewModel>()
    val mOrderAdapter = OrderListAdapter()
    var helper: QuickAdapterHelper? = null
    private val orderLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode){
        }
    }
    /**
     * Listeners and the adapter helper are set up before initQueryEvent, and initQueryEvent runs
     * before the first getOrderListPaged. The request reads currentDate, currentDevice and
     * currentStates, so those defaults must already be set.
     */
    override fun viewCreated() {
        super.viewCreated()
        viewModel.getOrderSourceList()
        binding.mRecy.run {
            this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false )
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        // Rows with no orderNo are ignored; otherwise the detail screen gets the order number and
        // the view model's dataType.
        mOrderAdapter.setOnItemClickListener { adapter, view, position ->
            mOrderAdapter.getItem(position)?.orderNo?.let {
                startActivity(OrderDetailActivity.getIntent(requireActivity(),it,viewModel.dataType))
            }
        }
        mOrderAdapter.addOnItemChildClickListener(R.id.tv_tuihuo) { adapter, view, position ->
            mOrderAdapter.getItem(position)?.orderNo?.let {
                startActivity(RejectedGoodsActivity.getIntent(requireActivity(),it,viewModel.dataType))
            }
        }
        // The order number is read when the button is clicked, and viewModel.cancelOrder runs only
        // on the confirm button. The cancel button does nothing.
        mOrderAdapter.addOnItemChildClickListener(R.id.tv_cancel) { adapter, view, position ->
            val orderNo = mOrderAdapter.getItem(position)?.orderNo
            val dialog = NoticeDialog("温馨提示","确定取消订单？","确定" to {
                orderNo?.let { viewModel.cancelOrder(it) }
            },"取消" to {})
            dialog.show(requireActivity().supportFragmentManager)
        }
        // The debounced click guards against repeated reprint requests. pointDetail is given the
        // order number, and the non-null branch of the first orderDetail observer calls
        // orderGoPrint.
        mOrderAdapter.addOnDebouncedChildClick(R.id.tv_buda){ adapter, view, position ->
            mOrderAdapter.getItem(position)?.orderNo?.let {
                viewModel.pointDetail(it)
            }
        }

        binding.csSearch.setTextHint("请输入订单号/流水号")
        // A pull-to-refresh reloads from page 1 with the current filters.
        binding.swipeRefresh.setOnRefreshListener {
            getOrderListPaged()
        }
        // onLoad and onFailRetry both ask for the next page. isAllowLoading blocks the footer
        // loader while a pull-to-refresh is running, so the two requests do not overlap.
        helper = QuickAdapterHelper.Builder(mOrderAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    getOrderListPaged(false)
                }
                override fun onFailRetry() {
                    getOrderListPaged(false)
                }
                override fun isAllowLoading(): Boolean {
                    //下拉刷新时不加载更多
                    return !binding.swipeRefresh.isRefreshing
                }
            }).build()
        // The RecyclerView gets the helper's combined adapter rather than mOrderAdapter, so the
        // trailing load-state footer is shown under the rows.
        binding.mRecy.adapter = helper?.adapter
        helper?.trailingLoadStateAdapter?.isAutoLoadMore = true

        initQueryEvent()
        initObserve()
        // Shows the refresh spinner for the first load; the mOrderDatas observer clears it.
        binding.swipeRefresh.isRefreshing = true
        getOrderListPaged()
    }

    /**
     * refreshTag chooses between replacing the list and appending to it. The empty view changes
     * only on a replace, and the spinner is cleared in both cases.
     */
    private fun initObserve() {
        viewModel.mOrderDatas.observe(this) {
            if (viewModel.refreshTag) {
                if (it.isNullOrEmpty()){
                    binding.empty.visible()
                }else{
                    binding.empty.gone()
                }
                mOrderAdapter.submitList(it)
            } else
                mOrderAdapter.addAll(it)
            binding.swipeRefresh.isRefreshing = false
        }
        // Replaces the row whose orderNo matches the updated order in place. An order that is not
        // in the loaded list (index -1) is ignored.
        viewModel.updateOrder.observe(this){ order ->
            val orderIndex = mOrderAdapter.items.indexOfFirst { it.orderNo == order.orderNo }
            if (orderIndex == -1){
                return@observe
            }
            mOrderAdapter[orderIndex] = order
        }
        // On a null detail this logs and shows the print-failure toast; a non-null detail is sent
        // to printing.
        viewModel.orderDetail.observe(this) { it ->
            if (it == null) {
                logD(" 实体为null")
                toastBlack("打印失败")
                return@observe
            }
            viewModel.orderGoPrint()
        }

        viewModel.apply {
            // Collects the four view-model flows, each in its own child coroutine, so one
            // suspended collector does not hold up the others.
            launchWhenStarted {
                launch { observeLoading() }
                launch { observeToast() }
                launch { observeEvents() }
                launch { observeCancelOrder() }
            }
        }
        viewModel.apply {
            // A second observer on orderDetail, which also runs for every value. A non-null detail
            // hides the empty view. A null one adds the order-not-found toast after the
            // print-failure toast above.
            orderDetail.observe(this@OrderFragment){
                if (it != null) {
                    binding.empty.gone()
                    logI("orderDetail: $it")
                }else{
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_not_find_order))
                }
            }
        }

    }

    /**
     * Tabs 0, 1 and 2 open the date, device and order-state popups. A search request asks for page
     * 1 with showLoad = true. Each selection defaults to the first entry of its list, or null when
     * the list is empty.
     */
    private fun initQueryEvent() {
        binding.llDate.setOnClickListenerFilterFast { showQuryDialog(0) }
        binding.llDevice.setOnClickListenerFilterFast { showQuryDialog(1) }
        binding.llOrder.setOnClickListenerFilterFast { showQuryDialog(2) }
        binding.ivFilter.setOnClickListenerFilterFast {
            orderLauncher.launch(OrderFilterActivity.getIntent(requireActivity()))
        }
        binding.csSearch.searchEvent = { getOrderListPaged(showLoad = true) }
        viewModel.currentDate = viewModel.queryDateDatas.firstOrNull()
        viewModel.currentDevice = viewModel.queryDeviceData.firstOrNull()
        viewModel.currentStates = viewModel.queryOrderDatas.firstOrNull()
    }

    /**
     * With refresh = true, mPage is set to 1 and startId to null. Otherwise the next page is mPage
     * + 1, and startId comes from the last loaded row. If nothing is loaded yet, it returns
     * without a request, because there is no row to continue from.
     */
    internal fun getOrderListPaged(refresh: Boolean = true, showLoad: Boolean? = false){
        // When the selected value is not a DateRangeType, the safe cast gives null, and
        // getDateRangeWithTime is called on that nullable receiver.
        val date = (viewModel.currentDate?.value as? DateRangeType).getDateRangeWithTime()
        val req = OrderQueryReq()
        // An empty or null search text leaves orderNo unset, so the query is not narrowed by order
        // number.
        binding.csSearch.getText().let {
            if (it.isNullOrEmpty().not())
                req.orderNo = it.toString()
        }
        req.createTimeBegin = date.first ?: null
        req.createTimeEnd = date.second ?: null
        // Both filters send the selected bean's value as a string, or null when nothing is
        // selected.
        req.orderType = viewModel.currentStates?.value?.toString()
        req.orderSource = viewModel.currentDevice?.value?.toString()
        if (refresh) {
            viewModel.mPage = 1
            req.startId = null
           viewModel.queryOrderListPaged(req = req, showLoad = showLoad)
        } else {
            if (mOrderAdapter.items.isEmpty()) {
                return
            }
            // Paging is cursor-based: the next request continues from the startId of the last row
            // currently in the adapter.
            req.startId = mOrderAdapter.items.last().startId
           viewModel.queryOrderListPaged(viewModel.mPage + 1,req)
        }
    }

    /**
     * Each filter label shows the first entry of its list. get(0) throws if that list is empty.
     */
    override fun loadData() {
        super.loadData()
        binding.run {
            tvDate.text = viewModel.queryDateDatas.get(0).key
            tvDevice.text = viewModel.queryDeviceData.get(0).key
            tvOrder.text = viewModel.queryOrderDatas.get(0).key
        }
    }
    override fun initListener() {
        super.initListener()
        // A RefreshOrder event that carries an orderNo looks up that single order. Without one, it
        // clears all filters and reloads page 1 with the spinner showing.
        receiveEvent<AppEvent.RefreshOrder> {
            if (it.orderNo != null){
                logD("接受到本地筛选订单事件")
                viewModel.getOrderById(it.orderNo)
            }else{
                resetQuerySate()
                binding.swipeRefresh.isRefreshing = true
                getOrderListPaged()
            }
        }


        // A scanned code goes into the search box through setTextAndSearch.
        onScanResult(this){
            logD("接受到扫码事件:$it")
            binding.csSearch.setTextAndSearch(it)
        }
    }


    /**
     * Clears all filters, shows the spinner and reloads page 1, the same as a RefreshOrder event
     * without an orderNo.
     */
    fun reset() {
        resetQuerySate()
        binding.swipeRefresh.isRefreshing = true
        getOrderListPaged()
    }
    /**
     * The type picks the option list, label, arrow icon, anchor view and current selection. Any
     * type other than 0, 1 or 2 uses the date set. A missing selection falls back to the first
     * option.
     */
    private fun showQuryDialog(type: Int) {
        val date: List<OrderQueryBean>
        val dateTv:TextView
        val dateIcon:ImageView
        val dateLayout:View
        val selectState:OrderQueryBean
        when (type) {
            0 -> {
                date = viewModel.queryDateDatas
                dateTv = binding.tvDate
                dateIcon = binding.ivDate
                dateLayout = binding.llDate
                selectState = (viewModel.currentDate ?: viewModel.queryDateDatas[0])
            }

            1 -> {
                date = viewModel.queryDeviceData
                dateTv = binding.tvDevice
                dateIcon = binding.ivDevice
                dateLayout = binding.llDevice
                selectState = (viewModel.currentDevice ?: viewModel.queryDeviceData[0])
            }

            2 -> {
                date = viewModel.queryOrderDatas
                dateTv = binding.tvOrder
                dateIcon = binding.ivOrder
                dateLayout = binding.llOrder
                selectState = (viewModel.currentStates ?: viewModel.queryOrderDatas[0])
            }

            else -> {
                date = viewModel.queryDateDatas
                dateTv = binding.tvDate
                dateIcon = binding.ivDate
                dateLayout = binding.llDate
                selectState = (viewModel.currentDate ?: viewModel.queryDateDatas[0])
            }
        }

        queryDialog = OrderQueryDialog(requireActivity()).apply {
            // The chosen bean's key goes on the label, and the bean is stored as the type's
            // current selection; type 2 and any other value write currentStates. The list then
            // reloads from page 1.
            itemCallBack = { bean ->
                dateTv.text = bean.key
                when (type) {
                    0 -> viewModel.currentDate = bean
                    1 -> viewModel.currentDevice = bean
                    else -> viewModel.currentStates = bean
                }
                binding.swipeRefresh.isRefreshing = true
                getOrderListPaged()
            }
            setData(date, selectState)
            // Opening the popup turns the arrow up and the label blue. Dismissing it only turns
            // the arrow back down, so the label stays highlighted until resetQuerySate.
            setOnPopupWindowShowListener {
                dateIcon.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_blue_up)
                dateTv.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
            }
            setOnDismissListener (object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    dateIcon.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_black_down)
                }
            }
            )
            showPopupWindow(dateLayout)
        }
    }

    /**
     * Sets label colours and arrows back to the default, and resets each selection and label to
     * the first option. firstOrNull accepts an empty list, but the get(0) calls that follow throw
     * on one.
     */
    private fun resetQuerySate() {
         binding.run {
            tvOrder.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333))
            tvDate.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333))
            tvDevice.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_333333))
            ivDate.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_black_down)
            ivDevice.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_black_down)
            ivOrder.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_black_down)
            // 状态归零
                viewModel.currentDate = viewModel.queryDateDatas.firstOrNull()
                viewModel.currentDevice = viewModel.queryDeviceData.firstOrNull()
                viewModel.currentStates =viewModel.queryOrderDatas.firstOrNull()
            // 筛选条件归零
            tvDate.text = viewModel.queryDateDatas.get(0).key
            tvDevice.text = viewModel.queryDeviceData.get(0).key
            tvOrder.text = viewModel.queryOrderDatas.get(0).key
        }
    }
}
