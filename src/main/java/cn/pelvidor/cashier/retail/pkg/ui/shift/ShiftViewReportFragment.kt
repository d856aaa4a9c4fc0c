/*
 * Shows a read-only preview of a shift handover report built from the ShiftPrintBean passed in as
 * the "PRINT_DATA" argument. viewCreated fills the header texts from that argument and gives four
 * lists the same row layout. loadData then subscribes to four list properties of the view model
 * state and asks the view model to convert the argument, so converted rows flow from the state
 * into each list's adapter. If the argument is absent, the header stays unfilled and no conversion
 * is requested, but the toolbar still closes the activity.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentShiftViewReportBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShiftViewReportBinding
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftReportSubData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftViewReportState
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.ShiftViewReportViewModel
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.show

import com.airbnb.mvrx.fragmentViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/**
 * 查看报表Fragment
 *
 * 功能：
 * 1. 展示班次报表预览信息（门店、收银员、时间等）
 * 2. 展示交班明细、实收金额统计、会员统计、商品统计（按需显示）
 *
 * 参数：
 * - PRINT_DATA: 打印数据
 *
 * @see ShiftViewReportViewModel
 * @see ShiftPrintBean
 */
class ShiftViewReportFragment : BaseMviFragment<FragmentShiftViewReportBinding>() {

    /**
     * Scoped to this fragment through Mavericks, and its state is the only source of rows for the
     * four lists.
     */
    private val viewModel: ShiftViewReportViewModel by fragmentViewModel()

    /**
     * 传入的打印数据
     */
    private val printBean: ShiftPrintBean? by argsOrNull("PRINT_DATA")

    override fun viewCreated() {
        super.viewCreated()
        logI("[ViewReportFrag] viewCreated: 接收打印数据, isPrintProduct=${printBean?.isPrintProduct}, isReprint=${printBean?.isReprint}")
        // The left toolbar button finishes the whole hosting activity instead of popping this
        // fragment.
        binding.toolbar.setOnLeftClickListener {
            finishActivity()
        }
        // 显示门店和收银员信息
        printBean?.let { data ->
            binding.tvStoreName.text = "门店：${data.storeName}(${data.storeCode})"
            binding.tvCashierName.text = "收银员：${data.cashierName}(${data.cashierId})"
            binding.tvStartTime.text = "开始时间：${data.startTime}"
            binding.tvEndTime.text = "交班时间：${data.endTime}"

            // The four lists share one configuration, so they differ only in which state list
            // feeds them.
            initRecyclerView(binding.rvShiftDetail)
            initRecyclerView(binding.rvPaidAmountDetail)
            initRecyclerView(binding.rvMemberDetail)
            initRecyclerView(binding.rvGoodDetail)
            // 商品统计根据isPrintProduct显示或隐藏
            if (data.isPrintProduct) {
                binding.tvGoodTitle.show()
                binding.rvGoodDetail.show()
                binding.viewDivider6.show()
            } else {
                binding.tvGoodTitle.gone()
                binding.rvGoodDetail.gone()
                binding.viewDivider6.gone()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        logI("[ViewReportFrag] loadData: 开始订阅State并转换打印数据")

        // 订阅加载状态
        viewModel.onEach(ShiftViewReportState::loading) { state ->
            this@ShiftViewReportFragment.loading(state.show)
        }

        // Each onEach reacts only to its own property, and setModels replaces that list's content
        // with the new models.
        viewModel.onEach(ShiftViewReportState::shiftViewList) { models ->
            binding.rvShiftDetail.bindingAdapter.setModels(models)
        }
        viewModel.onEach(ShiftViewReportState::actualAmountList) { models ->
            binding.rvPaidAmountDetail.bindingAdapter.setModels(models)
        }
        viewModel.onEach(ShiftViewReportState::memberList) { models ->
            binding.rvMemberDetail.bindingAdapter.setModels(models)
        }
        viewModel.onEach(ShiftViewReportState::goodsList) { models ->
            binding.rvGoodDetail.bindingAdapter.setModels(models)
        }

        // 触发打印数据转换
        printBean?.let { data ->
            logI("[ViewReportFrag] loadData: 触发打印数据转换, storeName=${data.storeName}, cashierName=${data.cashierName}")
            // The subscriptions above are registered first, so the lists observe the state this
            // conversion produces.
            viewModel.loadPreviewPrintData(data)
        } ?: logI("[ViewReportFrag] loadData: printBean为空, 无法加载")
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        // Vertical linear layout with 8dp dividers and a single row type, ShiftReportSubData.
        recyclerView.linear()
            .divider { setDivider(8.dimenDp) }
            .setup {
                addType<ShiftReportSubData>(R.layout.item_shift_view_report)
                onBind {
                    val model = getModel<ShiftReportSubData>()
                    val binding = getBinding<ItemShiftViewReportBinding>()
                    binding.tvLeftTitle.text = model.lefText

                    // The center column is removed when centerText is null or empty, so such a row
                    // shows only its left and right texts.
                    binding.tvCenterTitle.visibility = if (model.centerText.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.tvCenterTitle.text = model.centerText

                    binding.tvRightTitle.text = model.rightText
                }
            }
    }
}
