/*
 * Handles a click on a print device entry by navigating from the printer search screen to the
 * guide or search screen that matches the device's connection type.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.lib.common.entity.PrintDevice

class PrintDeviceClick(
    private val device: PrintDevice,
    private val fragment: SearchPrinterFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Connection types are strings, and any value other than "2", "3" or "4" leaves the click
        // with no effect.
        when (device.connectionType) {
            "2" -> {
                fragment.findNavController().navigate(R.id.action_searchprinterfragment_to_ethernetprinterguidefragment)
            }
            "3" -> {
                fragment.findNavController().navigate(R.id.action_searchprinterfragment_to_cloudprinterguidefragment)
            }
            "4" -> {
                fragment.findNavController().navigate(R.id.action_searchprinterfragment_to_bluetoothprintersearchfragment)
            }
        }
    }
}
