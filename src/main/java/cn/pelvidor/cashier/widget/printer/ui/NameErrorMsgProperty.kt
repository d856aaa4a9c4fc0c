/*
 * A Kotlin property reference object for PrinterAddState.nameErrorMsg, whose get casts its
 * receiver and returns that nullable error string.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import kotlin.jvm.internal.PropertyReference1Impl

internal object NameErrorMsgProperty : PropertyReference1Impl(
    PrinterAddState::class.java, "nameErrorMsg", "getNameErrorMsg()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PrinterAddState).nameErrorMsg
    }
}
