/*
 * Shows one shift's sales per good as a sortable, paged list with an empty-state view, above
 * header totals taken from the fragment arguments. viewCreated hands the shift info and number to
 * the view model, wires the two sort headers, and builds the list with a trailing load-more
 * helper. loadData then subscribes to the view model's state for loading, shift info, items and
 * sort, and starts the first load by sorting. The itemsVersion callback uses goodSaleDetailHelper,
 * which only initRecyclerView assigns.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentShiftGoodSaleDetailBinding
import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.GoodSaleDetailAdapter
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftGoodSaleDetailState
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.ShiftGoodSaleDetailViewModel
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.dimenPx2sp
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.uikit.R
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear

/**
 * 班次商品销售详情
 */
class ShiftGoodSaleDetailFragment : BaseMviFragment<FragmentShiftGoodSaleDetailBinding>() {
    private val viewModel: ShiftGoodSaleDetailViewModel by fragmentViewModel()

    private val goodSaleDetailAdapter by lazy { GoodSaleDetailAdapter() }
    /**
     * Assigned only in initRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goodSaleDetailHelper: QuickAdapterHelper

    /**
     * Read from the fragment arguments under these keys; a missing goodsSaleCount is shown as "0"
     * below.
     */
    private val shiftNo by argsOrNull<String?>("SHIFT_NO")
    private val shiftInfo by argsOrNull<ShiftInfo?>("SHIFT_INFO")
    private val actualAmount by argsOrNull<String?>("SHIFT_ACTUAL_AMOUNT")
    private val goodsSaleCount by argsOrNull<String?>("SHIFT_GOOD_SALE_COUNT")

    override fun viewCreated() {
        super.viewCreated()

        logI("[GoodSaleDetailFrag] viewCreated: 初始化, shiftNo=${shiftNo}, cashierId=${shiftInfo?.cashierId}")

        // Passes both values to the view model as they are, even when null, before any state
        // subscription exists.
        viewModel.loadShiftData(shiftInfo, shiftNo)

        fun setupTitleBar() {
            binding.toolbar.setOnLeftClickListener {
                finishActivity()
            }
        }
        setupTitleBar()

        fun initSortBox() {
            binding.flHeaderQuantity.alphaWhenPress()
            // Forwards a tap anywhere in the header cell to the sort TextView, so the whole cell
            // toggles that column's sort.
            binding.flHeaderQuantity.setOnClickListenerFilterFast {
                binding.tvHeaderQuantity.performClick()
            }
            // Resets the amount header before sorting by quantity, so only one column shows an
            // active sort direction at a time.
            binding.tvHeaderQuantity.onSortType = { state ->
                binding.tvHeaderAmount.resetSort()
                viewModel.sortByQuantity(state)
            }

            binding.flHeaderAmount.alphaWhenPress()
            binding.flHeaderAmount.setOnClickListenerFilterFast {
                binding.tvHeaderAmount.performClick()
            }
            // Mirrors the quantity header: it clears the quantity indicator, then sorts by amount.
            binding.tvHeaderAmount.onSortType = { state ->
                binding.tvHeaderQuantity.resetSort()
                viewModel.sortByAmount(state)
            }
        }
        initSortBox()

        fun initRecyclerView() {
            binding.rvGoodSaleDetail.linear().divider {
                setColor(binding.rvGoodSaleDetail.color(R.color.uikit_e6ebf4))
                setDivider("0_5".dimenDp)
            }
            goodSaleDetailAdapter.run {
                // Builds the empty-state view in code: a centred vertical column with an image
                // over a grey message, filling the list area.
                stateView = LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    gravity = Gravity.CENTER
                    orientation = LinearLayout.VERTICAL
                    addView(ImageView(requireContext()).apply {
                        setImageResource(R.drawable.uikit_icon_empty_goods2)
                        layoutParams = LinearLayout.LayoutParams(
                            160.dimenDp,
                            120.dimenDp,
                        )
                    })
                    addView(TextView(requireContext()).apply {
                        text = "暂无商品销售信息"
                        textSize = 16.dimenPx2sp.toFloat()
                        setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    })
                }
                // Without this flag the adapter does not show the state view above when the list
                // is empty.
                isStateViewEnable = true
            }
            goodSaleDetailHelper = QuickAdapterHelper.Builder(goodSaleDetailAdapter)
                .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onLoad() {
                        viewModel.loadNextPageData()
                    }

                    override fun onFailRetry() {
                        viewModel.loadGoodSaleDetail()
                    }
                })
                .build()
            // Starts with no footer so nothing loads more before the first page arrives; the
            // itemsVersion subscription sets the real state later.
            goodSaleDetailHelper.trailingLoadState = LoadState.None
            // The helper's combined adapter is set rather than goodSaleDetailAdapter, because only
            // it carries the trailing load-state footer.
            binding.rvGoodSaleDetail.adapter = goodSaleDetailHelper.adapter
        }
        initRecyclerView()

        // Parses the argument to a scaled BigDecimal and shows its plain-string form, passed
        // through ignoreZero.
        binding.tvActualAmount.text = actualAmount.toBigDecimalWithScale().toPlainString().ignoreZero()
        binding.tvGoodSaleCount.text = goodsSaleCount ?: "0"
    }

    override fun loadData() {
        super.loadData()

        logI("[GoodSaleDetailFrag] loadData: 开始订阅State并加载首屏数据")

        fun subscribeLoading() {
            viewModel.onEach(ShiftGoodSaleDetailState::loading) {
                loading(it.show)
            }
        }
        subscribeLoading()

        fun subscribeShiftInfo() {
            viewModel.onEach(ShiftGoodSaleDetailState::shiftInfo) { shiftInfo ->
                binding.run {
                    tvCashierName.text =
                        shiftInfo?.cashierName ?: ""
                    tvTimeRange.text = "${shiftInfo?.startTime} 至 ${shiftInfo?.endTime}"
                }
            }
        }
        subscribeShiftInfo()

        fun subscribeGoodSaleList() {
            // A version of 0 leaves the list untouched. Any higher version resubmits the items
            // read from the current state. In both cases the footer is set from isMore.
            viewModel.onEach(ShiftGoodSaleDetailState::itemsVersion) {
                if (it > 0) {
                    goodSaleDetailAdapter.submitList(viewModel.awaitState().items)
                }
                if (viewModel.awaitState().isMore) {
                    // NotLoading(false) means the end has not been reached, so the footer can
                    // trigger onLoad again; None hides it once isMore is false.
                    goodSaleDetailHelper.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    goodSaleDetailHelper.trailingLoadState = LoadState.None
                }
            }
            viewModel.onEach(ShiftGoodSaleDetailState::sort) {
                // Every change of sort scrolls back to the top, because the reordered list begins
                // from its first row.
                binding.rvGoodSaleDetail.smoothScrollToPosition(0)
            }
        }
        // The subscriptions are registered before the initial sortByQuantity(0) call, so its
        // loading state and first page reach the views.
        subscribeGoodSaleList()

        // 触发初始排序(按时间)并加载首屏
        viewModel.sortByQuantity(0)

        logI("[GoodSaleDetailFrag] loadData: 触发默认排序(按时间)并加载首屏数据")
    }

}
