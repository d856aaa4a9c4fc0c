/*
 * A Kotlin property reference object for PrinterAddState.printerType, whose get casts its receiver
 * and returns that printer type string.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import kotlin.jvm.internal.PropertyReference1Impl

internal object PrinterTypeProperty : PropertyReference1Impl(
    PrinterAddState::class.java, "printerType", "getPrinterType()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PrinterAddState).printerType
    }
}
