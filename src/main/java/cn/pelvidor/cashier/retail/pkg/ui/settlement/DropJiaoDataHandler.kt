/*
 * Observer for the drop-jiao state pair. It logs the pair as JSON and copies only its Boolean into
 * the checked state of tvMoJiao.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.toGsonString

/**
 * 抹角处理器
 */
internal class DropJiaoDataHandler(
    private val binding: ActivitySettlementHomeBinding,
) : (Pair<Boolean, String?>) -> Unit {

    /**
     * 抹角监听
     */
    override fun invoke(it: Pair<Boolean, String?>) {
        logD("dropJiao:${it.toGsonString()}")
        binding.tvMoJiao.isChecked = it.first
    }
}
