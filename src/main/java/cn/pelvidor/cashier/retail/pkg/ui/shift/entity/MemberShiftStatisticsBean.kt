/*
 * Data holder for shift totals: sumNum and sunBalance as nullable strings, plus an optional
 * pmSignGroup list of per-pmSign entries with their own count and amount.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

data class MemberShiftStatisticsBean(
    /**
     * 用户数（交易笔数）
     */
    var sumNum: String? = null,
    /**
     * 金额
     */
    var sunBalance: String? = null,
    /**
     * 使用明细
     */
    var pmSignGroup: MutableList<MemberShiftStatisticsPaySignBean>? = null,
) {
    /**
     * Each entry keeps its own sumNum and sunBalance strings, and nothing here checks that the
     * entries add up to the outer totals.
     */
    data class MemberShiftStatisticsPaySignBean(
        var pmSign: String? = null,
        var pmSignName: String? = null,
        var sumNum: String? = null,
        var sunBalance: String? = null
    )
}
