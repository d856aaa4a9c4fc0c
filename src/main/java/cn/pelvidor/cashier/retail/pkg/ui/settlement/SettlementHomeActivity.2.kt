package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ext.checkOrderAdjusted
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.AdjustPayModePriceDialogFragment
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.dropFen
import cn.pelvidor.lib.common.extension.dropJiao
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class SettlementHomeActivity :
    BaseBindingActivity<ActivitySettlementHomeBinding>(),
    IPayResultController,
    IScannerController {

    companion object {
        private const val EXTRA_CHECKOUT_SESSION_ID = "checkout_session_id"

        /**
         * The session id extra is required; without it the screen closes on start.
         */
        fun intent(context: Context, sessionId: String): Intent {
            return Intent(context, SettlementHomeActivity::class.java).apply {
                putExtra(EXTRA_CHECKOUT_SESSION_ID, sessionId)
            }
        }
    }

    private var isPaying = false

    private var checkoutSessionId = ""

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)

        val sessionId = intent.getStringExtra(EXTRA_CHECKOUT_SESSION_ID)
        // A null, blank or rejected session id closes the screen before any listener is wired, so
        // no handler below runs without an attached session.
        if (sessionId.isNullOrBlank() || !viewModel.attachSession(sessionId)) {
            toastBlack("结算会话已失效，请返回收银台重新进入")
            finish()
            return
        }
        // Set only after attachSession succeeds, so it is non-blank whenever the listeners below
        // can fire.
        checkoutSessionId = sessionId

        binding.flSingle.setOnClickListenerFilterFast {
            logD("[结算]-切换全额支付")
            checkPayMode(false)
        }
        binding.flCombine.setOnClickListenerFilterFast {
            logD("[结算]-切换组合支付")
            requestCombinePayMode()
        }

        binding.ivAshBack.setOnClickListenerFilterFast {
            logD("[结算]-点击返回")
            finish()
        }
        binding.tvEditRemark.setOnClickListenerFilterFast {
            logD("[结算]-点击备注")
            toRemark(binding.tvRemark.textStr())
        }

        binding.ivRemarkClear.setOnClickListenerFilterFast { clearRemarkListener(binding)(it) }

        binding.tvCoupon.setOnClickListenerFilterFast {
            // Guarded on the session id so the coupon flow only runs against an attached session.
            if (checkoutSessionId.isNotBlank()) {
                val updatePrice = viewModel.updatePriceData.value
                checkOrderAdjusted(
                    supportFragmentManager,
                    updatePrice != null && updatePrice.first,
                    checkOrderAdjustedConfirm(this@SettlementHomeActivity),
                    checkOrderAdjustedCancel(this@SettlementHomeActivity),
                )
            }
        }

        binding.rvDiscountDetail.linear().setup {
            addType<DiscountBean>(R.layout.item_settlement_price_discount_detail)
            onBind(discountDetailBinder(this@SettlementHomeActivity))
            onClick(R.id.tv_spd_cancel, discountCancelClick(this, this@SettlementHomeActivity))
        }.models = arrayListOf()
        binding.ivFoldDiscount.setOnClickListenerFilterFast { foldDiscountListener(binding)(it) }

        binding.rvPayMode.apply {
            layoutManager = HoverGridLayoutManager(context, 2, RecyclerView.VERTICAL, false).apply {
                setScrollEnabled(true)
                // The custom span lookup is applied only on N8 devices; others keep two equal
                // columns.
                if (isN8()) spanSizeLookup = PayModeSpanSizeLookup()
            }
        }.divider(payModeDivider()).setup {
            addType<CombinePayMode>(payModeRenderer())
            // Read once at setup, so a later change to isCombinePay does not update this flag by
            // itself.
            singleMode = viewModel.isCombinePay.value == true

            onBind(payModeBinder(this@SettlementHomeActivity))
            onFastClick(R.id.ll_root, payModeRootClick(this@SettlementHomeActivity, this))
            onChecked(payModeChecked(this, this@SettlementHomeActivity))
            onFastClick(R.id.iv_wenhao, payModeHelpClick(this, this@SettlementHomeActivity))
        }

        binding.rvOperate.linear()
            .setup(operateSetup(binding))
            .models = arrayListOf()

        binding.tvUpdatePrice.setOnClickListenerFilterFast {
            logD("[结算]-点击改价")
            val updatePriceData = viewModel.updatePriceData.value
            // Tapping again while a price adjustment is active cancels it instead of reopening the
            // dialog.
            if (updatePriceData != null && updatePriceData.first) {
                viewModel.setUpdatePriceData(false, null, null)
            } else {
                // The dialog is prefilled with the current discounted total as a plain decimal
                // string.
                val price = discountAfterTotalFee.toBigDecimalWithScale().toPlainString()
                AdjustPayModePriceDialogFragment.newInstance(price).run {
                    setAdjustConfirmCallBack(adjustConfirmCallback(binding, this@SettlementHomeActivity))
                    show(supportFragmentManager)
                }
            }
        }
        binding.tvMoJiao.setOnClickListenerFilterFast {
            logD("[结算]-点击抹角")
            val isDropJiao = viewModel.dropJiao.value
            if (isDropJiao != null && isDropJiao.first) {
                // 之前是抹角 ， 点击变为不抹角
                viewModel.setDropJiaoData(false, null)
            } else {
                // Rounding needs a positive receivable and a positive rounded result, otherwise a
                // toast is shown and nothing changes.
                if (discountAfterTotalFee.toDouble() <= 0) {
                    toastBlack("应收金额大于0才能抹角")
                    return@setOnClickListenerFilterFast
                }
                if (dropJiao(discountAfterTotalFee.toDouble()).toDouble() <= 0) {
                    toastBlack("抹角金额不能小于0")
                    return@setOnClickListenerFilterFast
                }

                // 选抹角 ， 清空之前的支付方式
                binding.rvPayMode.bindingAdapter.checkedAll(false)
                // Clearing drop-fen here keeps the two roundings exclusive; the drop-fen handler
                // refuses while drop-jiao is active, so at most one is ever applied.
                viewModel.setDropFenData(false, null)

                viewModel.setDropJiaoData(true, dropJiao(discountAfterTotalFee.toDouble()))
            }
        }
        binding.tvMoFen.setOnClickListenerFilterFast {
            logD("[结算]-点击抹分")
            val isDropFen = viewModel.dropFen.value
            if (isDropFen != null && isDropFen.first) {
                // 之前是抹分 ， 点击变为不抹分
                viewModel.setDropFenData(false, null)
            } else {
                if (discountAfterTotalFee.toDouble() <= 0) {
                    toastBlack("应收金额大于0才能抹分")
                    return@setOnClickListenerFilterFast
                }
                val isDropJiao = viewModel.dropJiao.value
                if (isDropJiao != null && isDropJiao.first) {
                    toastBlack("已抹角，无法抹分")
                    return@setOnClickListenerFilterFast
                }
                val dropFen = dropFen(discountAfterTotalFee.toDouble())
                if (dropFen.toDouble() <= 0) {
                    toastBlack("抹分金额不能小于0")
                    return@setOnClickListenerFilterFast
                }

                // 选抹分 ， 清空之前的支付方式
                binding.rvPayMode.bindingAdapter.checkedAll(false)

                viewModel.setDropFenData(true, dropFen)
            }
        }
        binding.llPrint.setOnClickListener {
            logD("[结算]-点击打印小票开关")
            // Uses a plain click listener, and the new state is saved to XCache so it persists for
            // later checkouts.
            binding.ivPrint.isSelected = !binding.ivPrint.isSelected
            XCache.printSaleTicker = binding.ivPrint.isSelected
        }
        binding.tvConfirm.setOnClickListenerFilterFast {
            logD("[结算]-点击立即收款")
            when {
                // Ignores taps while a payment is in flight, so one order is never submitted
                // twice.
                isPaying -> return@setOnClickListenerFilterFast
                // The snapshot must be prepared before the payment list is read; if that fails,
                // the tap does nothing.
                !preparePaymentSnapshot() -> return@setOnClickListenerFilterFast
                else -> if ((viewModel.payDetailList.value?.size ?: 0) > 0) {
                    // 下单
                    combinePay(getPrePayData())
                } else toastBlack("请选择支付方式")
            }
        }

        binding.memberInfoView.run {
            setSettlementPage(true)
            setGoDetailOrLogin {
                logD("[结算]-点击会员详情")
                this@SettlementHomeActivity.goLoginMember { goLoginMemberCallback(this@SettlementHomeActivity)() }
            }
            setExistMember {
                // 退隐会员登录
                logD("[结算]-退出会员登录")
                // Leaving the member account can change prices, so the order-adjustment
                // confirmation runs before the exit callback.
                confirmOrderAdjustmentBeforePriceChange(
                    exitMemberCallback(this@SettlementHomeActivity),
                )
            }
            // The member view starts from the session's member, which may be null when no member
            // is logged in.
            updateMemberData(viewModel.checkoutState?.member)
        }
    }
}
