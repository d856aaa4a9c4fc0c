/*
 * Observer for the update-price state triple. It logs the whole triple as JSON but copies only its
 * Boolean into tvUpdatePrice's checked state, so neither String reaches the view.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.toGsonString

/**
 * 更新价格数据处理器
 */
internal class UpdatePriceDataHandler(
    private val binding: ActivitySettlementHomeBinding
) : (Triple<Boolean, String?, String?>) -> Unit {

    /**
     * 议价更新监听
     */
    override fun invoke(it: Triple<Boolean, String?, String?>) {
        logD("updatePriceData:${it.toGsonString()}")
        binding.tvUpdatePrice.isChecked = it.first
    }
}
