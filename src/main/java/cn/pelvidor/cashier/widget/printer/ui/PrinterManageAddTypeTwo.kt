/*
 * Maps any model and position to the single layout id given at construction.
 */
package cn.pelvidor.cashier.widget.printer.ui

class PrinterManageAddTypeTwo(private val layout: Int) : Function2<Any, Int, Int?> {

    override fun invoke(p1: Any, p2: Int): Int? = layout
}
