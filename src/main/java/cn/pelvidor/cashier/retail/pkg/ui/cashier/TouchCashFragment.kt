/*
 * Runs the touch-screen cashier screen: a vertical main-category list, a horizontal sub-category
 * strip, a paged goods list, and a slide-out cart panel (shopView) with member info and pay
 * controls. initView wires views, click handlers and intent extras. loadData then requests the
 * main categories and subscribes to CashState fields, pushing each change into the adapters, the
 * member view or the loading overlay. invalidate redraws the pay button and the hang/take label
 * from the same state. Cart, order and member actions such as updateGoods, leaveCashier or
 * clearDesk are not defined in this class; the ICashController accessor overrides hand them this
 * fragment's adapters, view models and result launcher. Scanner calls are forwarded unchanged to a
 * ScannerControllerImpl.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentTouchCashBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.CategoryMainAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.CategorySubAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.GoodsAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.ShopAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.RESULT_CODE_CANCEL_PAY
import cn.pelvidor.lib.common.extension.RESULT_CODE_PAY_RESULT
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenPx2sp
import cn.pelvidor.lib.common.extension.loading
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
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeLife
import java.math.BigDecimal
import kotlinx.coroutines.launch

class TouchCashFragment : BaseMviFragment<FragmentTouchCashBinding>(), ICashController,
    IScannerController {

    /**
     * Scoped to the whole navigation graph, so the scanner and search destinations reached through
     * the nav actions below can share this instance and its cart.
     */
    internal val cashViewModel: CashViewModel by navGraphViewModel(R.id.nav_graph)

    /**
     * Scoped to this fragment alone, unlike cashViewModel.
     */
    internal val memberPayViewModel by viewModels<MemberPayViewModel>()

    /**
     * Assigned only in bindAdapter; the goodsDelay subscriber in loadData writes trailingLoadState
     * through it, so bindAdapter must run before that subscriber fires.
     */
    private lateinit var helper: QuickAdapterHelper

    /**
     * Every IScannerController override at the end of the class forwards to this instance.
     */
    private val scannerController: IScannerController = ScannerControllerImpl()

    private val categoryMainAdapter = CategoryMainAdapter()

    private val categorySubAdapter = CategorySubAdapter()

    private val shopAdapter = ShopAdapter()

    private val goodsAdapter = GoodsAdapter()

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)

        with(binding) {
            // The bottom bar and the copies inside the cart panel all bind the same view model, so
            // they show the same totals.
            vCashProTop.bind(cashViewModel)
            vCashProBottom.bind(cashViewModel)

            shopView.binding.vCashProTop.bind(cashViewModel)
            shopView.binding.vCashProBottom.bind(cashViewModel)

            // The right title button's text is set in invalidate, where it switches between hang
            // and take labels with a count.
            includeTitle.apply {
                tvTitle.text = "开单收银"
                tvRight.show()
                tvRight.setOnClickListener {
                    hangOrTakeOrder(ShopQuickCollapseAction(binding))
                }
                ivBack.setOnClickListener {
                    leaveCashier(TouchCashFragmentFinishAction(this@TouchCashFragment))
                }
            }

            llShop.setOnClickListener {
                shopView.toggleExpand()
            }

            shopView.binding.llClear.setOnClickListener {
                confirmClearShoppingGoods(QuickCollapseAndClearDeskAction(binding, this@TouchCashFragment))
            }

            scanner.setOnClickListenerFilterFast {
                generalScanner(this@TouchCashFragment, R.id.action_touchCashFragment_to_scannerCashFragment)
            }
            temporaryView.llTemp.setOnClickListenerFilterFast {
                addTemporaryGoods()
            }

            tvPay.setOnClickListenerFilterFast(block = TouchCashFragmentPayClickAction(binding, this@TouchCashFragment))

            tvScanPay.setOnClickListener {
                generalScanner(this@TouchCashFragment, R.id.action_touchCashFragment_to_scannerCashFragment)
            }

            tvSearch.setOnClickListener {
                nav().navigate(R.id.action_touchCashFragment_to_searchCashFragment)
            }

            // A logged-in member opens the detail screen, with an empty id if the member is null.
            // Otherwise the user is asked to confirm before the member search starts.
            memberInfoView.goDetailOrLogin = {
                if (cashViewModel.getMemberBinding().isLoginMember()) {
                    MemberCommonActivity.startDetail(
                        requireContext(),
                        cashViewModel.getMemberBinding().member?.id ?: ""
                    )
                } else {
                    confirmMemberLoginAdjustment(TouchCashFragmentStartSearchAction(this@TouchCashFragment))
                }
            }
            memberInfoView.existMember = {
                confirmOrderAdjustment(TouchCashFragmentLogoutAction(this@TouchCashFragment))
            }
            // Shows the current member straight away; loadData and the member events refresh it
            // later.
            memberInfoView.updateMemberData(cashViewModel.getMemberBinding().member)
        }

        binding.bindAdapter()

        // Tied to viewLifecycleOwner, so the callback is dropped with the view. The activity
        // finishes only from the block passed to leaveCashier.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            leaveCashier {
                requireActivity().finish()
            }
        }

        // The scan code is read from the intent and captured here. The extra is removed at once so
        // a later initView on the same intent does not handle the code a second time, even though
        // the coroutine may still be running.
        requireActivity().intent?.getStringExtra("extra_scan_code")?.let { code ->
            scopeLife {
                handleScanMemberCodeResult(childFragmentManager, code, TouchCashFragmentScanCodeAction(this@TouchCashFragment, code), TouchCashFragmentUploadAction(this@TouchCashFragment))
            }
            requireActivity().intent?.removeExtra("extra_scan_code")
        }
        // One-shot flag: the extra is removed before the scanner opens, so the scanner opens once
        // per intent.
        requireActivity().intent?.getBooleanExtra("to_scan", false)?.takeIf { it }?.let {
            requireActivity().intent?.removeExtra("to_scan")
            generalScanner(this, R.id.action_touchCashFragment_to_scannerCashFragment)
        }
    }

    private fun FragmentTouchCashBinding.bindAdapter() {
        rvCategory.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }
        // Clicking the row that is already selected does nothing. Otherwise the old and new
        // selections are redrawn together with one neighbour on each side; moving from 2 to 5
        // redraws rows 1–3 and then 4–6.
        categoryMainAdapter.setOnItemClickListener { adapter, v, position ->
            val lastPosition = categoryMainAdapter.selectedPosition
            if (categoryMainAdapter.selectedPosition == position) return@setOnItemClickListener
            categoryMainAdapter.selectedPosition = position
            categoryMainAdapter.notifyItemRangeChanged(lastPosition - 1, 3)
            categoryMainAdapter.notifyItemRangeChanged(
                categoryMainAdapter.selectedPosition - 1,
                3
            )
            // Position 0 sends null instead of an item, so the first row does not map to a
            // category entry.
            if (position == 0) {
                cashViewModel.fetchSubCategory(null)
            } else {
                cashViewModel.fetchSubCategory(adapter.getItem(position))
            }
        }
        rvCategory.adapter = categoryMainAdapter

        rvCategorySub.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        // Same selection rule as the main list, but only the old row and the new row are redrawn.
        categorySubAdapter.setOnItemClickListener { adapter, v, position ->
            val lastPosition = categorySubAdapter.selectedPosition
            if (categorySubAdapter.selectedPosition == position) return@setOnItemClickListener
            categorySubAdapter.selectedPosition = position
            categorySubAdapter.notifyItemChanged(lastPosition)
            categorySubAdapter.notifyItemChanged(categorySubAdapter.selectedPosition)
            // As with the main list, position 0 passes null to the view model.
            if (position == 0) {
                cashViewModel.selectedSubCategory(null)
            } else {
                cashViewModel.selectedSubCategory(adapter.getItem(position))

            }
        }
        rvCategorySub.adapter = categorySubAdapter

        rvGoods.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ItemDecorationPowerful(
                    RecyclerView.VERTICAL,
                    Color.parseColor("#DDE3F0"),
                    getDimenDp(1)
                )
            )
        }
        // Builds the goods list's empty-state view in code (an icon above the "暂无商品信息" text), then
        // wraps goodsAdapter in a QuickAdapterHelper that adds a trailing load-more footer.
        helper = goodsAdapter.run {
            val llRoot = LinearLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                gravity = Gravity.CENTER
                orientation = LinearLayout.VERTICAL
            }

            ImageView(requireContext()).apply {
                setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_empty_goods2)
                layoutParams = LinearLayout.LayoutParams(
                    getDimenDp(160),
                    getDimenDp(120)
                )
            }.apply {
                llRoot.addView(this)
            }

            TextView(requireContext()).apply {
                text = "暂无商品信息"
                textSize = getDimenPx2sp(16).toFloat()
                setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.apply {
                llRoot.addView(this)
            }
            stateView = llRoot
            isStateViewEnable = true
            // Time-priced or non-standard goods go through addMarkPriceWeighed so a price or
            // weight can be entered. Other goods are incremented directly.
            addOnItemChildClickListener(R.id.vAdd) { adapter, _, position ->
                val goods = adapter.getItem(position) ?: return@addOnItemChildClickListener
                if (goods.isTimePriceProduct() || goods.isNonStandardProduct()) {
                    addMarkPriceWeighed(goods, position)
                } else {
                    updateGoods(goods, position, true)
                }
            }
            addOnItemChildClickListener(R.id.vSub) { adapter, _, position ->
                val goods = adapter.getItem(position) ?: return@addOnItemChildClickListener
                // Decrement is ignored when the amount is already zero or below, so this button
                // cannot push the amount under zero.
                if (goods.amount <= BigDecimal.ZERO) return@addOnItemChildClickListener
                updateGoods(goods, position, false)
            }
            // Returning true consumes the long press.
            setOnItemLongClickListener { adapter, _, position ->
                adapter.getItem(position)?.let { goods -> quickUpdateGoodsPrice(goods, position) }
                true
            }
            // A plain row click acts only on time-priced or non-standard goods. Other goods change
            // only through the plus and minus buttons.
            setOnDebouncedItemClick { adapter, _, position ->
                val goods = adapter.getItem(position) ?: return@setOnDebouncedItemClick
                if (goods.isTimePriceProduct() || goods.isNonStandardProduct()) {
                    addMarkPriceWeighed(goods, position)
                }
            }
            QuickAdapterHelper.Builder(this)
                .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onFailRetry() {
                        cashViewModel.fetchGoods()
                    }

                    override fun onLoad() {
                        cashViewModel.fetchGoods()
                    }
                })
                .build()
        }.apply {
            // The footer stays hidden until the goodsDelay subscriber sets a real state.
            trailingLoadState = LoadState.None
            rvGoods.adapter = adapter
        }

        shopView.binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            addItemDecoration(
                ItemDecorationPowerful(
                    RecyclerView.VERTICAL,
                    Color.parseColor("#DDE3F0"),
                    getDimenDp(1)
                )
            )
            // Uses the same ShopAdapter instance that shopAdapter() returns to ICashController, so
            // cart updates reach this list.
            shopAdapter().apply {
                addOnDebouncedChildClick(R.id.root) { adapter, _, position ->
                    val goods = adapter.getItem(position) ?: return@addOnDebouncedChildClick
                    updateShopPrice(goods, position)
                }
                // Deletes by adapter position, so the position must still match the cart list in
                // the view model.
                addOnItemChildClickListener(R.id.tv_delete) { _, _, position ->
                    removeShoppingGoods(position)
                }
                addOnItemChildClickListener(R.id.vAdd) { adapter, _, position ->
                    adapter.getItem(position) ?: return@addOnItemChildClickListener
                    updateShoppingGoods(position, true)
                }
                addOnItemChildClickListener(R.id.vSub) { adapter, _, position ->
                    val goods = adapter.getItem(position) ?: return@addOnItemChildClickListener
                    if (goods.amount <= BigDecimal.ZERO) return@addOnItemChildClickListener
                    updateShoppingGoods(position, false)
                }
            }.also { adapter = it }
        }
    }

    override fun loadData() {
        super.loadData()
        // Refreshes the member view once the lifecycle reaches STARTED, in case the member changed
        // while the screen was away.
        launchWhenStarted {
            launch {
                binding.memberInfoView.updateMemberData(cashViewModel.getMemberBinding().member)
            }
        }

        // The request is sent before the subscribers below exist. The mainCategories subscriber
        // still gets the result, because it reads the state field rather than a one-time event.
        cashViewModel.fetchMainCategory()

        // Each new category list resets the selection to the first row, which makes the previous
        // selection void.
        cashViewModel.onEach(CashState::mainCategories) {
            categoryMainAdapter.selectedPosition = 0
            categoryMainAdapter.submitList(it)
        }

        cashViewModel.onEach(CashState::subCategories) {
            categorySubAdapter.selectedPosition = 0
            categorySubAdapter.submitList(it)
        }

        // goodsDelay acts as a change counter. A positive value re-submits the goods from the
        // latest state, and isMore picks the footer: NotLoading(false) allows onLoad to fire,
        // while None hides it.
        cashViewModel.onEach(CashState::goodsDelay) {
            if (it > 0) {
                goodsAdapter.submitList(convertGoods(cashViewModel.awaitState().goods).toMutableList())
            }
            if (cashViewModel.awaitState().isMore) {
                helper.trailingLoadState = LoadState.NotLoading(false)
            } else {
                helper.trailingLoadState = LoadState.None
            }
        }

        // Same counter pattern as goods, applied to the cart list.
        cashViewModel.onEach(CashState::shopGoodsDelay) {
            if (it > 0) {
                shopAdapter().submitList(cashViewModel.awaitState().shopGoods.toMutableList())
            }
        }

        // The cart's count, totals and cart button follow each cart change.
        cashViewModel.onEach(CashState::loadData) { renderCart(cashViewModel) }

        // Re-reads the member from getMemberBinding() rather than from the emitted value.
        cashViewModel.onEach(CashState::memberInfo) {
            binding.memberInfoView.updateMemberData(cashViewModel.getMemberBinding().member)
        }

        // The overlay falls back to "加载中" when no message is given.
        cashViewModel.onEach(CashState::loading) {
            if (it.show) {
                loading(content = it.msg ?: "加载中")
            } else {
                loading(false)
            }
        }

    }

    override fun initListener() {
        super.initListener()
        observePromotionEndedNotice()
        observeMemberLogoutWarning()
        // Each scan result is handled in a coroutine tied to this fragment's lifecycle.
        onScanResult(this) {
            scopeLife { handleScanResult(it) }
        }

        // Only a successful goods update reloads the categories. That reload also sends both
        // category selections back to position 0 through the subscribers.
        receiveEvent<AppEvent.UpdateGoods> {
            if (it.state == GoodsUpdateState.SUCCESS) {
                cashViewModel.fetchMainCategory()
            }
        }

        receiveEvent<AppEvent.StockUpdateEvent> {
            notifyStock(it.x)
        }

        // Events can arrive while the fragment is detached or from another checkout session. Both
        // cases are dropped before any view is touched.
        receiveEvent<AppEvent.MemberLoginStatusChangeEvent> {
            if (!isAdded) return@receiveEvent
            if (it.sessionId != cashViewModel.checkoutSessionId) return@receiveEvent
            binding.memberInfoView.updateMemberData(it.memberInfo)
            // With no member, or with the discount flag off, the goods list leaves VIP mode.
            goodsAdapter.isVipMode = it.memberInfo?.isOpenMemberDiscount == true
            if (it.isUpdateGoods) {
                // Member prices are recomputed only when the event asks for it.
                updateGoodsMemberPrice()
            }
        }

        // Uses the same guards as the login event, but always recomputes member prices and reads
        // the member from the view model instead of the event.
        receiveEvent<AppEvent.MemberDiscountStatusChangeEvent> {
            if (!isAdded) return@receiveEvent
            if (it.sessionId != cashViewModel.checkoutSessionId) return@receiveEvent
            goodsAdapter.isVipMode = cashViewModel.getMemberBinding().member?.isOpenMemberDiscount == true
            updateGoodsMemberPrice()
        }
    }

    /**
     * Uses only allowPayment, isHangOrder and hangOrder from the state. The pay button is enabled
     * and coloured from allowPayment.
     */
    override fun invalidate() {
        withState(cashViewModel) { state ->
            binding.tvPay.run {
                if (state.allowPayment) {
                    isEnabled = true
                    setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white))
                    setBackgroundResource(cn.pelvidor.lib.uikit.R.color.uikit_main)
                } else {
                    isEnabled = false
                    setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
                    setBackgroundResource(cn.pelvidor.lib.uikit.R.color.uikit_333333)
                }
            }

            val isHangOrder = state.isHangOrder
            val hangCount = state.hangOrder.size
            // The count is shown only when held orders exist. For example, isHangOrder false with
            // 2 held orders gives "取单(2)", while true with 0 gives "挂单".
            if (isHangOrder) {
                binding.includeTitle.tvRight.text =
                    "挂单${if (hangCount > 0) "($hangCount)" else ""}"
            } else {
                binding.includeTitle.tvRight.text = "取单${if (hangCount > 0) "($hangCount)" else ""}"
            }
        }

    }

    override fun fragment(): Fragment = this

    override fun onScanAddGoods() {
        binding.shopView.expand()
    }

    override fun goodsAdapter(): GoodsAdapter = goodsAdapter

    override fun shopAdapter(): ShopAdapter = shopAdapter

    override fun cashViewModel(): CashViewModel = cashViewModel

    override fun memberPayViewModel(): MemberPayViewModel = memberPayViewModel

    override fun launcher(): ActivityResultLauncher<Intent> = launcher

    /**
     * Registered in a field initializer, which creates it while the fragment is being constructed.
     * A pay result uploads the order, a cancelled payment clears the desk, and any other result
     * code does nothing.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_CODE_PAY_RESULT) {
            uploadOrder()
        } else if (it.resultCode == RESULT_CODE_CANCEL_PAY) {
            clearDesk()
        }
    }

    override fun generalScanner(frag: Fragment?, actionId: Int?) {
        scannerController.generalScanner(frag, actionId)
    }

    override fun onResultInvoke(result: String) {
        scannerController.onResultInvoke(result)
    }

    override fun onScanResult(launcher: ActivityResultLauncher<String>, result: (String) -> Unit) {
        scannerController.onScanResult(launcher, result)
    }

    override fun onScanResult(lifecycleOwner: LifecycleOwner, result: (String) -> Unit) {
        scannerController.onScanResult(lifecycleOwner, result)
    }
}
