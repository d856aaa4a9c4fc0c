package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import cn.telveza.lcpos.template.pkg.databinding.ItemSearchedPrintersBinding
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import cn.pelvidor.lib.device.printer.ethernet.BaseEthernetPrinter

import com.drake.brv.BindingAdapter

/**
 * Each access builds a new binder that reads the row model as IPrinter and fills its name and
 * type.
 */
internal val BluetoothPrinterSearchFragment.bindSearchedPrinter: BindingAdapter.BindingViewHolder.() -> Unit
    get() = {
        val printer = getModel<IPrinter>()
        val binding = getBinding<ItemSearchedPrintersBinding>()
        binding.cl.alphaWhenPress()
        when (printer) {
            is BaseEthernetPrinter -> {
                // Any printer type other than these two leaves both text views holding their
                // previous text.
                binding.tvName.text = "IP：" + printer.deviceID
                binding.tvType.text = binding.string(R.string.common_net_printer)
            }

            is BaseBTPrinter -> {
                binding.tvName.text = printer.bluetoothName
                binding.tvType.text = binding.string(R.string.common_bluetooth_printer)
            }
        }
    }
