/*
 * Cash checkout screen. It receives a payment bean as a JSON argument, shows the amount due, and
 * lets the cashier enter the cash handed over, either on the on-screen keypad or by tapping preset
 * amounts. Every text change recomputes the change as the entered amount minus the bean's
 * totalFee. On confirm, the input is validated, the cash entry in the bean's flow list is
 * rewritten with the due, tendered and change amounts, and the view model submits the bean. The
 * bean stays null until loadData parses payData, so the amount logic depends on that step having
 * run.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityCashPayBinding
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.finishPayResult
import cn.pelvidor.lib.common.extension.format2Scale
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.safetyMoney
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.BigDecimalUtils
import cn.pelvidor.lib.common.utils.KeyboardUtils
import com.drake.net.utils.scopeLife
import com.google.gson.reflect.TypeToken
import com.therouter.router.gson
import kotlinx.coroutines.launch

/**
 * 现金收款
 */
class CashPayActivity : BaseBindingActivity<ActivityCashPayBinding>() {
    companion object {
        /**
         * Serializes params to JSON and stores it as the activity argument, which payData reads
         * back on the new screen.
         */
        fun intent(context: Context, params: PrePayFlowAndDiscountBean): Intent {
            val intent = Intent(context, CashPayActivity::class.java)
            intent.setArgs(params.toGsonString().orEmpty())
            return intent
        }
    }

    /**
     * Its loadingState drives the loading indicator, and executeCashUnionPay sends the payment,
     * then runs the finish callback.
     */
    val memberPayViewModel by viewModels<MemberPayViewModel>()
    private var prePayFlowAndDiscountBean: PrePayFlowAndDiscountBean? = null

    //是否是第一次输入金额
    private var isFirstFlag = true

    //现金支付项原始应收金额
    private var cashDueAmount: String? = null

    /**
     * JSON written by intent(). It is parsed once in loadData.
     */
    private val payData by args<String>()

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.includeTitle.apply {
            tvTitle.text = "现金支付"
            ivBack.setOnClickListener { finish() }
        }
        //示例金额
        binding.tvPayExample10.setOnClickListenerFilterFast {
            // The first preset tap replaces the prefilled amount with 10. Later taps add to the
            // current input, so tapping 10 and then 20 shows 30.
            binding.etInput.setText(newTotalFee("10"))
            binding.etInput.setEndSelection()
        }
        binding.tvPayExample20.setOnClickListenerFilterFast {
            binding.etInput.setText(newTotalFee("20"))
            binding.etInput.setEndSelection()
        }
        binding.tvPayExample50.setOnClickListenerFilterFast {
            binding.etInput.setText(newTotalFee("50"))
            binding.etInput.setEndSelection()
        }
        binding.tvPayExample100.setOnClickListenerFilterFast {
            binding.etInput.setText(newTotalFee("100"))
            binding.etInput.setEndSelection()
        }
        binding.tvPayExample10.alphaWhenPress()
        binding.tvPayExample20.alphaWhenPress()
        binding.tvPayExample50.alphaWhenPress()
        binding.tvPayExample100.alphaWhenPress()

