/*
 * Runs a scan-to-cart checkout screen: an embedded scanner feeds codes in, the cart list and
 * summary bar follow the shared cash state, and payment, hanging orders and clearing are started
 * from buttons. The fragment implements ICashController by handing its view model, member-pay view
 * model, adapter and result launcher out through the accessor overrides, and the cart operations
 * it calls (clearDesk, uploadOrder, updateShoppingGoods and others) are ICashController members.
 * Scanner plumbing is delegated to ScannerControllerImpl, so onResultInvoke and onScanResult come
 * from that delegate. UI updates come from two paths: tag-keyed onEach observers in loadData for
 * the list and cart bar, and invalidate for the pay and hang buttons.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentScannerCashBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter.ShopAdapter
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.devices.scanner.ScannerFragment
import cn.pelvidor.lib.common.extension.RESULT_CODE_CANCEL_PAY
import cn.pelvidor.lib.common.extension.RESULT_CODE_PAY_RESULT
import cn.pelvidor.lib.common.extension.addLittleRmbLabel
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.bindUnderLine
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.nav
import cn.pelvidor.lib.common.extension.replaceFragment
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.utils.ItemDecorationPowerful
import com.airbnb.mvrx.navigation.navGraphViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.ColorUtils
import com.drake.net.utils.scopeLife
import kotlinx.coroutines.launch

class ScannerCashFragment : BaseMviFragment<FragmentScannerCashBinding>(), ICashController,
    IScannerController by ScannerControllerImpl() {
    /**
     * Scoped to the nav_graph back-stack entry, so every destination in that graph that asks for
     * it shares the same cart state.
     */
    private val cashViewModel: CashViewModel by navGraphViewModel(R.id.nav_graph)
    /**
     * Scoped to this fragment alone, unlike cashViewModel.
     */
    private val memberPayViewModel: MemberPayViewModel by viewModels()
    private val shopAdapter = ShopAdapter()
    /**
     * These accessors are how ICashController members reach this fragment's objects.
     */
    override fun fragment(): Fragment {
        return this
    }

    override fun shopAdapter(): ShopAdapter {
        return shopAdapter
    }

    override fun cashViewModel(): CashViewModel {
        return cashViewModel
    }

    /**
     * Safe to call after construction even though the property is declared below, since property
     * initialisers all run when the fragment is constructed.
     */
    override fun launcher(): ActivityResultLauncher<Intent> {
        return launcher
    }

    override fun memberPayViewModel(): MemberPayViewModel {
        return memberPayViewModel
    }

    /**
     * Registered during property initialisation, because registerForActivityResult must run before
     * the fragment is started. RESULT_CODE_PAY_RESULT uploads the order, RESULT_CODE_CANCEL_PAY
     * clears the desk, and any other result is ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_CODE_PAY_RESULT) {
                uploadOrder()
            } else if (it.resultCode == RESULT_CODE_CANCEL_PAY) {
                clearDesk()
            }
        }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)
        // Both summary views read from the shared view model, so they follow the same cart as this
        // screen.
        binding.shopView.binding.vCashProTop.bind(cashViewModel)
        binding.shopView.binding.vCashProBottom.bind(cashViewModel)
        binding.includeTitle.apply {
            tvTitle.text = "扫码加购/支付"
            ivBack.setOnClickListener {
                nav().popBackStack()
            }
        }
        // Only responds while the cart has goods, because the empty-cart branch in loadData
        // disables llShop.
        binding.llShop.setOnClickListener {
            binding.shopView.toggleExpand()
        }
        binding.shopView.binding.llClear.setOnClickListener {
            // The clearing only runs inside the confirmation callback, and the panel collapses
            // before the desk is cleared.
            confirmClearShoppingGoods {
                binding.shopView.quickCollapse()
                clearDesk()
            }
        }
        binding.tvPay.setOnClickListenerFilterFast {
            binding.shopView.quickCollapse()
            toCashierDesk()
        }
        binding.tvHang.setOnClickListener {
            hangOrTakeOrder {
                binding.shopView.quickCollapse()
            }
        }
        bindAdapter(binding)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot pop the stack twice after recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            nav().popBackStack()
        }
    }

    private fun bindAdapter(binding: FragmentScannerCashBinding) {
        binding.shopView.binding.rv.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ItemDecorationPowerful(
                    1,
                    Color.parseColor("#DDE3F0"),
                    1.getDimenDp()
                )
            )
            shopAdapter.run {
                // A tap on the row body passes both the item and its position to updateShopPrice.
                addOnItemChildClickListener(R.id.root) { adapter, view, position ->
                    adapter.getItem(position)?.run {
                        updateShopPrice(this, position)
                    }
                }
                addOnItemChildClickListener(R.id.tv_delete) { adapter, view, position ->
                    removeShoppingGoods(position)
                }
                addOnItemChildClickListener(R.id.vAdd) { adapter, view, position ->
                    (adapter.getItem(position) as? MultipleQueryProduct)?.run {
                        updateShoppingGoods(position, true)
                    }
                }
                addOnItemChildClickListener(R.id.vSub) { adapter, view, position ->
                    adapter.getItem(position)?.run {
                        this as MultipleQueryProduct
                        // Stops the decrement at zero. For example, amount 0 returns here, while
                        // amount 1 reaches updateShoppingGoods(position, false).
                        if (amount <= 0.toBigDecimal()) return@addOnItemChildClickListener
                        updateShoppingGoods(position, false)
                    }
                }
            }
            adapter = shopAdapter
        }
    }

    override fun loadData() {
        super.loadData()
        //监听数据
        launchWhenStarted {
            launch {
                memberPayViewModel.loadingState.collect {
                    loading(it)
                }
            }
        }


        // Puts the product scanner in fl_container. Each code it reads goes to the delegated
        // controller's onResultInvoke.
        replaceFragment(
            R.id.fl_container,
            ScannerFragment.newInstance(ScannerFragment.ScannerType.ScanProd) {
                onResultInvoke(it)
            })
        // The observers key on tag properties rather than on the lists themselves, then read the
        // complete current state through awaitState. toMutableList hands the adapter a new list
        // instance on every update, not the state's own list.
        cashViewModel.onEach(CashState::updateShopGoodsTag) {
            //更新shop列表
            shopAdapter.submitList(cashViewModel.awaitState().shopGoods.toMutableList())
        }
        cashViewModel.onEach(CashState::updateShopStateTag) {
            val state = cashViewModel.awaitState()
            if (state.shopGoods.isNotEmpty()) {
                binding.ivCart.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_cart)
                binding.tvNum.visibility = View.VISIBLE
                binding.llShop.isEnabled = true
                binding.tvNum.text = state.cartQuantity
                // compareTo is used rather than equals because BigDecimal.equals also compares
                // scale. 10.0 and 10.00 compare as 0 here, so no struck-through original price is
                // shown for them.
                if (state.cartOriginalAmount.compareTo(state.cartPayableAmount) != 0) {
                    //应付金额与原价不同
                    binding.tvTotalPrice.addLittleRmbLabel(
                        state.cartPayableAmount.toPlainString(),
                        14,
                        18
                    )
                    // The original price is shown only when it differs from the payable amount,
                    // and it is drawn underlined by bindUnderLine.
                    binding.tvOriginalPrice.text =
                        state.cartOriginalAmount.toPlainString().addRmbLabel()
                    binding.tvOriginalPrice.visibility = View.VISIBLE
                    binding.tvOriginalPrice.bindUnderLine()
                } else {
                    binding.tvTotalPrice.addLittleRmbLabel(
                        state.cartOriginalAmount.toPlainString(),
                        14,
                        18
                    )
                    binding.tvOriginalPrice.visibility = View.GONE
                }
            }else{
                // Resets the cart bar for an empty cart: the empty icon, a hidden count, a zero
                // total, and a disabled llShop.
                binding.ivCart.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_cart_empty)
                binding.tvNum.visibility = View.GONE
                binding.tvOriginalPrice.visibility = View.GONE
                binding.llShop.isEnabled = false
                binding.tvNum.text = "0"
                binding.tvTotalPrice.addLittleRmbLabel("0.00", 14, 18)
                binding.tvOriginalPrice.text = "0.00".addRmbLabel()
            }
        }

    }

    /**
     * Called on state changes, and withState reads the current cash state synchronously to style
     * the pay and hang buttons.
     */
    override fun invalidate() {
        withState(cashViewModel) {
            // When payment is not allowed, the pay button is disabled and greyed, so toCashierDesk
            // cannot be reached from it.
            if (it.allowPayment) {
                binding.tvPay.isEnabled = true
                binding.tvPay.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white))
                binding.tvPay.setBackgroundResource(cn.pelvidor.lib.uikit.R.color.uikit_main)
            } else {
                binding.tvPay.isEnabled = false
                binding.tvPay.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_black_999999))
                binding.tvPay.setBackgroundResource(cn.pelvidor.lib.uikit.R.color.uikit_333333)
            }
            // isHangOrder decides between the hang label and the take label. The count of hung
            // orders is appended only when it is positive: two orders give "挂单(2)", while none
            // gives plain "挂单".
            if (it.isHangOrder) {
                binding.tvHang.text =
                    "挂单${if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else ""}"
            } else {
                binding.tvHang.text =
                    "取单${if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else ""}"
            }
        }
    }

    override fun initListener() {
        super.initListener()
        observePromotionEndedNotice()
        observeMemberLogoutWarning()
        // Each scanned code is handled inside scopeLife, a coroutine scope bound to this
        // lifecycle. handleScanMemberCodeResult receives the child fragment manager and three
        // callbacks: handling the code as a product scan, uploading the order, and popping back.
        onScanResult(this) { scanCode ->
            scopeLife {
                handleScanMemberCodeResult(
                    childFragmentManager,
                    scanCode,
                    { handleScanResult(it) },
                    { uploadOrder() },
                    {
                        nav().popBackStack()
                    }
                )
            }
        }

    }

    /**
     * Returns the same launcher instance as launcher(), for callers outside the ICashController
     * accessors.
     */
    fun getLauncher(): ActivityResultLauncher<Intent> {
        return launcher
    }

}
