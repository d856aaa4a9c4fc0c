/*
 * Returns the layout given to the constructor for every model and position.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

/**
 * 返回固定的条目布局
 */
internal class ItemLayoutProviderOne(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
