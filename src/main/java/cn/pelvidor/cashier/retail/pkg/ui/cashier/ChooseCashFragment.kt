/*
 * Drives the product-picking screen of a cashier checkout. It browses main categories,
 * sub-categories and a paged goods list, and keeps a collapsible cart panel (shopView). All screen
 * data comes from a CashViewModel scoped to the navigation graph, so other fragments that request
 * it from the same graph see the same state. loadData subscribes the adapters to state slices, and
 * invalidate restyles the pay and hang/take-order controls on every state change. Cart edits,
 * payment, scanning and order handling go through ICashController methods, which read this
 * fragment's adapters, view model and launcher through the accessor overrides at the bottom. The
 * scanner callbacks come from a ScannerControllerImpl created for each fragment instance.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentChooseCashBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.CategoryMainAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.CategorySubAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.GoodsAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.ShopAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.RESULT_CODE_CANCEL_PAY
import cn.pelvidor.lib.common.extension.RESULT_CODE_PAY_RESULT
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp
import cn.pelvidor.lib.common.extension.nav
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.utils.ItemDecorationPowerful
import com.airbnb.mvrx.navigation.navGraphViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.drake.channel.receiveEvent
import java.math.BigDecimal

class ChooseCashFragment : BaseMviFragment<FragmentChooseCashBinding>(), ICashController,
    IScannerController by ScannerControllerImpl() {

    /**
     * Resolved from the nav_graph back-stack entry rather than the fragment, so the state outlives
     * this fragment while the graph stays on the back stack.
     */
    private val cashViewModel: CashViewModel by navGraphViewModel(R.id.nav_graph)

    private val categoryMainAdapter = CategoryMainAdapter()

    private val categorySubAdapter = CategorySubAdapter()

    private val shopAdapter = ShopAdapter()

    private val goodsAdapter = GoodsAdapter()

    /**
     * Assigned in bindAdapter. The goodsVersion observer writes its trailingLoadState, so
     * bindAdapter must run before any state emission reaches that observer.
     */
    private lateinit var helper: QuickAdapterHelper

    /**
     * Registered during field initialisation, because activity-result launchers must be registered
     * before the fragment reaches STARTED. Any result code other than the two handled below is
     * ignored.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // 上传订单
                RESULT_CODE_PAY_RESULT -> {
                    uploadOrder()
                }
                // 清空订单
                RESULT_CODE_CANCEL_PAY -> {
                    clearDesk()
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        binding.apply {
            // Both cart summary strips and their copies inside the expanded shopView are bound to
            // the same view model, so all four show the same cart.
            vCashProTop.bind(cashViewModel)
            vCashProBottom.bind(cashViewModel)
            shopView.binding.vCashProTop.bind(cashViewModel)
            shopView.binding.vCashProBottom.bind(cashViewModel)
            includeTitle.apply {
                tvTitle.text = "选商品"
                tvRight.show()
                tvRight.setOnClickListener {
                    // The cart panel is collapsed as part of the hang or take action.
                    hangOrTakeOrder(CollapseShopAction(binding))
                }
                ivBack.setOnClickListener {
                    nav().popBackStack()
                }
            }
            llShop.setOnClickListener {
                shopView.toggleExpand()
            }
            shopView.binding.llClear.setOnClickListener {
                // Clearing the cart goes through a confirmation, and the action passed in both
                // collapses the panel and clears the desk.
                confirmClearShoppingGoods(CollapseShopAndClearDesk(binding, this@ChooseCashFragment))
            }
            scanner.setOnClickListenerFilterFast {
                generalScanner(this@ChooseCashFragment, R.id.action_chooseCashFragment_to_scannerCashFragment)
            }
            tvPay.setOnClickListener {
                // The panel collapses without animation first, so it is closed when the checkout
                // desk opens.
                shopView.quickCollapse()
                toCashierDesk()
            }
            tvScanPay.setOnClickListener {
                generalScanner(this@ChooseCashFragment, R.id.action_chooseCashFragment_to_scannerCashFragment)
            }
            tvSearch.setOnClickListener {
                nav().navigate(R.id.action_chooseCashFragment_to_searchCashFragment)
            }
        }
        // Runs after the click wiring, and before loadData subscribes to state, because the
        // observers use helper and the adapters configured here.
        bindAdapter(binding)

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // cannot pop the graph from a later screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { nav().popBackStack() }
    }

    private fun bindAdapter(binding: FragmentChooseCashBinding) {
        binding.rvCategory.apply {
            // Disabled so the notify calls below redraw rows without change animations.
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(context)
            categoryMainAdapter.setOnItemClickListener { adapter, _, position ->
                val prePosition = categoryMainAdapter.selectedPosition
                if (categoryMainAdapter.selectedPosition == position) {
                    return@setOnItemClickListener
                }
                categoryMainAdapter.selectedPosition = position
                // Refreshes three rows centred on the old selection and three centred on the new
                // one. Moving from position 2 to 5 redraws positions 1 to 3 and 4 to 6, so
                // neighbouring rows are redrawn along with the selected ones.
                categoryMainAdapter.notifyItemRangeChanged(prePosition - 1, 3)
                categoryMainAdapter.notifyItemRangeChanged(categoryMainAdapter.selectedPosition - 1, 3)
                // Position 0 is passed as null instead of its item, so the view model gets no
                // category for the first row.
                if (position == 0) {
                    cashViewModel.fetchSubCategory(null)
                } else {
                    cashViewModel.fetchSubCategory(adapter.getItem(position))
                }
            }
            adapter = categoryMainAdapter
        }
        binding.rvCategorySub.apply {
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            categorySubAdapter.setOnItemClickListener { adapter, _, position ->
                val prePosition = categorySubAdapter.selectedPosition
                if (categorySubAdapter.selectedPosition == position) {
                    return@setOnItemClickListener
                }
                categorySubAdapter.selectedPosition = position
                // Unlike the main list, only the previously selected row and the newly selected
                // row are redrawn.
                categorySubAdapter.notifyItemChanged(prePosition)
                categorySubAdapter.notifyItemChanged(categorySubAdapter.selectedPosition)
                if (position == 0) {
                    cashViewModel.selectedSubCategory(null)
                } else {
                    cashViewModel.selectedSubCategory(adapter.getItem(position))
                }
            }
            adapter = categorySubAdapter
        }
        binding.rvGoods.apply {
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(context)
            addItemDecoration(
                ItemDecorationPowerful(
                    1, Color.parseColor("#DDE3F0"), getDimenDp(1)
                )
            )

            // 空状态视图
            val emptyView = LinearLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                gravity = Gravity.CENTER
                orientation = LinearLayout.VERTICAL
                addView(ImageView(requireContext()).apply {
                    setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_empty_goods2)
                    layoutParams = LinearLayout.LayoutParams(getDimenDp(200), getDimenDp(200))
                })
                addView(TextView(requireContext()).apply {
                    text = "暂无商品信息"
                    textSize = getDimenPx2sp(16)
                    setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666))
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            // The adapter shows this view in place of rows when its item list is empty.
            goodsAdapter.stateView = emptyView
            goodsAdapter.isStateViewEnable = true

            goodsAdapter.addOnItemChildClickListener(R.id.vAdd) { adapter, _, position ->
                adapter.getItem(position)?.also {
                    // Time-priced and non-standard items need a price or weight entered, so they
                    // go through addMarkPriceWeighed instead of a plain increment.
                    if (it.isTimePriceProduct() || it.isNonStandardProduct()) {
                        addMarkPriceWeighed(it, position)
                    } else {
                        updateGoods(it, position, true)
                    }
                }
            }
            goodsAdapter.addOnItemChildClickListener(R.id.vSub) { adapter, _, position ->
                adapter.getItem(position)?.let {
                    // The minus button does nothing once the amount is zero, so this path never
                    // asks for a negative quantity.
                    if (it.amount > BigDecimal.ZERO) {
                        updateGoods(it, position, false)
                    }
                }
            }
            // A plain row tap only acts on time-priced or non-standard items. Standard items are
            // added only through the plus button.
            goodsAdapter.setOnDebouncedItemClick { adapter, _, position ->
                adapter.getItem(position)?.also {
                    if (it.isTimePriceProduct() || it.isNonStandardProduct()) {
                        addMarkPriceWeighed(it, position)
                    }
                }
            }
            goodsAdapter.setOnItemLongClickListener { adapter, _, position ->
                adapter.getItem(position)?.also {
                    quickUpdateGoodsPrice(it, position)
                }
                // Returning true consumes the long press, so it does not also fire the item click.
                true
            }

            helper = QuickAdapterHelper.Builder(goodsAdapter).setTrailingLoadStateAdapter(object :
                TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    // Retry and load-more both request the next goods page. Paging state itself
                    // lives in the view model.
                    cashViewModel.fetchGoods()
                }
                override fun onLoad() {
                    cashViewModel.fetchGoods()
                }
            }).build()
            // Starts with no footer, so no load-more fires until the first goods emission reports
            // more pages.
            helper.trailingLoadState = LoadState.None
            adapter = helper.adapter
        }
        binding.shopView.binding.rv.apply {
            layoutManager =
                LinearLayoutManager(context)
            addItemDecoration(
                ItemDecorationPowerful(
                    1, Color.parseColor("#DDE3F0"), getDimenDp(1)
                )
            )
            // shopAdapter() returns the same instance held in the shopAdapter field, so listeners
            // and the attached adapter are the same object.
            shopAdapter().apply {
                addOnItemChildClickListener(R.id.root) { adapter, _, position ->
                    adapter.getItem(position)?.apply {
                        updateShopPrice(this, position)
                    }
                }
                addOnItemChildClickListener(R.id.tv_delete) { _, _, position ->
                    removeShoppingGoods(position)
                }
                addOnItemChildClickListener(R.id.vAdd) { adapter, _, position ->
                    adapter.getItem(position)?.also {
                        updateShoppingGoods(position, true)
                    }
                }
                addOnItemChildClickListener(R.id.vSub) { adapter, _, position ->
                    adapter.getItem(position)?.let {
                        if (it.amount > BigDecimal.ZERO) {
                            updateShoppingGoods(position, false)
                        }
                    }
                }
            }
            this.adapter = shopAdapter()
        }
    }

    override fun loadData() {
        super.loadData()

        cashViewModel.apply {
            // Fetching main categories starts the chain: a new main list resets the selection to
            // 0, and later clicks fetch the matching sub-categories.
            fetchMainCategory()
            onEach(CashState::mainCategories) {
                // Selection is reset before submitting, so a new list never keeps a highlighted
                // index from the old list.
                categoryMainAdapter.selectedPosition = 0
                categoryMainAdapter.submitList(it)
            }
            onEach(CashState::subCategories) {
                categorySubAdapter.selectedPosition = 0
                categorySubAdapter.submitList(it)
            }
            onEach(CashState::goodsVersion) {
                // goodsVersion acts as a change counter, and 0 skips re-submitting goods. The
                // trailing load state below is still updated for every emission, including 0.
                if (it > 0) {
                    // VIP pricing needs both a logged-in member and that member's discount flag. A
                    // missing member or flag counts as false.
                    val isVip = if (cashViewModel.getMemberBinding().isLoginMember()) {
                        cashViewModel.getMemberBinding().member?.isOpenMemberDiscount ?: false
                    } else {
                        false
                    }
                    goodsAdapter.isVipMode = isVip
                    // awaitState reads the latest state inside the suspend observer, so the list
                    // matches the state at delivery time rather than just the counter.
                    goodsAdapter.submitList(convertGoods(awaitState().goods).toMutableList())
                }
                if (awaitState().isMore) {
                    // NotLoading(false) means the end has not been reached, which lets the footer
                    // trigger onLoad. None hides the footer when there are no more pages.
                    helper.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    helper.trailingLoadState = LoadState.None
                }
            }
            onEach(CashState::shopVersion) {
                // A fresh mutable copy is submitted so the adapter does not share the state's list
                // instance.
                shopAdapter().submitList(awaitState().shopGoods.toMutableList())
            }
            onEach(CashState::pendingAction) {
                refreshCartView(this@ChooseCashFragment, cashViewModel, it)
            }
        }

    }

    override fun initListener() {
        super.initListener()
        observePromotionEndedNotice()
        observeMemberLogoutWarning()
        receiveEvent<AppEvent.StockUpdateEvent> { notifyStock(it.x) }
        receiveEvent<AppEvent.MemberLoginStatusChangeEvent> { event ->
            if (isAdded && event.sessionId == cashViewModel.checkoutSessionId) {
                // The flag comes from the event's member info. A logout event with null memberInfo
                // turns VIP mode off.
                val isVip = event.memberInfo?.isOpenMemberDiscount ?: false
                goodsAdapter.isVipMode = isVip
                // Prices are recalculated only when the event asks for it. Otherwise just the
                // display mode changes.
                if (event.isUpdateGoods) {
                    updateGoodsMemberPrice()
                }
            }
        }
        receiveEvent<AppEvent.MemberDiscountStatusChangeEvent> { event ->
            if (isAdded && event.sessionId == cashViewModel.checkoutSessionId) {
                // Unlike the login event, the member here is read from the view model's current
                // binding.
                val isVip = cashViewModel.getMemberBinding().member?.isOpenMemberDiscount ?: false
                goodsAdapter.isVipMode = isVip
                updateGoodsMemberPrice()
            }
        }
        onScanResult(this) {
            handleScanResult(it)
        }
    }

    /**
     * Called on every state change, so the enabled flag and colours always follow allowPayment.
     */
    override fun invalidate() {
        withState(cashViewModel) {
            if (it.allowPayment) {
                binding.tvPay.isEnabled = true
                binding.tvPay.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white))
                binding.tvPay.setBackgroundResource(cn.pelvidor.lib.uikit.R.color.uikit_main)
            } else {
                binding.tvPay.isEnabled = false
                binding.tvPay.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
                binding.tvPay.setBackgroundResource(cn.pelvidor.lib.uikit.R.color.uikit_333333)
            }
            // 挂单模式
            if (it.isHangOrder) {
                // With three hung orders the label reads 挂单(3). With none the count suffix is
                // dropped.
                binding.includeTitle.tvRight.text = "挂单${if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else ""}"
            }
            // 取单模式
            else {
                // The take-order label uses the same count rule, for example 取单(2).
                binding.includeTitle.tvRight.text = "取单${if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else ""}"
            }
        }
    }

    override fun fragment(): Fragment {
        return this
    }

    /**
     * Opens the cart panel after a scan adds goods, so the cashier sees the updated cart.
     */
    override fun onScanAddGoods() {
        binding.shopView.expand()
    }

    /**
     * The ICashController methods reach this screen's goods adapter through this accessor rather
     * than the field.
     */
    override fun goodsAdapter(): GoodsAdapter {
        return goodsAdapter
    }

    override fun shopAdapter(): ShopAdapter {
        return shopAdapter
    }

    override fun cashViewModel(): CashViewModel {
        return cashViewModel
    }

    /**
     * Returns the launcher registered above, so checkout started through ICashController reports
     * back to uploadOrder or clearDesk here.
     */
    override fun launcher(): ActivityResultLauncher<Intent> {
        return launcher
    }

}
