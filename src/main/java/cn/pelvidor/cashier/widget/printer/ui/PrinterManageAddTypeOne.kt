/*
 * Returns the same layout id for every model and position passed.
 */
package cn.pelvidor.cashier.widget.printer.ui

class PrinterManageAddTypeOne(private val layout: Int) : Function2<Any, Int, Int?> {

    override fun invoke(p1: Any, p2: Int): Int? = layout
}
