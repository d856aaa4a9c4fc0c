/*
 * Provides a two-tab form, chosen with tvHx and tvBl, for entering a member balance change:
 * amount, gift amount, score and an admin password. Tapping a tab runs showSelectLayout, which
 * restyles both tabs, swaps the field titles, wipes every input and reports the choice through
 * selectTabCallback. The host calls setBalanceAndGiveAmt first to store the current limits, then
 * checkAndCallback. That call checks the inputs against the stored limits, but only on the hx tab.
 * It passes the values on only when the admin password is filled.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvidor.cashier.retail.pkg.databinding.ViewMemberHxAndBlBinding
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.sp
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 会员余额变更操作view，含hx和bl两个tab
 */
class MemberHxAndBlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this view, then sizes it to match the parent's width (-1)
     * and wrap its content's height (-2).
     */
    private val binding = ViewMemberHxAndBlBinding.inflate(LayoutInflater.from(context), this, true).apply {
        layoutParams = LayoutParams(-1, -2)

        tvHx.alphaWhenPress()
        // Switching tabs, even re-tapping the current one, clears all inputs through
        // showSelectLayout.
        tvHx.setOnClickListenerFilterFast {
            showSelectLayout(true)
        }
        tvBl.alphaWhenPress()
        tvBl.setOnClickListenerFilterFast {
            showSelectLayout(false)
        }

        // Each numeric field's text-change hook calls changeTextSizeAndTypeFace, so the size and
        // weight follow whether the field has text.
        etHxBlBalance.configureDecimalInput(
            textChange = {
                changeTextSizeAndTypeFace(etHxBlBalance)
            }
        )
        etHxBlGiveAmt.configureDecimalInput(textChange = {
            changeTextSizeAndTypeFace(etHxBlGiveAmt)
        })
        etHxBlScoreBalance.configureDecimalInput(0, textChange = {
            changeTextSizeAndTypeFace(etHxBlScoreBalance)
        })


        // The base length is captured before appending, so the red span covers only the asterisk.
        // For a 5-character title the span runs from 5 to 6. SpannedString freezes the result as
        // an immutable copy.
        tvAdminPasswordTitle.text = SpannableStringBuilder().run {
            append(string(cn.pelvidor.lib.common.R.string.common_member_admin_pwd))
            val length = length
            append("*")
            setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.uikit_f33b04)), length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }

        etAdminPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only removes the error styling once text is present. Emptying the field again does
            // not bring it back, because only checkAndCallback shows it.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty().not()) {
                    etAdminPassword.setBackgroundResource(R.drawable.uikit_shape_f4f6f9_r4)
                    tvAdminPasswordTip.visibility = View.GONE
                }
            }

        })

        // Tapping the content area dismisses the soft keyboard.
        clInfoContent.setOnClickListenerFilterFast {
            hideSoft()
        }
    }

    /**
     * Receives true when the hx tab becomes selected and false for the bl tab, after the inputs
     * have been cleared.
     */
    var selectTabCallback: ((Boolean) -> Unit)? = null

    /**
     * The current limits stored by setBalanceAndGiveAmt are compared only in the hx branch of
     * checkAndCallback. They stay null until that method runs.
     */
    private var actualAmt : String? = null
    private var giveAmt : String? = null
    private var scoreBalance : String? = null

    /**
     * 根据是否有输入切换文字size和字体
     */
    private fun changeTextSizeAndTypeFace(editText: EditText) {
        // An empty field gets size 12 in the normal face; any text switches it to size 16 in bold.
        // The sp result is applied with COMPLEX_UNIT_PX, so it is treated as a pixel count.
        val hasValue = editText.textStr().isNotEmpty()
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editText.sp(if (hasValue) 16 else 12))
        editText.typeface = if (hasValue) Typeface.DEFAULT_BOLD else null
    }

    /**
     * 切换tab
     */
    fun showSelectLayout(isHx: Boolean) {
        binding.apply {
            // checkAndCallback reads these selection flags to decide the mode and which limits
            // apply.
            tvHx.isSelected = isHx
            tvBl.isSelected = isHx.not()

            tvHx.setBackgroundResource(if (isHx) R.drawable.uikit_shape_blue_157cf6_r8 else R.color.uikit_transparent)
            tvBl.setBackgroundResource(if (isHx.not()) R.drawable.uikit_shape_blue_157cf6_r8 else R.color.uikit_transparent)

            tvHx.setTextColor(ColorUtils.getColor(if (isHx) R.color.uikit_white else R.color.uikit_black_666666))
            tvBl.setTextColor(ColorUtils.getColor(if (isHx.not()) R.color.uikit_white else R.color.uikit_black_666666))

            tvHxBlTitle.text = SpannableStringBuilder().run {
                append(string(if (isHx) cn.pelvidor.lib.common.R.string.common_hx_paid_balance else cn.pelvidor.lib.common.R.string.common_bl_paid_balance))
                val length = length
                append("*")
                setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.uikit_f33b04)), length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                SpannedString(this)
            }

            tvHxBlGiveTitle.text = string(if (isHx) cn.pelvidor.lib.common.R.string.common_hx_give_balance else cn.pelvidor.lib.common.R.string.common_bl_give_balance)
            tvHxScoreTitle.text = string(if (isHx) cn.pelvidor.lib.common.R.string.common_hx_score else cn.pelvidor.lib.common.R.string.common_bl_score )
        }

        // Inputs and the password error state are reset before listeners hear of the switch.
        clear()

        selectTabCallback?.invoke(isHx)
    }

    /**
     * 校验数值，管理员密码等
     */
    fun checkAndCallback(callback: (isHx: Boolean, totalVal: String, originBalance: String, giveBalance: String, score: String, adminPassword: String) -> Unit) {
        binding.apply {
            val originBalance = etHxBlBalance.textStr()
            val giveAmt = etHxBlGiveAmt.textStr()
            val score = etHxBlScoreBalance.textStr()
            val password = etAdminPassword.textStr()
            // Sums the amount and gift amount. For example, "10" and "5.5" give "15.5". The score
            // is not included.
            val totalVal = originBalance.toSafeBigDecimal().add(giveAmt.toSafeBigDecimal()).toPlainString()

            // Rejects only when all three fields are empty; filling any one of them passes.
            if (originBalance.isEmpty() && giveAmt.isEmpty() && score.isEmpty()) {
                toastBlack(etHxBlBalance.hint.toString() + " " + tvHxBlTitle.text)
                return@checkAndCallback
            }

            // Limits apply only on the hx tab, and the bl tab skips these checks. compareTo == 1
            // means strictly greater, so an input equal to the limit is accepted. With actualAmt
            // "50", an input of "50.01" is rejected.
            if (tvHx.isSelected) {
                //输入余额大于实收余额
                if (originBalance.isNotEmpty() && originBalance.toSafeBigDecimal().compareTo(actualAmt.toSafeBigDecimal()) == 1) {
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_sc_yue_bz)) //实充余额不足
                    return@checkAndCallback
                }

                //输入赠送余额大于当前赠送余额
                if (giveAmt.isNotEmpty() && giveAmt.toSafeBigDecimal().compareTo(this@MemberHxAndBlView.giveAmt.toSafeBigDecimal()) == 1) {
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_zs_yue_bz)) //赠送余额不足
                    return@checkAndCallback
                }

                //输入积分大于当前积分
                if (score.isNotEmpty() && score.toSafeBigDecimal().compareTo(scoreBalance.toSafeBigDecimal()) == 1) {
                    toastBlack(string(cn.pelvidor.lib.common.R.string.common_jifen_yue_bz)) //积分不足
                    return@checkAndCallback
                }

            }

            // An empty password shows the red border and tip, and nothing is passed on. Scrolling
            // is posted so it runs after the tip becomes visible.
            if (password.isEmpty()) {
                etAdminPassword.setBackgroundResource(R.drawable.uikit_shape_f4f6f9_stroke_f33b04_r4)
                tvAdminPasswordTip.visibility = View.VISIBLE
                post {
                    nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            } else {
                // Reached only when no earlier check has returned and a password is present.
                callback(tvHx.isSelected, totalVal, originBalance, giveAmt, score, password)
            }
        }
    }

    /**
     * 设置展示余额
     */
    fun setBalanceAndGiveAmt(actualAmt : String?, giveAmt: String?, scoreBalance : String?) {
        // The qualifier separates the stored fields from the parameters of the same names.
        this@MemberHxAndBlView.actualAmt = actualAmt
        this@MemberHxAndBlView.giveAmt = giveAmt
        this@MemberHxAndBlView.scoreBalance = scoreBalance

        binding.apply {
            // The amounts are scaled and labelled, then wrapped in # delimiters for buildSpanned.
            // The score on the next lines is shown raw, without scaling.
            tvOriginBalance.text = "${string(cn.pelvidor.lib.common.R.string.common_current_paid_balance)}：#${actualAmt.toBigDecimalWithScale().toPlainString().addRmbLabel()}#".buildSpanned(defaultColor = R.color.uikit_black_666666)
            tvGiveBalance.text = "${string(cn.pelvidor.lib.common.R.string.common_current_give_balance)}：#${giveAmt.toBigDecimalWithScale().toPlainString().addRmbLabel()}#".buildSpanned(defaultColor = R.color.uikit_black_666666)
            tvScoreBalance.text = string(cn.pelvidor.lib.common.R.string.common_jifenyuemaohao, "#$scoreBalance#").buildSpanned(defaultColor = R.color.uikit_black_666666)
        }
    }

    /**
     * These return the raw field text without any validation.
     */
    fun getOriginAmtValue() : String = binding.etHxBlBalance.textStr()
    fun getGiveAmtValue() : String = binding.etHxBlGiveAmt.textStr()
    fun getScoreValue() : String = binding.etHxBlScoreBalance.textStr()

    /**
     * Empties all four inputs and restores the password field's normal border and hidden tip.
     */
    fun clear() {
        binding.apply {
            etHxBlBalance.setText(null)
            etHxBlGiveAmt.setText(null)
            etHxBlScoreBalance.setText(null)

            etAdminPassword.setText(null)
            etAdminPassword.setBackgroundResource(R.drawable.uikit_shape_f4f6f9_r4)
            tvAdminPasswordTip.visibility = View.GONE
        }
    }

    fun showSoft() {
        // Focus and the keyboard request run 500 ms later on this view's message queue.
        binding.etHxBlBalance.postDelayed({
            binding.etHxBlBalance.run {
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }, 500)
    }

    fun hideSoft() {
        KeyboardUtils.hideSoftInput(binding.etHxBlBalance)
    }

}
