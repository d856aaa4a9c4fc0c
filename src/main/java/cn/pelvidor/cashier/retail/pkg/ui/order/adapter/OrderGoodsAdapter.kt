/*
 * Lists order products by passing each item to the row's goods view, together with the refund and
 * positive flags. While max is true, the list shows at most two rows.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderGoodListBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProductItem
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter

class OrderGoodsAdapter(
    var isRefund :Boolean = false,
    var positive :Boolean = true
) : BaseBindingQuickAdapter<ProductItem, ItemOrderGoodListBinding>(
) {

    var max:Boolean = true
    override fun convert(
        itemBinding: ItemOrderGoodListBinding,
        item: ProductItem,
        position: Int, payloads: List<Any>?
    ) {

        itemBinding.goods.setData(item , isRefund , positive)
    }

    /**
     * For example, five products show two rows until max is set to false. Changing max does not
     * notify the adapter by itself.
     */
    override fun getItemCount(items: List<ProductItem>): Int {
        return if (max){
            items.size.coerceAtMost(2)
        }else{
            super.getItemCount(items)
        }
    }
}
