/*
 * Reuses the Ethernet add screen for editing. deviceId requires the parcel's id to be non-null,
 * and the IP field is refilled from the loaded device detail.
 */
package cn.pelvidor.cashier.widget.printer.ui.ethernet

import cn.pelvidor.cashier.widget.printer.IPrinterEdit
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceDetail

class EthernetPrinterEditFragment : EthernetPrinterAddFragment(), IPrinterEdit {

    override val deviceId: String
        get() = baseParcel.id!!

    override fun onDetailRes(it: PrintDeviceDetail) {
        super.onDetailRes(it)
        binding.etIpAddress.setText(it.deviceIp)
    }
}
