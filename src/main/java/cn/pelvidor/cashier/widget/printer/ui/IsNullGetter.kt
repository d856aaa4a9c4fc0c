/*
 * Returns a state's isNull value through index syntax, as IsNullGetter[state].
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterState

private object IsNullGetter {
    operator fun get(o: SearchPrinterState) = o.isNull
}
