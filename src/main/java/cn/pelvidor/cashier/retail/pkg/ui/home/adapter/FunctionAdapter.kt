/*
 * Adapter for a fixed list of twelve Function entries, submitted once at construction; each item
 * shows its name and icon.
 */
package cn.pelvidor.cashier.retail.pkg.ui.home.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemFunctionBinding
import cn.pelvidor.cashier.retail.pkg.ui.home.entity.Function
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter

class FunctionAdapter : BaseBindingQuickAdapter<Function, ItemFunctionBinding>() {

    /**
     * Declaration order here is the display order.
     */
    val submitList = mutableListOf(
        Function.FUNCTION_SHANGPIN,
        Function.FUNCTION_FENLEI,
        Function.FUNCTION_PILIANGXINZENG,
        Function.FUNCTION_KUCUN,
        Function.FUNCTION_RUKU,
        Function.FUNCTION_CHUKU,
        Function.FUNCTION_PANDIAN,
        Function.FUNCTION_FEIQI,
        Function.FUNCTION_BAOZHIQI,
        Function.FUNCTION_DAYINGUANLI,
        Function.FUNCTION_MEMBER_MANAGER,
        Function.FUNCTION_MEMBER_ADD
    )

    /**
     * Property initializers run before this block, so submitList already holds every entry; the
     * call resolves to the adapter method, the argument to the property.
     */
    init {
        this.submitList(submitList)
    }

    override fun convert(
        itemBinding: ItemFunctionBinding,
        item: Function,
        position: Int,
        payloads: List<Any>?
    ) {
        itemBinding.run {
            tvName.text = item.funcName
            ivIcon.setImageResource(item.resId)
        }
    }
}
