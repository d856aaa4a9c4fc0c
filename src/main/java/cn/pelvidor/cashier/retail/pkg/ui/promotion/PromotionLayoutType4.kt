/*
 * Returns the same layout id for every item and position, ignoring both.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

class PromotionLayoutType4(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
