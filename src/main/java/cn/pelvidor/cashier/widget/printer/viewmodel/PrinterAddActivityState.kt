/*
 * Immutable Mavericks state holding one optional parcel, which stays null until the view model
 * stores one.
 */
package cn.pelvidor.cashier.widget.printer.viewmodel

import cn.pelvidor.cashier.widget.printer.api.bean.PrinterAddActivityParcel
import com.airbnb.mvrx.MavericksState

data class PrinterAddActivityState(
    val activityParcel: PrinterAddActivityParcel? = null,
) : MavericksState
