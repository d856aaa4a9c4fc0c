/*
 * Returns a state's ifChangeColor value through index syntax, as IfChangeColorGetter[state].
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterState

private object IfChangeColorGetter {
    operator fun get(o: SearchPrinterState) = o.ifChangeColor
}
