/*
 * Yields the one stored layout for any model and position.
 */
package cn.pelvidor.cashier.widget.printer.ui

class LayoutTypeProvider1(
    private val layout: Int
) : (Any, Int) -> Int? {
    override fun invoke(model: Any, position: Int): Int? {
        return layout
    }
}
