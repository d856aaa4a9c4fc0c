/*
 * Returns its fixed layout, whatever model and position it receives.
 */
package cn.pelvidor.cashier.widget.printer.ui

class LayoutTypeProvider2(
    private val layout: Int
) : (Any, Int) -> Int? {
    override fun invoke(model: Any, position: Int): Int? {
        return layout
    }
}
