/*
 * Runs the scan-and-checkout cashier screen. It wires the title bar, scanner buttons, goods list
 * and member widgets to a CashViewModel shared across the navigation graph. It also passes the
 * view model, adapter, result launcher and member-pay view model to the ICashController actions
 * through its getter overrides. Cart changes in CashState reach ShopAdapter through loadData,
 * while invalidate redraws the pay button and the hang/take-order label. Stock, scan and member
 * events update the view, and member events act only when they carry the current checkout session
 * id.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentScanCashBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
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
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.dimenPx2sp
import cn.pelvidor.lib.common.extension.nav
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.utils.ItemDecorationPowerful
import cn.pelvidor.lib.uikit.R as UikitR
import com.airbnb.mvrx.navigation.navGraphViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.ColorUtils
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeLife
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Scanner handling is delegated to a new ScannerControllerImpl made with each fragment instance,
 * so the generalScanner and onScanResult calls below go to that object.
 */
class ScanCashFragment : BaseMviFragment<FragmentScanCashBinding>(), ICashController,
    IScannerController by ScannerControllerImpl() {
    /**
     * Scoped to nav_graph, so the choose, search and scanner screens reached by the navigate calls
     * below work on this same cart state.
     */
    internal val cashViewModel: CashViewModel by navGraphViewModel(R.id.nav_graph)
    private val memberPayViewModel: MemberPayViewModel by viewModels()

    private val shopAdapter = ShopAdapter()

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed. Result codes other than the two handled here are ignored, which leaves the cart
     * untouched.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_CODE_PAY_RESULT -> {
                    //上传订单数据
                    uploadOrder()
                }
                RESULT_CODE_CANCEL_PAY -> {
                    //清空页面
                    clearDesk()
                }
            }
        }

    /**
     * These overrides expose fragment-owned objects so the shared ICashController logic can use
     * this fragment's view model, adapter and launcher.
     */
    override fun cashViewModel(): CashViewModel = cashViewModel

    override fun shopAdapter(): ShopAdapter = shopAdapter

    override fun fragment(): Fragment = this
    override fun launcher(): ActivityResultLauncher<Intent>  = launcher

    override fun memberPayViewModel(): MemberPayViewModel = memberPayViewModel
    override fun initView(savedInstanceState: Bundle?, view: View) {
        super.initView(savedInstanceState, view)

        // Both cart summary views take the same shared view model, so their figures come from one
        // cart state.
        binding.vCashProTop.bind(cashViewModel)
        binding.vCashProBottom.bind(cashViewModel)

        binding.includeTitle.tvTitle.text = "开单收银"
        binding.includeTitle.tvRight.show()
        binding.includeTitle.tvRight.setOnClickListener {
            hangOrTakeOrder()
        }


        binding.includeTitle.ivBack.setOnClickListener {
            leaveCashier(ScanCashFragmentBackClickFinishAction(this))
        }

        binding.scanner.setOnClickListenerFilterFast {
            generalScanner(this, R.id.action_scanCashFragment_to_scannerCashFragment)
        }

        binding.llGoods.setOnClickListener {
            nav().navigate(R.id.action_scanCashFragment_to_chooseCashFragment)
        }

        binding.llClear.setOnClickListener {
            confirmClearShoppingGoods(ScanCashFragmentClearDeskAction(this))
        }
        binding.llTemp.setOnClickListener {
            addTemporaryGoods()
        }
        binding.tvPay.setOnClickListener {
            toCashierDesk()
        }

        binding.tvScanPay.setOnClickListener {
            generalScanner(this, R.id.action_scanCashFragment_to_scannerCashFragment)
        }

        binding.tvSearch.setOnClickListener {
            nav().navigate(R.id.action_scanCashFragment_to_searchCashFragment)
        }

        // A logged-in member opens the detail screen with their id, falling back to an empty
        // string when member is null. Otherwise the cashier is asked to confirm before the member
        // search starts.
        binding.memberInfoView.goDetailOrLogin = {
            if (cashViewModel.getMemberBinding().isLoginMember()) {
                MemberCommonActivity.startDetail(
                    requireContext(),
                    cashViewModel.getMemberBinding().member?.id ?: ""
                )
            } else {
                confirmMemberLoginAdjustment(ScanCashFragmentStartSearchAction(this))
            }
        }
        binding.memberInfoView.existMember = {
            confirmOrderAdjustment(ScanCashFragmentLogoutAction(this))
        }
        binding.memberInfoView.updateMemberData(cashViewModel.getMemberBinding().member)


        bindAdapter(binding)


        //返回按钮
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            leaveCashier(ScanCashFragmentBackPressFinishAction(this@ScanCashFragment))
        }
        // The extra is removed right after the lookup coroutine is launched, so a recreated view
        // does not look up the same member code twice.
        requireActivity().intent?.getStringExtra("extra_scan_code")?.let { code ->
            scopeLife {
                handleScanMemberCode(code)
            }
            requireActivity().intent?.removeExtra("extra_scan_code")
        }
        // getBooleanExtra returns a plain Boolean, so the let runs whenever the activity has an
        // intent. Clearing the flag before opening the scanner keeps it from reopening when the
        // user comes back.
        requireActivity().intent?.getBooleanExtra("to_scan", false)?.let { toscan ->
            if (toscan) {
                requireActivity().intent?.removeExtra("to_scan")
                generalScanner(this, R.id.action_scanCashFragment_to_scannerCashFragment)
            }
        }


    }


    private fun bindAdapter(binding: FragmentScanCashBinding) {
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.addItemDecoration(
            ItemDecorationPowerful(
                RecyclerView.VERTICAL,
                Color.parseColor("#DDE3F0"),
                1.dimenDp
            )
        )
        // Built in code and set as the adapter's state view, to stand in for item rows with a scan
        // prompt when there are no cart lines.
        val emptyView = LinearLayout(requireContext()).apply {
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = 10.dimenDp
                }
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
            addView(ImageView(requireContext()).apply {
                setImageResource(UikitR.drawable.uikit_icon_empty_goods)
                layoutParams =
                    LinearLayout.LayoutParams(200.dimenDp, 200.dimenDp)
            })
            addView(TextView(requireContext()).apply {
                text = "扫商品条码加入购物车"
                textSize = 16.dimenPx2sp
                setTextColor(ColorUtils.getColor(UikitR.color.uikit_black_666666))
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
        shopAdapter.stateView = emptyView
        shopAdapter.isStateViewEnable = true

        //item点击
        shopAdapter.addOnItemChildClickListener(R.id.root) { adapter, _, position ->
            adapter.getItem(position)?.let {
                updateShopPrice(it, position)
            }
        }

        //删除
        shopAdapter.addOnItemChildClickListener(R.id.tv_delete) { _, _, position ->
            removeShoppingGoods(position)
        }

        //加
        shopAdapter.addOnItemChildClickListener(R.id.vAdd) { adapter, _, position ->
            adapter.getItem(position)?.let {
                this.updateShoppingGoods(position, true)
            }
        }

        //减
        shopAdapter.addOnItemChildClickListener(R.id.vSub) { adapter, _, position ->
            adapter.getItem(position)?.let {
                // A decrement is only requested while the amount is above zero. For example, an
                // amount of 0 returns early and stays 0.
                if (it.amount <= BigDecimal.ZERO) return@addOnItemChildClickListener
                this.updateShoppingGoods(position, false)
            }
        }
        binding.rv.adapter = shopAdapter
    }

    override fun initListener() {
        super.initListener()
        // 监听活动结束通知
        observePromotionEndedNotice()
        observeMemberLogoutWarning()
        //监听库存更新
        receiveEvent<AppEvent.StockUpdateEvent> {
            notifyStock(it.x)
        }
        //监听扫码结果
        onScanResult(this) { code ->
            scopeLife {
                handleScanResult(code)
            }

        }

        // 监听会员登录状态
        receiveEvent<AppEvent.MemberLoginStatusChangeEvent> { event ->
            if (!isAdded) return@receiveEvent
            if (event.sessionId == cashViewModel.checkoutSessionId) {
                binding.memberInfoView.updateMemberData(event.memberInfo)
                // Member prices are applied again only when the event asks for it. Otherwise only
                // the member panel changes.
                if (event.isUpdateGoods) {
                    updateGoodsMemberPrice()
                }
            }
        }
        // A change in member discount status reprices the goods for the matching session without
        // changing the member panel.
        receiveEvent<AppEvent.MemberDiscountStatusChangeEvent> { event ->
            if (!isAdded) return@receiveEvent
            if (event.sessionId == cashViewModel.checkoutSessionId) {
                updateGoodsMemberPrice()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Loading state is observed only while the view is at least started.
        launchWhenStarted {
            launch { observeLoadingState() }
        }
        // Fills the hung-order list whose size invalidate shows in the title button.
        cashViewModel.queryHangOrder()
        // shopGoodsUpdateTime acts as the change signal. The goods are read fresh with awaitState
        // and copied into a new list, so submitList gets a distinct instance rather than the
        // state's own list.
        cashViewModel.onEach(CashState::shopGoodsUpdateTime) {
            shopAdapter.submitList(cashViewModel.awaitState().shopGoods.toMutableList())
        }
        // A change in the loadData flag re-renders the cart state as a whole.
        cashViewModel.onEach(CashState::loadData) {
            renderCartState(cashViewModel)
        }
    }

    override fun invalidate() = withState(cashViewModel) {

        // The enabled flag and the colours change together, so a disabled pay button also looks
        // disabled.
        if (it.allowPayment) {
            binding.tvPay.isEnabled = true
            binding.tvPay.setTextColor(ColorUtils.getColor(UikitR.color.uikit_white))
            binding.tvPay.setBackgroundResource(UikitR.color.uikit_main)
        } else {
            binding.tvPay.isEnabled = false
            binding.tvPay.setTextColor(ColorUtils.getColor(UikitR.color.uikit_black_999999))
            binding.tvPay.setBackgroundResource(UikitR.color.uikit_333333)
        }
        // The label is built from the mode and the hung-order count. For example, isHangOrder with
        // 3 hung orders gives "挂单(3)", while take-order mode with none gives just "取单".
        if (it.isHangOrder) {
            //挂单
            binding.includeTitle.tvRight.text =
                "挂单" + (if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else "")
        } else {
            //取单
            binding.includeTitle.tvRight.text =
                "取单" + (if (it.hangOrder.size > 0) "(${it.hangOrder.size})" else "")
        }

    }

}