        binding.etInput.applyOppOFont()
        //禁用系统默认的输入法
        KeyboardUtils.disableShowInput(binding.etInput)
        binding.etInput.setFocus(true)
        binding.etInput.requestFocus()
        // Caps typed input at 1000000. checkSubmit separately rejects any amount at or above that
        // value.
        binding.etInput.configureDecimalInput(maxValue = 1000000.0)
        binding.ckKeyBroad.bindInputViews(binding.etInput)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Also fires for setText calls from the preset buttons and from loadData, so the
                // change label always follows the field.
                updateZhaoLingAmount()
            }
        })
        binding.etInput.setComfirmEventListener {
            if (checkSubmit()) {
                prePayFlowAndDiscountBean?.let {
                    it.flowList?.firstOrNull { mode -> mode.pmSign == PayMode.CASH.pmSign }
                        ?.also { tmp ->
                            val dueAmount =
                                cashDueAmount ?: tmp.amount.also { due -> cashDueAmount = due }
                            tmp.paidAmt = dueAmount
                            val inputNum =
                                binding.etInput.textStr().toBigDecimalWithScale().toPlainString()
                            tmp.amount = inputNum
                            // The change is read back from the label that updateZhaoLingAmount
                            // filled, rather than recomputed here.
                            tmp.changeAmount =
                                binding.tvRemainingPrice.textStr().safetyMoney().toBigDecimalWithScale()
                                    .toPlainString()
                        }
                    // The whole bean is submitted even when flowList has no cash entry. In that
                    // case only the shared fields reach the server unchanged.
                    scopeLife {
                        memberPayViewModel.executeCashUnionPay(
                            PayMode.CASH.pmSign,
                            it
                        ) {
                            finishPayResult()
                        }
                    }
                }
            }
        }
        //找零二次确认
        binding.sbCashNoConfirm.isChecked = !XCache.isCashAgain
        binding.sbCashNoConfirm.setOnCheckedChangeListener { _, isChecked ->
            run {
                XCache.isCashAgain = !isChecked
            }
        }
    }

    /**
     * For input 120 and totalFee 100, the label shows the difference of 20 followed by 元.
     */
    private fun updateZhaoLingAmount() {
        val inputMoney = binding.etInput.textStr()
        binding.tvRemainingPrice.text =
            "${
                BigDecimalUtils().subtract(
                    inputMoney,
                    prePayFlowAndDiscountBean?.totalFee
                )
            }元"
    }

    private fun newTotalFee(addAmount: String): String {
        if (isFirstFlag) {
            //如果是第一次输入，直接设置
            isFirstFlag = false
            return addAmount.toBigDecimalWithScale().toString()
        } else {
            // Adds the preset to the field's current text. If the sum comes back null, only the
            // preset amount is used.
            val result = BigDecimalUtils().add(addAmount, binding.etInput.textStr());
            return result ?: addAmount.toBigDecimalWithScale().toString()
        }
    }

    private fun checkSubmit(): Boolean {
        val inputMoney = binding.etInput.textStr()
        if(inputMoney.isEmpty()){
            toastBlack("请输入实收金额")
            return false
        }
        // Text that does not parse as a number counts as 0 here.
        if ((inputMoney.toDoubleOrNull() ?: 0.0) >= 1000000.0) {
            toastBlack("金额已超过收款上限")
            return false
        }
        // With totalFee 85.5, an input of 80 gives negative change and is rejected as short. An
        // input of 200 gives 114.5, which is rejected by the 100 change cap. If subtract returns
        // null, both checks are skipped and submission proceeds.
        val punchCard = BigDecimalUtils().subtract(
             inputMoney.safetyMoney(),
            prePayFlowAndDiscountBean?.totalFee
        )
        punchCard?.let {
            if ((it.toDoubleOrNull() ?: 0.0) < 0.0) {
                toastBlack("收款金额需大于应收金额")
                return false
            }
            if ((it.toDoubleOrNull() ?: 0.0) > 100.0) {
                toastBlack("找零金额超过了100，请检查付款金额是否有误")
                return false
            }
        }
        return true
    }

    override fun loadData() {
        super.loadData()
        // Collects loading state only while the screen is started.
        launchWhenStarted {
            launch {
                memberPayViewModel.loadingState.collect {
                    loading(it)
                }
            }
        }
        // After parsing, the amount due is shown and prefilled into the input. The prefill
        // triggers updateZhaoLingAmount, so the change starts at zero.
        prePayFlowAndDiscountBean =
            gson.fromJson(payData, object : TypeToken<PrePayFlowAndDiscountBean>() {}.type)
        binding.tvReceivableAmount.text =
            prePayFlowAndDiscountBean?.totalFee?.format2Scale()
        binding.etInput.setText(prePayFlowAndDiscountBean?.totalFee?.format2Scale())
        binding.etInput.setEndSelection()
    }
}
