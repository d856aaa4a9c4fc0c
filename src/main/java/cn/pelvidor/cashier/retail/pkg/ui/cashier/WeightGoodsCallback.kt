package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.checkout.withNewCartLineIdentity
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.lib.common.network.bean.WeightUnitType
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * 称重/计时回调：将模板商品复制为新购物车行后写入购物车。
 *
 * @param productList 模板列表：无重量时取条码 "999999"，数量为 1；有重量时取条码 "999998"，按重量（KG）计数
 */
internal class WeightGoodsCallback(
    private val productList: Ref.ObjectRef<List<MultipleQueryProduct>>,
    private val controller: ICashController
) : (Double, Double?) -> Unit {
    override fun invoke(unitPrice: Double, weight: Double?) {
        // A null weight selects template "999999" with quantity 1; otherwise "999998" is used with
        // that weight.
        val product: MultipleQueryProduct? = if (weight == null) {
            val good = productList.element.firstOrNull { it.barCode == "999999" }
            good?.withNewCartLineIdentity()?.also {
                it.salePrice = unitPrice.toString()
                it.amount = BigDecimal.ONE  // 数量:1
            }
        } else {
            val good = productList.element.firstOrNull { it.barCode == "999998" }
            good?.withNewCartLineIdentity()?.also {
                it.salePrice = unitPrice.toString()  // 单价：￥/KG
                // The string constructor keeps the decimal as written: weight = 0.35 gives amount
                // 0.35.
                it.amount = BigDecimal(weight.toString())  //  数量
                it.unitName = WeightUnitType.KG.unit   // 单位：KG
            }
        }
        // If the matching template is missing from the list, nothing is added.
        product?.let {
            controller.addWightOrTimeGoods(it)
        }
    }
}
