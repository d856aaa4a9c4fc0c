/*
 * Applies a drop-fen status pair to the settlement screen by logging the pair as JSON and then
 * setting the tvMoFen switch from its Boolean.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.toGsonString

internal class DropFenStatusCallback(
    private val binding: ActivitySettlementHomeBinding,
) : (Pair<Boolean, String?>) -> Unit {
    // 处理舍分开关状态，记录日志后同步开关。
    override fun invoke(pair: Pair<Boolean, String?>) {
        logD("dropFen:${pair.toGsonString()}")
        // The String half of the pair is only logged.
        binding.tvMoFen.isChecked = pair.first
    }
}
