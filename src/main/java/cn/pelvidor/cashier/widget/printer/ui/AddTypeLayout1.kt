/*
 * Returns a layout selector that ignores its receiver and argument, always yielding layout.
 */
package cn.pelvidor.cashier.widget.printer.ui

fun AddTypeLayout1(layout: Int): Any.(Int) -> Int {
    return {
        layout
    }
}
