/*
 * Mavericks view model over the printer-add state, whose only update replaces the stored parcel.
 */
package cn.pelvidor.cashier.widget.printer.viewmodel

import cn.pelvidor.cashier.widget.printer.api.bean.PrinterAddActivityParcel
import com.airbnb.mvrx.MavericksViewModel

class PrinterAddActivityViewModel(
    state: PrinterAddActivityState
) : MavericksViewModel<PrinterAddActivityState>(
    state
) {

    val TAG = "PrinterAddActivityViewModel"

    fun setActivityParcel(parcel: PrinterAddActivityParcel) {
        // setState queues this reducer to run later, and copy returns a new immutable state
        // instead of mutating the old one.
        setState {
            copy(
                activityParcel = parcel
            )
        }
    }
}
