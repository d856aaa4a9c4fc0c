/*
 * Member record that carries the stored account fields together with the balance, points and
 * points-money chosen for the current order, plus helpers that convert between points and
 * deduction money. Points are spent in whole blocks of scoreDeductionScore points, and each block
 * is worth scoreDeductionAmt. getScoreDeductionAmt turns points into money, getAmtDeductionScore
 * turns money into points, and validateScoreMultiple checks a points entry and floors it to whole
 * blocks. Numeric strings are parsed as BigDecimal, and a null or unparseable value counts as
 * zero.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

import android.os.Parcelable
import cn.pelvidor.lib.uikit.R
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 会员信息；balancePaid / scorePaid / scoreAmtPaid 为本单选择的余额、积分与积分抵扣金额。
 * 积分抵扣：每 scoreDeductionScore 积分抵 scoreDeductionAmt 元，只能按其整数倍使用。
 */
@Parcelize
data class MemberInfo(
    val id: String? = null,
    val memberNo: String? = null,
    val memberCardNo: String? = null,
    val physicalCardNo: String? = null,
    val phone: String? = null,
    val nickName: String? = null,
    val sex: Int? = null,
    val birthday: String? = null,
    val age: String? = null,
    val remark: String? = null,
    val level: Int = 0,
    val levelDesc: String? = null,
    val experience: String? = null,
    val score: Int = 0,
    val balance: String? = null,
    val payBalance: String? = null,
    val giveBalance: String? = null,
    val memberStatus: Int? = null,
    val consumptionTimes: Int? = null,
    val registerTime: String? = null,
    val isOpenMemberDiscount: Boolean = false,
    val scoreDeductionSwitch: Int = 0,
    val scoreDeductionScore: Int = 0,
    val scoreDeductionAmt: String? = null,
    val balancePaid: String? = null,
    val scorePaid: String? = null,
    val scoreAmtPaid: String? = null,
    val activityUseCountJson: String? = null,
) : Parcelable {
    /**
     * All three guards are needed; the positive unit amount also keeps getAmtDeductionScore from
     * dividing by zero.
     */
    val isSupportScoreDeduction: Boolean get() = scoreDeductionSwitch == 1 && scoreDeductionScore > 0 && unitAmt().signum() > 0
    val minScoreAmt: Int get() = scoreDeductionScore
    val sexDesc: String get() = when (sex) { 1 -> "男"; 2 -> "女"; else -> "未知" }
    val memberAvatarIconWithStatus: Int get() = if (sex == 2) R.drawable.uikit_icon_member_nv_with_status else R.drawable.uikit_icon_member_nan_with_status
    val memberAvatarIconBlueBorder: Int get() = if (sex == 2) R.drawable.uikit_icon_member_nv_blue_border else R.drawable.uikit_icon_member_nan_blue_border
    val memberAvatarIconDarkBorder: Int get() = if (sex == 2) R.drawable.uikit_icon_member_nv_dark_border else R.drawable.uikit_icon_member_nan_dark_border

    /**
     * Points left after this order, for example score 500 with scorePaid "200" gives 300.
     */
    val orderResetScore: BigDecimal get() = BigDecimal(score).subtract(scorePaid?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
    /**
     * The result can be negative when paidAmt exceeds the balance.
     */
    fun getOrderResetBalance(paidAmt: String?): BigDecimal = (balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO).subtract(paidAmt?.toBigDecimalOrNull() ?: BigDecimal.ZERO)

    private fun unitAmt() = scoreDeductionAmt?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** 积分可抵扣的金额（只按整倍数计算）。 */
    fun getScoreDeductionAmt(score: String?): BigDecimal {
        // The fraction is truncated, so "250.7" counts as 250 points.
        val points = score?.toBigDecimalOrNull()?.toInt() ?: 0
        if (!isSupportScoreDeduction || points <= 0) return BigDecimal.ZERO
        // Integer division drops a partial block: with 100 points per block and unit "1.00", 250
        // points give 2 blocks, which is 2.00.
        return unitAmt().multiply(BigDecimal(points / scoreDeductionScore)).setScale(2, RoundingMode.HALF_UP)
    }

    /** 抵扣该金额需要的积分（向上取整到整倍数）。 */
    fun getAmtDeductionScore(amt: String?): BigDecimal {
        val amount = amt?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (!isSupportScoreDeduction || amount.signum() <= 0) return BigDecimal.ZERO
        // The block count rounds up, so an amount of 2.50 at 1.00 per block needs 3 blocks, which
        // is 300 points and may cover more than asked.
        return amount.divide(unitAmt(), 0, RoundingMode.UP).multiply(BigDecimal(scoreDeductionScore))
    }

    /** first：是否为整倍数；second：向下取到整倍数后的积分。 */
    fun validateScoreMultiple(score: Int): Pair<Boolean, BigDecimal> {
        // Without a block size, or with no positive score, only zero counts as valid and the
        // floored value is 0.
        if (scoreDeductionScore <= 0 || score <= 0) return (score == 0) to BigDecimal.ZERO
        // With 100 points per block, 250 gives (false, 200) and 300 gives (true, 300).
        return (score % scoreDeductionScore == 0) to BigDecimal(score - score % scoreDeductionScore)
    }
}
