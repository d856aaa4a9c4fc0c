/*
 * Ignores item and position, always returning the one layout given at construction.
 */
package cn.pelvidor.cashier.widget.printer.ui

/**
 * 返回固定的列表项布局
 */
class ItemLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
