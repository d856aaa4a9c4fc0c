/*
 * A Kotlin property reference object for PrinterAddState.brandRes, whose get casts its receiver
 * and returns the brand list.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import kotlin.jvm.internal.PropertyReference1Impl

internal object BrandResProperty : PropertyReference1Impl(
    PrinterAddState::class.java, "brandRes", "getBrandRes()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PrinterAddState).brandRes
    }
}
