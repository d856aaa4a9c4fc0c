/*
 * A Kotlin property reference to PrinterAddState.detailRes, whose get casts the receiver to
 * PrinterAddState and returns its PrintDeviceDetail value.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import kotlin.jvm.internal.PropertyReference1Impl

internal object DetailResProperty7 : PropertyReference1Impl(
    PrinterAddState::class.java, "detailRes", "getDetailRes()Lcn/pelvidor/cashier/widget/printer/api/model/PrintDeviceDetail;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PrinterAddState).detailRes
    }
}
