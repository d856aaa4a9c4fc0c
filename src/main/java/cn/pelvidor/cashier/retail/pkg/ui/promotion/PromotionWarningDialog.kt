package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPromotionWarningBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemWarningPromotionBinding
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.uikit.R as UikitR
import kotlin.math.min

/**
 * 促销营销提醒弹框
 *
 */
class PromotionWarningDialog : BaseBindingDialogFragment<DialogPromotionWarningBinding>() {

    /**
     * Null when no argument was set; WarningType.fromValue turns null or any unknown number into
     * CHOOSE_PROMOTION.
     */
    private val warningType by argsOrNull<Int>()
    /**
     * Gets true from the confirm button and false from the cancel button. It must be set before
     * initView runs, or the dialog shows a toast and closes itself.
     */
    var onCallback: ((Boolean) -> Unit)? = null
    /**
     * Read only once, in initView, so a list set after the view is built is never shown.
     */
    var listData: List<RuleDetailRes> = emptyList()

    /**
     * The JVM name is changed because the var listData already makes a setListData(List) setter
     * with the same signature.
     */
    @JvmName("applyListData")
    fun setListData(list: List<RuleDetailRes>) { listData = list }

    @JvmName("applyOnCallback")
    fun setOnCallback(callback: (Boolean) -> Unit) { onCallback = callback }

    /**
     * Tapping outside does not close the dialog, so the user has to answer with cancel or confirm.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun width(): Int = getDimenDp(320)

    override fun gravity(): Int = Gravity.CENTER

    override fun loadData() = Unit

    override fun initView() {
        // With no callback there is nowhere to send the answer, so the dialog closes before any
        // view is bound.
        if (onCallback == null) {
            toastBlack(string(R.string.common_hdxxygxqshzs))
            dismissAllowingStateLoss()
            return
        }
        binding.apply {
            val type = WarningType.fromValue(warningType)
            // Only CHANGE_PAYMENT replaces the title and both button labels. The other types
            // change only the content text and keep the layout's own title and buttons.
            when (type) {
                WarningType.CHANGE_PAYMENT -> {
                    tvTitle.text = string(R.string.common_settlement_payment_promotion_conflict_title)
                    tvContent.text = string(R.string.common_settlement_payment_promotion_conflict_content).buildSpanned(UikitR.color.uikit_333333, UikitR.color.uikit_f33b04)
                    tvCancel.text = string(R.string.common_settlement_switch_payment_method)
                    tvConfirm.text = string(R.string.common_settlement_continue_payment)
                }

                WarningType.CHOOSE_PROMOTION -> {
                    tvContent.text = string(R.string.common_gaicaozuojiangdaozhiyouhuishixiao).buildSpanned(UikitR.color.uikit_333333, UikitR.color.uikit_f33b04)
                }

                WarningType.CHOOSE_MEMBER -> {
                    tvContent.text = string(R.string.common_shiyongcicuxiaohuodongjiang).buildSpanned(UikitR.color.uikit_333333, UikitR.color.uikit_f33b04)
                }

                WarningType.MEMBER_DISCOUNT_ON -> {
                    tvContent.text = string(R.string.common_syhyjjdzyxyhsx).buildSpanned(UikitR.color.uikit_333333, UikitR.color.uikit_f33b04)
                }
            }
            tvCancel.setOnClickListenerFilterFast {
                onCallback?.invoke(false)
                dismissAllowingStateLoss()
            }

            tvConfirm.setOnClickListenerFilterFast {
                onCallback?.invoke(true)
                // The type is worked out again from warningType. Every type except CHOOSE_MEMBER
                // also shows a toast after the callback has run.
                if (WarningType.fromValue(warningType) != WarningType.CHOOSE_MEMBER) {
                    toastBlack(string(R.string.common_youhuiyishixiao))
                }
                dismissAllowingStateLoss()
            }
            // An empty list hides the scroll view, and capPromotionListHeight then leaves its
            // height as it is.
            val hasPromo = listData.isNotEmpty()
            nsvPromotion.isVisible = hasPromo
            // The old rows are cleared first so that running initView again does not add the same
            // rows twice.
            llPromotionContainer.removeAllViews()
            listData.forEach { d ->
                val (typeText, nameText) = d.resolveActivityLabel()
                // attachToRoot is false so the row takes the container's layout params, and then
                // it is added by hand below.
                val itemB = ItemWarningPromotionBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    llPromotionContainer,
                    false,
                )
                itemB.tvItemPromotionType.text = typeText
                itemB.tvItemPromotionName.text = nameText
                llPromotionContainer.addView(itemB.root)
            }
            // This is called after every row is added so that the measured height covers the whole
            // list.
            capPromotionListHeight()
        }
    }

    /**
     * <= [MAX_LIST_HEIGHT] 时随内容增高，超过时高度限制为 [MAX_LIST_HEIGHT]。
     */
    private fun capPromotionListHeight() {
        val llPromotionContainer = binding.llPromotionContainer
        val nsvPromotion = binding.nsvPromotion
        // post delays the work until after the pending layout pass, when the container most likely
        // has its real width.
        llPromotionContainer.post {
            if (llPromotionContainer.childCount == 0) return@post
            val natural = measureContentHeight(llPromotionContainer)
            val p = nsvPromotion.layoutParams
            // For example, a list 400 dp tall is cut to MAX_LIST_HEIGHT (280 dp) and can be
            // scrolled, while a 150 dp list keeps 150 dp.
            p.height = min(natural, MAX_LIST_HEIGHT)
            nsvPromotion.layoutParams = p
        }
    }

    private fun measureContentHeight(listView: View): Int {
        // If the view has not been laid out yet, its width is 0, so the screen width is used
        // instead. Rows that wrap could then measure a different height from what they finally
        // get.
        val w = if (listView.width > 0) {
            listView.width
        } else {
            resources.displayMetrics.widthPixels
        }
        val wSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the container report the full height of its content, with no limit from
        // the parent.
        val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        listView.measure(wSpec, hSpec)
        return listView.measuredHeight
    }

    private enum class WarningType(val value: Int) {
        CHANGE_PAYMENT(1), CHOOSE_PROMOTION(2), CHOOSE_MEMBER(3), MEMBER_DISCOUNT_ON(4);

        companion object {
            fun fromValue(value: Int?): WarningType {
                // For example, fromValue(3) gives CHOOSE_MEMBER, while fromValue(7) or
                // fromValue(null) gives CHOOSE_PROMOTION.
                return values().firstOrNull { it.value == value } ?: CHOOSE_PROMOTION
            }
        }
    }

    companion object {
        /**
         * true stores 3 (CHOOSE_MEMBER) and false stores 2 (CHOOSE_PROMOTION) as the dialog's
         * argument.
         */
        fun newInstance(chooseMember: Boolean) = PromotionWarningDialog().apply {
            setArgs(
                if (chooseMember) WarningType.CHOOSE_MEMBER.value else WarningType.CHOOSE_PROMOTION.value
            )
        }

        fun newMemberDiscountOnInstance() =
            PromotionWarningDialog().apply { setArgs(WarningType.MEMBER_DISCOUNT_ON.value) }

        fun newPaymentConflictInstance() =
            PromotionWarningDialog().apply { setArgs(WarningType.CHANGE_PAYMENT.value) }

        /**
         * This is worked out once, the first time the companion object is initialized.
         */
        private val MAX_LIST_HEIGHT = getDimenDp(280)
    }

}
