/*
 * Fills one row of the searched-printer list from its IPrinter model. Ethernet printers show their
 * IP and a network label, and Bluetooth printers show their Bluetooth name and a Bluetooth label.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.telveza.lcpos.template.pkg.databinding.ItemSearchedPrintersBinding
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import cn.pelvidor.lib.device.printer.ethernet.BaseEthernetPrinter
import com.drake.brv.BindingAdapter

/**
 * 绑定搜索到的打印机
 */
private object BindSearchedPrinter : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val printer = holder.getModel<IPrinter>()
        // The binding is created once and cached on the holder, so recycled rows reuse it instead
        // of binding again.
        val binding = if (holder.viewBinding == null) ItemSearchedPrintersBinding.bind(holder.itemView).also {
            holder.viewBinding = it
        } else holder.viewBinding as ItemSearchedPrintersBinding

        with(binding) {
            cl.alphaWhenPress()
            if (printer is BaseEthernetPrinter) {
                tvName.text = "IP：${printer.deviceID}"
                tvType.text = string(R.string.common_net_printer)
            } else if (printer is BaseBTPrinter) {
                tvName.text = printer.bluetoothName
                tvType.text = string(R.string.common_bluetooth_printer)
            }
        }
    }
}
