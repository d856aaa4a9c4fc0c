/*
 * A goods search screen for the cashier. It debounces typed keywords into
 * CashViewModel.searchGoods and shows the hits in a list whose add and subtract buttons change the
 * cart, and the cart sits in an expandable shop view. The fragment implements ICashController by
 * handing over its adapters, view model and launcher, so that interface's helpers (updateGoods,
 * addMarkPriceWeighed, toCashierDesk, and so on) can work on this screen. Cart rows, the summary
 * bar and the title button are redrawn from CashState, through onEach subscriptions in loadData
 * and through invalidate.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentSearchCashBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.GoodsAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.ShopAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.base.util.InputTools
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.RESULT_CODE_CANCEL_PAY
import cn.pelvidor.lib.common.extension.RESULT_CODE_PAY_RESULT
import cn.pelvidor.lib.common.extension.addLittleRmbLabel
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.bindUnderLine
import cn.pelvidor.lib.common.extension.clearText
import cn.pelvidor.lib.common.extension.debounceSearch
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
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.drake.channel.receiveEvent
import java.math.BigDecimal

/**
 * Scanning calls such as generalScanner and onScanResult come from the ScannerControllerImpl
 * instance this class delegates to.
 */
class SearchCashFragment : BaseMviFragment<FragmentSearchCashBinding>(), ICashController,
    IScannerController by ScannerControllerImpl() {
    /**
     * The view model is scoped to nav_graph, so this fragment shares one CashState, and so one
     * cart, with any other fragment that requests it from the same graph.
     */
    private val cashViewModel: CashViewModel by navGraphViewModel(R.id.nav_graph)
    private val shopAdapter = ShopAdapter()
    private val goodsAdapter = GoodsAdapter()

    /**
     * The launcher is registered as a field initializer, which puts the registration before the
     * fragment starts, as the result API requires. A pay result clears the search text and then
     * uploads the order, a cancel result clears the desk, and any other result code does nothing.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_CODE_PAY_RESULT) {
            binding.etSearch.clearText()
            uploadOrder()
        } else if (it.resultCode == RESULT_CODE_CANCEL_PAY) {
            clearDesk()
        }
    }

    /**
     * These overrides give ICashController's helpers the fragment, adapters, view model and
     * launcher they act on.
     */
    override fun fragment(): Fragment {
        return this@SearchCashFragment
    }

    override fun goodsAdapter(): GoodsAdapter {
        return goodsAdapter
    }

    override fun shopAdapter(): ShopAdapter {
        return shopAdapter
    }

    override fun cashViewModel(): CashViewModel {
        return cashViewModel
    }

    override fun launcher(): ActivityResultLauncher<Intent> {
        return launcher
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        // Both promotion bars bind to the same shared view model, so they reflect the same cart
        // state.
        binding.shopView.binding.vCashProTop.bind(cashViewModel)
        binding.shopView.binding.vCashProBottom.bind(cashViewModel)

        binding.includeTitle.apply {
            tvTitle.text = "搜索商品"
            tvRight.show()
            tvRight.setOnClickListener {
                // The right title button either hangs the current order or takes a held one, and
                // the cart panel collapses once that finishes. Invalidate sets the button's label
                // to match.
                hangOrTakeOrder {
                    binding.shopView.quickCollapse()
                }
            }
            ivBack.setOnClickListener {
                nav().popBackStack()
            }
        }

        // 展开/折叠购物车
        binding.llShop.setOnClickListener {
            binding.shopView.toggleExpand()
        }

        // 清空购物车
        binding.shopView.binding.llClear.setOnClickListener {
            confirmClearShoppingGoods {
                binding.shopView.quickCollapse()
                clearDesk()
            }
        }

        // The scanner icon and the scan-pay button open the same scanning destination.
        binding.scanner.setOnClickListenerFilterFast {
            generalScanner(this@SearchCashFragment, R.id.action_searchCashFragment_to_scannerCashFragment)
        }

        binding.tvPay.setOnClickListener {
            binding.shopView.quickCollapse()
            toCashierDesk()
        }

        binding.tvScanPay.setOnClickListener {
            generalScanner(this@SearchCashFragment, R.id.action_searchCashFragment_to_scannerCashFragment)
        }

        // The search runs only after 500 ms without typing. The loading indicator turns on here
        // and turns off in search's callback.
        binding.etSearch.debounceSearch(lifecycleScope, 500) {
            loading(true)
            search(it)
        }

        // Focus and the keyboard are requested in a post so that they apply after the view has
        // been attached.
        binding.etSearch.post {
            binding.etSearch.requestFocus()
            InputTools.ShowKeyboard(binding.etSearch)
        }
        bindAdapter(binding)
        // The back callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            nav().popBackStack()
        }
    }


    private fun search(keyword: String) {
        cashViewModel.searchGoods(keyword) {
            loading(false)
            // VIP pricing is on only when a member is logged in and that member has discount
            // enabled. A null member falls back to false.
            goodsAdapter.isVipMode = cashViewModel.getMemberBinding().isLoginMember() && cashViewModel.getMemberBinding()?.member?.isOpenMemberDiscount ?: false
            // Results pass through convertGoods before they replace the adapter's list.
            goodsAdapter.submitList(convertGoods(it))
        }
    }


    private fun bindAdapter(binding: FragmentSearchCashBinding) {
        // 商品列表
        binding.rvSearch.apply {
            // With no item animator, quantity changes rebind rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemDecorationPowerful(RecyclerView.VERTICAL, Color.parseColor("#DDE3F0"), 1.getDimenDp()))

            // This empty-state view shows when the goods list has no items. In the layout params,
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            goodsAdapter.stateView = LinearLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(-1, -1)
                gravity = Gravity.CENTER
                orientation = LinearLayout.VERTICAL
                addView(ImageView(requireContext()).apply {
                    setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_empty_goods2)
                    layoutParams = LinearLayout.LayoutParams(160.getDimenDp(), 120.getDimenDp())
                })
                addView(TextView(requireContext()).apply {
                    text = "暂无商品信息"
                    textSize = 16.getDimenPx2sp().toFloat()
                    setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_666666))
                    layoutParams = LinearLayout.LayoutParams(-2, -2)
                })
            }
            goodsAdapter.isStateViewEnable = true
            goodsAdapter.addOnItemChildClickListener(R.id.vAdd) { _, view, position ->

                goodsAdapter.getItem(position)?.let { goods ->
                    if (goods.isTimePriceProduct() || goods.isNonStandardProduct()) {
                        addMarkPriceWeighed(goods, position)
                    } else {
                        updateGoods(goods, position, true)
                    }
                }

            }
            goodsAdapter.addOnItemChildClickListener(R.id.vSub) { _, view, position ->
                goodsAdapter.getItem(position)?.let { goods ->
                    if (goods.amount <= BigDecimal.ZERO) {
                        return@addOnItemChildClickListener
                    }
                    updateGoods(goods, position, false)
                }
            }
            // A tap on the row body acts only for time-priced or non-standard goods. A tap on any
            // other item does nothing.
            goodsAdapter.setOnDebouncedItemClick { adapter, view, position ->
                goodsAdapter.getItem(position)?.apply {
                    if (isTimePriceProduct() || isNonStandardProduct()) {
                        addMarkPriceWeighed(this, position)
                    }
                }
            }
            adapter = goodsAdapter
        }

        // 购物车列表
        binding.shopView.binding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemDecorationPowerful(RecyclerView.VERTICAL, Color.parseColor("#DDE3F0"), 1.getDimenDp()))
            // Tapping a cart row opens the price edit for that entry.
            shopAdapter.addOnItemChildClickListener(R.id.root) { _, view, position ->
                this@SearchCashFragment.shopAdapter.getItem(position)?.apply {
                    updateShopPrice(this, position)
                }
            }
            shopAdapter.addOnItemChildClickListener(R.id.tv_delete) { _, view, position ->
                removeShoppingGoods(position)
            }
            // Add on the cart is skipped when the position no longer maps to an item, for example
            // after a concurrent removal.
            shopAdapter.addOnItemChildClickListener(R.id.vAdd) { _, view, position ->
                if (this@SearchCashFragment.shopAdapter.getItem(position) == null) {
                    return@addOnItemChildClickListener
                }
                updateShoppingGoods(position, true)
            }
            shopAdapter.addOnItemChildClickListener(R.id.vSub) { _, view, position ->
                this@SearchCashFragment.shopAdapter.getItem(position)?.apply {
                    // As in the goods list, subtract stops at zero.
                    if (amount <= BigDecimal.ZERO) {
                        return@addOnItemChildClickListener
                    }
                    updateShoppingGoods(position, false)
                }
            }
            adapter = shopAdapter
        }
    }


    override fun loadData() {
        super.loadData()
        // 刷新购物车列表
        cashViewModel.onEach(CashState::updateShopGoodsTag) {
            shopAdapter.submitList(cashViewModel.awaitState().shopGoods.toMutableList())
        }
        // 购物界面数量更新
        cashViewModel.onEach(CashState::updateShopStateTag) {
            cashViewModel.awaitState().let { state ->
                val shopGoods = state.shopGoods
                if (shopGoods.isNotEmpty()) {
                    binding.ivCart.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_cart)
                    binding.tvNum.visibility = View.VISIBLE
                    binding.tvNum.text = state.cartQuantity

                    // compareTo is used rather than equals because it ignores BigDecimal scale.
                    // For example, 18.0 against 18.00 counts as no discount. With original 20.00
                    // and payable 18.00, 18.00 is shown large and 20.00 is shown beside it with
                    // bindUnderLine applied.
                    if (state.cartOriginalAmount.compareTo(state.cartPayableAmount) != 0) {//有折扣
                        // 总价
                        binding.tvTotalPrice.addLittleRmbLabel(state.cartPayableAmount.toPlainString(), 14, 18)
                        binding.tvOriginalPrice.text = state.cartOriginalAmount.toPlainString().addRmbLabel()
                        binding.tvOriginalPrice.visibility = View.VISIBLE
                        binding.tvOriginalPrice.bindUnderLine()
                    } else {//无折扣
                        binding.tvTotalPrice.addLittleRmbLabel(state.cartOriginalAmount.toPlainString(), 14, 18)
                        binding.tvOriginalPrice.visibility = View.GONE
                    }
                } else {
                    // An empty cart resets the badge, totals and icon to their zero state.
                    binding.ivCart.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_cart_empty)
                    binding.tvNum.visibility = View.GONE
                    binding.tvOriginalPrice.visibility = View.GONE
                    binding.tvNum.text = "0"
                    binding.tvTotalPrice.addLittleRmbLabel("0.00", 14, 18)
                    binding.tvOriginalPrice.text = "0.00".addRmbLabel()
                }
            }
        }
    }


    override fun initListener() {
        super.initListener()

        observePromotionEndedNotice()

        observeMemberLogoutWarning()

        // Stock change events from the app event channel are passed on to notifyStock.
        receiveEvent<AppEvent.StockUpdateEvent> { event ->
            notifyStock(event.x)
        }
        // Each scan result delivered to this fragment goes to handleScanResult.
        onScanResult(this) {
            handleScanResult(it)
        }
    }

    /**
     * Mavericks calls invalidate on state changes. Payment is enabled and styled as active only
     * while allowPayment is true.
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

            // The label shows 挂单 (hang order) in hang mode and 取单 (take order) otherwise. The
            // held-order count is appended only when it is above zero, so 3 held orders outside
            // hang mode give 取单(3).
            val text = if (it.isHangOrder) {
                "挂单" + if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else ""
            } else {
                "取单" + if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else ""
            }
            binding.includeTitle.tvRight.text = text
        }
    }
}
