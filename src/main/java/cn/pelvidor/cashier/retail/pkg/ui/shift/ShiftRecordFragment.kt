/*
 * Shows a paged list of shift-handover records with a terminal-number search box, a date filter
 * panel and a cashier filter panel. viewCreated wires every tap to ShiftRecordViewModel and builds
 * the two BRV filter lists, the adapter's empty-state view and a QuickAdapterHelper whose trailing
 * load state drives paging. loadData subscribes to slices of ShiftRecordState and redraws the
 * filter panel, the labels and the record list from them. It then requests the cashier list and
 * the filter days, and applies the current month as the starting date range. The view model owns
 * all selection state; the fragment forwards taps and renders what the state emits.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentShiftRecordBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShiftFilterCashierBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShiftFilterDayBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.XCommonDatePickerDialog
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.DateRangeType
import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.ShiftRecordMultiAdapter
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.CashierDataBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.DateDataBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftRecordState
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.ShiftRecordViewModel
import cn.pelvidor.cashier.retail.pkg.view.date.getDateRangeWithTime
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import cn.pelvidor.lib.uikit.R as UikitR

class ShiftRecordFragment : BaseMviFragment<FragmentShiftRecordBinding>() {

    /**
     * Mavericks view model scoped to this fragment; every filter change and page load goes through
     * it.
     */
    internal val viewModel: ShiftRecordViewModel by fragmentViewModel()

    private val shiftRecordAdapter: ShiftRecordMultiAdapter by lazy { ShiftRecordMultiAdapter() }
    /**
     * Assigned only in viewCreated and read by the recordListVersion subscriber, so viewCreated
     * must run before loadData's subscriptions emit, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shiftRecordHelper: QuickAdapterHelper

    override fun viewCreated() {
        super.viewCreated()
        logI("[RecordFrag] viewCreated: 初始化交班记录列表页")

        binding.toolbar.setOnLeftClickListener { finishActivity() }

        binding.csSearch.setTextHint("请输入收银机终端号")
        // Submitting a search reruns the paged shift-log query, the same call that the list footer
        // uses for a failed-load retry.
        binding.csSearch.searchEvent = {
            viewModel.loadShiftLogsByPage()
        }
        //筛选人或时间
        binding.llTimeSelect.alphaWhenPress()
        binding.llTimeSelect.setOnClickListenerFilterFast {
            // Filter type codes are read by the filterType subscriber in loadData: 1 opens the
            // date panel, 2 opens the cashier panel, and 0 (a tap on the space outside the panel)
            // closes it.
            viewModel.updateFilterType(1)
        }
        binding.llCashierSelect.alphaWhenPress()
        binding.llCashierSelect.setOnClickListenerFilterFast {
            viewModel.updateFilterType(2)
        }
        binding.viewSpace.setOnClickListenerFilterFast {
            viewModel.updateFilterType(0)
        }

        //自选时间
        binding.llTimeFilter.alphaWhenPress()
        binding.llTimeFilter.setOnClickListenerFilterFast {
            // The labels hold minute precision ("yyyy-MM-dd HH:mm"), so ":00" and ":59" are
            // appended to match the seconds pattern before the text is reduced to a day-only
            // string that seeds the picker.
            val startTime = "${binding.tvFilterStartTime.text}:00".toConversion(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
            val endTime = "${binding.tvFilterEndTime.text}:59".toConversion(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
            val dialog = XCommonDatePickerDialog.newInstance(
                XCommonDatePickerDialog.TimePickerDialogData(
                    startTime,
                    endTime,
                    1,
                )
            )
            // The picker returns day strings, which are widened to whole-day bounds (00:00:00 to
            // 23:59:59) so the chosen end day is fully included.
            dialog.callback = {
                val startTime =
                    it.first + " 00:00:00"
                val endTime =
                    it.second + " 23:59:59"

                checkDatePickerTime(startTime, endTime)

            }
            // Shown on the child fragment manager so the dialog is tied to this fragment's
            // lifecycle.
            dialog.show(childFragmentManager)
        }

        //日期筛选器
        binding.rvFilterTime.grid(4).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(8.getDimenDp())
        }.setup {
            singleMode = true
            addType<DateDataBean>(R.layout.item_shift_filter_day)
            // Chip appearance follows only the model's isChecked, which the view model sets; the
            // bind never changes selection itself.
            onBind {
                val model = getModel<DateDataBean>()
                val binding = getBinding<ItemShiftFilterDayBinding>()
                binding.tvDay.text = model.value
                if (model.isChecked) {
                    binding.tvDay.setTextColor(ColorUtils.getColor(UikitR.color.uikit_main))
                    binding.tvDay.setBackgroundResource(UikitR.drawable.uikit_stroke_157cf6_1_r20)
                } else {
                    binding.tvDay.setTextColor(ColorUtils.getColor(UikitR.color.uikit_333333))
                    binding.tvDay.setBackgroundResource(UikitR.drawable.uikit_shape_f4f6f9_r20)
                }
            }.onClick(R.id.tv_day) {
                // The new value is the inverse of the bound model's flag and is applied by
                // position in the view model; the custom-range button drops its highlight because
                // a preset day now replaces the picked range.
                val isCheck = !getModel<DateDataBean>().isChecked
                viewModel.setCheckFilterTime(modelPosition, isCheck)
                binding.llTimeFilter.setBackgroundResource(UikitR.drawable.uikit_shape_f4f6f9_r20)
            }
        }

        //收银员筛选器
        binding.rvFilterCashier.linear().setup {
            singleMode = true
            addType<CashierDataBean>(R.layout.item_shift_filter_cashier)
            onBind {
                val model = getModel<CashierDataBean>()
                val binding = getBinding<ItemShiftFilterCashierBinding>()
                binding.tvName.text = model.uname
                // The check icon and the highlighted text and background all follow the same
                // isChecked flag.
                binding.ivCheck.visibility = if (model.isChecked) View.VISIBLE else View.GONE
                if (model.isChecked) {
                    binding.tvName.setTextColor(ColorUtils.getColor(UikitR.color.uikit_main))
                    binding.root.setBackgroundColor(ColorUtils.getColor(UikitR.color.uikit_background))
                } else {
                    binding.tvName.setTextColor(ColorUtils.getColor(UikitR.color.uikit_333333))
                    binding.root.setBackgroundColor(ColorUtils.getColor(UikitR.color.uikit_white))
                }
            }.onClick(R.id.ll_root) {
                val isCheck = !getModel<CashierDataBean>().isChecked
                // Same toggle pattern as the day chips: the inverse of the current flag, applied
                // by position.
                viewModel.setCheckCashier(modelPosition, isCheck)
            }
        }

        //交班记录列表
        binding.rvShiftRecord.linear()
        // 设置列表条目点击事件：点击交班记录项跳转到交班记录详情页
        shiftRecordAdapter.onRecordClick = { item, _ ->
            logI("[RecordFrag] onRecordClick: 点击交班记录, shiftNo=${item?.shiftNo}")
            item?.apply {
                // The callback item can be null; apply then skips navigation, otherwise its
                // shiftNo is passed to the detail screen.
                ShiftCommonActivity.Companion.startShiftRecordDetail(requireContext(), shiftNo)
            }
        }

        // 设置空数据状态视图
        val emptyLayout = LinearLayout(requireContext()).apply {
            // The empty view is built in code as a full-size, horizontally centred column holding
            // an image 96dp from the top and a "暂无记录" label.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(this.color(UikitR.color.uikit_f4f6f7))
        }
        val emptyImg = ImageView(requireContext()).apply {
            setImageResource(UikitR.drawable.uikit_icon_empty_search2)
            val imgParams = LinearLayout.LayoutParams(125.getDimenDp(), 94.getDimenDp()).also {
                it.topMargin = 96.getDimenDp()
            }
            layoutParams = imgParams
        }
        emptyLayout.addView(emptyImg)

        val emptyText = TextView(requireContext()).apply {
            text = "暂无记录"
            textSize = 16.getDimenPx2sp().toFloat()
            setTextColor(ColorUtils.getColor(UikitR.color.uikit_black_666666))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        emptyLayout.addView(emptyText)
        // 绑定空视图到 Adapter
        shiftRecordAdapter.stateView = emptyLayout
        // With the state view enabled, the adapter shows emptyLayout in place of rows whenever its
        // submitted list is empty.
        shiftRecordAdapter.isStateViewEnable = true

        // Wraps the adapter and adds a trailing footer: reaching the footer calls onLoad for the
        // next page, and tapping it after a failure calls onFailRetry.
        shiftRecordHelper = QuickAdapterHelper.Builder(shiftRecordAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.loadNextPageData()
                }

                override fun onFailRetry() {
                    //重新加载
                    viewModel.loadShiftLogsByPage()
                }
            })
            .build().apply {
                // 默认不展示
                trailingLoadState = LoadState.None
            }
        // 配置 RecyclerView 使用 QuickAdapterHelper 的 adapter
        binding.rvShiftRecord.adapter = shiftRecordHelper.adapter
    }

    override fun loadData() {
        super.loadData()
        logI("[RecordFrag] loadData: 开始订阅State并初始化数据")

        //全局loading
        viewModel.onEach(ShiftRecordState::loading) {
            // One global loading indicator follows the state's loading flag for every request.
            loading(it.show)
        }

        //筛选器切换
        viewModel.onEach(ShiftRecordState::filterType) {
            // 0 hides the panel and the space behind it; 1 shows the date layout and hides the
            // cashier list; 2 does the reverse; any other non-zero value shows the panel without
            // changing either child.
            if (it == 0) {
                binding.clFilterRoot.gone()
                binding.viewSpace.gone()
            } else {
                binding.clFilterRoot.show()
                binding.viewSpace.show()
                when (it) {
                    1 -> {
                        binding.llTimeFilterLayout.show()
                        binding.rvFilterCashier.gone()
                    }
                    2 -> {
                        binding.llTimeFilterLayout.gone()
                        binding.rvFilterCashier.show()
                    }
                }
            }
        }

        //收银员 集合
        viewModel.onEach(ShiftRecordState::cashierDataList) {
            // Assigning models replaces the BRV data and rebinds every row, so checked flags
            // redraw after each state change.
            binding.rvFilterCashier.models = it
        }

        //日期 集合
        viewModel.onEach(ShiftRecordState::dateDataList) {
            binding.rvFilterTime.models = it
        }

        //选择的时间
        viewModel.onEach(ShiftRecordState::checkDate) {
            // A null selection leaves the previous labels in place; the start and end labels are
            // written at minute precision, which the custom-range click later extends with
            // seconds.
            if (it != null) {
                binding.tvTimeSelect.text = it.selectValue
                binding.tvFilterStartTime.text = "${it.startTimeYMD} 00:00"
                binding.tvFilterEndTime.text = "${it.endTimeYMD} 23:59"
            }
        }

        //选择收银员
        viewModel.onEach(ShiftRecordState::checkCashierData) {
            // Falls back to "全部收银员" when no cashier is chosen, when the name is null or when the
            // all-cashiers entry is selected.
            binding.tvCashierName.text =
                if (it != null && it.uname != "全部收银员") (it.uname ?: "全部收银员") else "全部收银员"
        }

        // 监听交班记录列表变化
        viewModel.onEach(ShiftRecordState::recordListVersion) {
            // The version works as a change counter: the initial 0 submits nothing, and each later
            // bump resubmits the latest list read through awaitState. The footer state below is
            // refreshed on every emission.
            if (it > 0L) {
                shiftRecordAdapter.submitList(viewModel.awaitState().recordList)
            }

            //设置列表加载状态
            val isMore = viewModel.awaitState().isMore
            // When more pages exist, NotLoading(false) shows the footer that triggers onLoad;
            // otherwise None hides it, so no further page is requested.
            if (isMore) {//中间记录
                shiftRecordHelper.trailingLoadState = LoadState.NotLoading(false)
            } else {//已经到底部
                shiftRecordHelper.trailingLoadState = LoadState.None
            }
        }

        // Requested after every subscription is in place, so the first results are rendered.
        viewModel.queryCashierList()
        viewModel.loadFilterDay()

        val dateRangeType = DateRangeType.THIS_MONTH
        val dateRange = dateRangeType.getDateRangeWithTime()
        // The starting range is the current month with isLoadData set, which skips resetting the
        // preset day chips.
        checkDatePickerTime(dateRange.first, dateRange.second, isLoadData = true)

        logI("[RecordFrag] loadData: 已触发收银员列表加载 + 时间筛选初始化")
    }

    //选择时间
    private fun checkDatePickerTime(
        startTime: String,
        endTime: String,
        isLoadData: Boolean = false
    ) {
        // For a range picked in the dialog, the preset chips are cleared first because the custom
        // range replaces them.
        if (!isLoadData)
            viewModel.resetCheckFilterTime()
        // The picked range goes to the view model as an unchecked DateDataBean with a null first
        // field and the given start and end times.
        val bean = DateDataBean(null, startTime, endTime, false)
        viewModel.updateCheckTime(bean)
        // Highlights the custom-range button; tapping a preset day chip removes this highlight
        // again.
        binding.llTimeFilter.setBackgroundResource(UikitR.drawable.uikit_stroke_157cf6_1_r20)
    }
}
