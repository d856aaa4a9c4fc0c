/*
 * Maps every item and position to one fixed layout resource id.
 */
package cn.pelvidor.cashier.widget.printer.ui.bluetooth

internal class PrinterItemLayoutTypeB(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int) = layout
}
