/*
 * Layout selector that returns the same layout id from the constructor, whatever the model or
 * position.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

internal class ItemLayoutProviderTwo(
    private val layout: Int
) : (Any, Int) -> Int {
    /**
     * 布局类型
     */
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
